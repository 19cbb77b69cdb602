/*
 * Holds the filesystem path of the texture shader shared by textured renderers.
 */
package brirotro.engine.render.util;

public class GenericRender {
    public static final String TEXTURE_SHADER = "./src/main/resources/shaders/generics/textureshader";
}
