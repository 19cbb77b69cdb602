/*
 * Draws one character as a textured quad. The constructor loads that character's image from a
 * per-font folder and loads the texture shader. Each render call binds both with the caller's
 * transform and draws.
 */
package brirotro.engine.text;

import brirotro.engine.render.Model;
import brirotro.engine.render.Shader;
import brirotro.engine.render.ShaderException;
import brirotro.engine.render.Texture;
import brirotro.engine.render.util.GenericRender;

import org.joml.Matrix4f;

public class Glyph {
    /**
     * Quad corners in model space, 0.56 wide by 0.81 tall; the indices split it into two
     * triangles.
     */
    private float[] vertices = {
        -0.28f,  0.405f,    0.0f,
         0.28f,  0.405f,    0.0f,
         0.28f, -0.405f,    0.0f,
        -0.28f, -0.405f,    0.0f,
    };
    private float[] texCoords = {
        0.0f, 0.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f
    };
    private int[] indices = {
        0, 1, 2,
        2, 3, 0
    };
    private Shader shader;
    private Model model = new Model(vertices, texCoords, indices);
    private char glyph;
    private Texture glyphTex;
    public Glyph(char glyph, String font) {
        this.glyph = glyph;
        // The character itself is the file name, so 'A' loads A.png from that font's folder.
        glyphTex = new Texture("./src/main/resources/font/"+font+"/"+glyph+".png");
        try {
            shader = new Shader(GenericRender.TEXTURE_SHADER);
        } catch (ShaderException e) {
            throw new IllegalStateException(e);
        }
    }
    public void render(Matrix4f transform) {
        shader.bind();
        // The sampler uniform and the texture bind both use unit 3 and must stay equal.
        shader.setUniform("sampler", 3);
        shader.setUniform("projection", transform);
        glyphTex.bind(3);
        model.render();
    }
}
