/*
 * Builds one shared quad when the class loads, so a GL context must be current then; the indices
 * split it into two triangles.
 */
package brirotro.engine.shapes;

import brirotro.engine.render.Model;

public class Square {
    /**
     * Quad 1 wide by 1 tall, centred on the origin, the image's top at +y.
     */
    public static final Model SQUARE = new Model(
        new float[] {-0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f, -0.5f, -0.5f},
        new float[] {0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f},
        new int[] {0, 1, 2, 2, 3, 0});
}
