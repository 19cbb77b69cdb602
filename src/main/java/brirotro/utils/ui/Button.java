/*
 * Clickable on-screen quad with two textures, a normal image and a pressed image. Each render
 * polls the mouse and picks the pressed texture only while the first mouse button is down with the
 * cursor strictly inside the rectangle from position to position plus width and height. It then
 * draws the quad shifted by position.
 */
package brirotro.utils.ui;

import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_1;

import brirotro.engine.controls.MouseListener;
import brirotro.engine.render.Model;
import brirotro.engine.render.Shader;
import brirotro.engine.render.ShaderException;
import brirotro.engine.render.Texture;
import brirotro.engine.render.util.GenericRender;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Button {
    private int width;
    private int height;
    private Vector3f position;

    /**
     * The quad is 2 units wide and 1 tall in model space regardless of width and height, which
     * only define the hit area.
     */
    private float[] vertices;
    private float[] texCoord;
    private int[] indices;

    private Model model;
    private Shader shader;
    private Texture[] button = new Texture[2];
    /**
     * Index into button: 0 selects the normal texture, 1 the pressed one.
     */
    private int isPressed = 0;

    public Button(Vector3f position, int width, int height, String path, String onClickPath){
        this.position = position;
        this.width = width;
        this.height = height;
        vertices = new float[] {
            -1f, 0.5f,
             1f, 0.5f,
             1f, -0.5f,
            -1f, -0.5f
        };
        texCoord = new float[] {
            0f, 0f,
            1f, 0f,
            1f, 1f,
            0f, 1f,
        };
        indices = new int[] {
            0, 1, 2,
            2, 3, 0,
        };
        model = new Model(vertices, texCoord, indices);
        try {
            shader =  new Shader(GenericRender.TEXTURE_SHADER);
        } catch (ShaderException e) {
            throw new IllegalStateException(e);
        }
        button[0] = new Texture(path);
        button[1] = new Texture(onClickPath);
    }

    public void render(Matrix4f transform){
        // The hit test compares mouse coordinates directly with position and size, so they must
        // share one coordinate space; points on the edges count as outside.
        if(MouseListener.mouseButtonDown(GLFW_MOUSE_BUTTON_1))
            if(MouseListener.getX()>position.x&&MouseListener.getX()<position.x+width)
                if(MouseListener.getY()>position.y&&MouseListener.getY()<position.y+height)
                    isPressed = 1;
                else
                    isPressed = 0;
            else
                isPressed = 0;
        else
            isPressed = 0;

        shader.bind();
        shader.setUniform("sampler", 5);
        // Translates into a new matrix, leaving the caller's as it was.
        shader.setUniform("projection", transform.translate(position, new Matrix4f()));
        button[isPressed].bind(5);
        model.render();
    }
}
