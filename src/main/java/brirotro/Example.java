/*
 * Opens a 640 by 480 window with a GL context, wires GLFW's cursor and button callbacks into
 * MouseListener, and loads a tile, an animated tile, an animation, one glyph per letter of a word
 * and a button from the art folder. Each frame clears, draws every piece through a matrix derived
 * from one shared projection, swaps buffers and polls events. Polling runs the callbacks, so
 * MouseListener holds the input gathered up to the end of the previous frame.
 */
package brirotro;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import brirotro.engine.controls.MouseListener;
import brirotro.engine.text.Glyph;
import brirotro.utils.animation.Animation;
import brirotro.utils.tiles.AnimatedTile;
import brirotro.utils.tiles.Tile;
import brirotro.utils.ui.Button;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.lwjgl.opengl.GL;

/**
 * Opens a window and draws one of each piece on the placeholder art.
 */
public class Example {
    public static void main(String[] args) {
        if (!glfwInit()) {
            throw new IllegalStateException("Cannot initialise GLFW");
        }
        long window = glfwCreateWindow(640, 480, "brirotro", 0, 0);
        // GL.createCapabilities needs this context current on the calling thread, and every GL
        // call that follows depends on that order.
        glfwMakeContextCurrent(window);
        glfwSwapInterval(1);
        GL.createCapabilities();
        glfwSetCursorPosCallback(window, MouseListener::mousePosCallback);
        glfwSetMouseButtonCallback(window, MouseListener::mouseButtonCallback);

        String art = "./src/main/resources/textures/";
        Tile tile = new Tile(art + "tile.png");
        AnimatedTile animatedTile = new AnimatedTile(2, 2, art + "frames");
        Animation animation = new Animation(2, 2, art + "frames");
        String word = "CAB";
        Glyph[] glyphs = new Glyph[word.length()];
        for (int i = 0; i < glyphs.length; i++) {
            glyphs[i] = new Glyph(word.charAt(i), "plain");
        }
        Button button = new Button(new Vector3f(240, 360, 0), 160, 80, art + "button.png", art + "button_pressed.png");
        // Window pixels, y up, as the quads put the image's top at +y.
        Matrix4f projection = new Matrix4f().ortho(0, 640, 0, 480, -1, 1);
        // Maps Button's 2 by 1 quad around its position onto its click rectangle [240, 400] by
        // [360, 440] in window pixels, y down.
        Matrix4f buttonTransform = new Matrix4f().ortho(0, 640, 480, 0, -1, 1)
            .translate(320, 400, 0).scale(80, -80, 1).translate(-240, -360, 0);

        while (!glfwWindowShouldClose(window)) {
            glClear(GL_COLOR_BUFFER_BIT);
            // Copying projection leaves the shared matrix unchanged for the next draw; a 1-unit
            // shape then spans 100 pixels centred at (120, 340).
            tile.render(new Matrix4f(projection).translate(120, 340, 0).scale(100));
            animatedTile.render(new Matrix4f(projection).translate(320, 340, 0).scale(100));
            animation.render(new Matrix4f(projection).translate(520, 340, 0).scale(100));
            for (int i = 0; i < glyphs.length; i++) {
                // Letter i is centred at x = 220 + 100i, so C, A and B sit at 220, 320 and 420 on
                // y = 200.
                glyphs[i].render(new Matrix4f(projection).translate(220 + 100 * i, 200, 0).scale(100));
            }
            button.render(buttonTransform);
            glfwSwapBuffers(window);
            glfwPollEvents();
        }
        glfwTerminate();
    }
}
