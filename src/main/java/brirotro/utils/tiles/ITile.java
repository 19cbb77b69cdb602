/*
 * Contract for anything drawn under a caller's transform; RenderTest adapts Animation::render to
 * it.
 */
package brirotro.utils.tiles;

import org.joml.Matrix4f;

public interface ITile {
    void render(Matrix4f transform);
}
