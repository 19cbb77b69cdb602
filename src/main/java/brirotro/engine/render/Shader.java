/*
 * Compiles path + ".vs" as the vertex stage and path + ".fs" as the fragment stage, then attaches
 * both and links them into one program. Any read, compile or link failure throws ShaderException
 * with GL's log. Call bind before setUniform, since glUniform writes to the program currently in
 * use.
 */
package brirotro.engine.render;

import static org.lwjgl.opengl.GL20.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.joml.Matrix4f;

public class Shader {
    private int program;

    public Shader(String path) throws ShaderException {
        this.program = glCreateProgram();
        glAttachShader(program, compile(GL_VERTEX_SHADER, path + ".vs"));
        glAttachShader(program, compile(GL_FRAGMENT_SHADER, path + ".fs"));
        glLinkProgram(program);
        if (glGetProgrami(program, GL_LINK_STATUS) == GL_FALSE) {
            throw new ShaderException("Cannot link " + path + ": " + glGetProgramInfoLog(program));
        }
    }

    private static int compile(int type, String file) throws ShaderException {
        String source;
        try {
            source = Files.readString(Path.of(file));
        } catch (IOException e) {
            // Wrapping the IOException keeps ShaderException the constructor's only checked
            // failure; in the test, the missing ./missing.vs fails here.
            throw new ShaderException("Cannot read " + file + ": " + e);
        }
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        if (glGetShaderi(shader, GL_COMPILE_STATUS) == GL_FALSE) {
            throw new ShaderException("Cannot compile " + file + ": " + glGetShaderInfoLog(shader));
        }
        return shader;
    }

    public void bind() {
        glUseProgram(program);
    }

    public void setUniform(String name, int value) {
        glUniform1i(glGetUniformLocation(program, name), value);
    }

    public void setUniform(String name, Matrix4f value) {
        // JOML writes column-major order, which GL expects when transpose is false.
        glUniformMatrix4fv(glGetUniformLocation(program, name), false, value.get(new float[16]));
    }
}
