/*
 * Static map tile that loads one texture and the texture shader once. Each render draws the shared
 * square with that texture under the caller's transform.
 */
package brirotro.utils.tiles;

import brirotro.engine.render.Model;
import brirotro.engine.render.Shader;
import brirotro.engine.render.ShaderException;
import brirotro.engine.render.Texture;
import brirotro.engine.render.util.GenericRender;
import brirotro.engine.shapes.Square;

import org.joml.Matrix4f;

public class Tile implements ITile{
    private Model model = Square.SQUARE;

    private Shader shader;

    private Texture texture;

    public Tile(String texturePath){
       try{
            shader = new Shader(GenericRender.TEXTURE_SHADER);
       }catch(ShaderException e){
            throw new IllegalStateException(e);
       }
       texture = new Texture(texturePath);
    }

    public void render(Matrix4f transform){
        shader.bind();
        // The sampler uniform and the texture bind both use unit 0; changing one requires changing
        // the other.
        shader.setUniform("sampler", 0);
        shader.setUniform("projection", transform);
        texture.bind(0);
        model.render();
    }

}
