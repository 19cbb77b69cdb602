/*
 * Opens one hidden 64 by 64 window for the class, then checks each piece by clearing, drawing it
 * once and reading back the centre pixel. That pixel is compared with a pixel of the source image.
 * Under the identity matrix, a unit quad around the origin covers the middle half of the window,
 * so the read lands inside it. Mouse input goes straight into MouseListener's callbacks, and the
 * button test ends with the button released so later tests see no held button.
 */
package brirotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL12.*;

import brirotro.engine.controls.MouseListener;
import brirotro.engine.render.Shader;
import brirotro.engine.render.ShaderException;
import brirotro.engine.render.Texture;
import brirotro.engine.text.Glyph;
import brirotro.utils.animation.Animation;
import brirotro.utils.tiles.AnimatedTile;
import brirotro.utils.tiles.ITile;
import brirotro.utils.tiles.Tile;
import brirotro.utils.ui.Button;

import java.io.File;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL;

public class RenderTest {
    private static final String ART = "./src/main/resources/textures/";

    @BeforeClass
    public static void openContext() {
        assertTrue(glfwInit());
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        long window = glfwCreateWindow(64, 64, "test", 0, 0);
        glfwMakeContextCurrent(window);
        // The context must be current before GL.createCapabilities, and every test then issues GL
        // calls on it.
        GL.createCapabilities();
    }

    /** Clears, draws, and returns the centre pixel as ARGB. */
    private static int draw(Consumer<Matrix4f> render, Matrix4f transform) {
        glClear(GL_COLOR_BUFFER_BIT);
        render.accept(transform);
        int[] pixel = new int[1];
        // Window pixel (32, 32), counted from the bottom-left, lies just above and right of
        // centre, at clip (0.016, 0.016). BGRA with 8_8_8_8_REV returns the same ARGB int layout
        // as BufferedImage.getRGB.
        glReadPixels(32, 32, 1, 1, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, pixel);
        return pixel[0];
    }

    private static int colour(String path) throws Exception {
        // Top-left pixel as ARGB, the value each draw is compared against.
        return ImageIO.read(new File(path)).getRGB(0, 0);
    }

    @Test
    public void tilesDrawTheirOwnImages() throws Exception {
        Tile tile = new Tile(ART + "tile.png");
        Tile button = new Tile(ART + "button.png");
        assertEquals(colour(ART + "tile.png"), draw(tile::render, new Matrix4f()));
        assertEquals(colour(ART + "button.png"), draw(button::render, new Matrix4f()));
    }

    private static void assertCycles(ITile frames) throws Exception {
        assertEquals(colour(ART + "frames/0.png"), draw(frames::render, new Matrix4f()));
        // At 5 frames per second, as the test names imply, a frame lasts 200 ms. A read 250 ms in
        // lands in frame 1, and one 500 ms in lands in frame 2, which wraps to frame 0 of two.
        Thread.sleep(250);
        assertEquals(colour(ART + "frames/1.png"), draw(frames::render, new Matrix4f()));
        Thread.sleep(250);
        assertEquals(colour(ART + "frames/0.png"), draw(frames::render, new Matrix4f()));
    }

    @Test
    public void animatedTileCyclesAtItsFps() throws Exception {
        assertCycles(new AnimatedTile(2, 5, ART + "frames"));
    }

    @Test
    public void animationCyclesAtItsFps() throws Exception {
        Animation animation = new Animation(2, 5, ART + "frames");
        // The method reference lets Animation's render serve as an ITile for the shared check.
        assertCycles(animation::render);
    }

    @Test
    public void glyphsDrawTheirOwnCharacters() throws Exception {
        Glyph a = new Glyph('A', "plain");
        Glyph b = new Glyph('B', "plain");
        assertEquals(colour("./src/main/resources/font/plain/A.png"), draw(a::render, new Matrix4f()));
        assertEquals(colour("./src/main/resources/font/plain/B.png"), draw(b::render, new Matrix4f()));
        // Near the top-right corner the glyph shows the image's right edge.
        int edge = ImageIO.read(new File("./src/main/resources/font/plain/A.png")).getRGB(7, 0);
        assertEquals(edge, draw(a::render, new Matrix4f().translate(-0.234f, -0.364f, 0)));
    }

    @Test
    public void buttonShowsPressedImageOnlyWhileHeldInside() throws Exception {
        Button button = new Button(new Vector3f(10, 10, 0), 20, 10, ART + "button.png", ART + "button_pressed.png");
        // One matrix for every draw, which the button must not move; the centre pixel falls in the
        // quad's top-right quarter, drawn by its second triangle.
        Matrix4f transform = new Matrix4f().translate(-10.5f, -10.25f, 0);
        int normal = colour(ART + "button.png");
        assertEquals(normal, draw(button::render, transform));
        // Cursor (15, 15) lies inside x 10 to 30 and y 10 to 20, the rectangle that position,
        // width 20 and height 10 give in Example's layout; button 1 is then held.
        MouseListener.mousePosCallback(0, 15, 15);
        MouseListener.mouseButtonCallback(0, GLFW_MOUSE_BUTTON_1, GLFW_PRESS, 0);
        assertEquals(colour(ART + "button_pressed.png"), draw(button::render, transform));
        // At x = 10, the left edge, the button is expected to show its normal image while still
        // held.
        MouseListener.mousePosCallback(0, 10, 15);
        assertEquals(normal, draw(button::render, transform));
        MouseListener.mousePosCallback(0, 15, 15);
        // Back inside but released, the normal image returns.
        MouseListener.mouseButtonCallback(0, GLFW_MOUSE_BUTTON_1, GLFW_RELEASE, 0);
        assertEquals(normal, draw(button::render, transform));
    }

    @Test
    public void missingFilesFail() {
        assertThrows(ShaderException.class, () -> new Shader("./missing"));
        // Texture wraps ImageIO's IOException in UncheckedIOException, a RuntimeException whose
        // message names the path.
        Exception e = assertThrows(RuntimeException.class, () -> new Texture("./missing.png"));
        assertTrue(e.getMessage().contains("./missing.png"));
    }
}
