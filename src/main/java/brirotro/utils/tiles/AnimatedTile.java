/*
 * Tile whose image cycles through numbered frame textures at a fixed rate, drawn on the shared
 * square with the texture shader. Frames 0 to amount-1 load from the folder at construction. Each
 * render call accumulates the time since the previous call to pick the current frame.
 */
package brirotro.utils.tiles;

import brirotro.engine.render.Model;
import brirotro.engine.render.Shader;
import brirotro.engine.render.ShaderException;
import brirotro.engine.render.Texture;
import brirotro.engine.render.util.GenericRender;
import brirotro.engine.shapes.Square;
import brirotro.engine.util.Time;

import org.joml.Matrix4f;

public class AnimatedTile implements ITile{
    private Model model = Square.SQUARE;

    private Shader shader;

    private int pointer;
    private Texture[] frames;
    private double elapsedTime;
    private double currentTime;
    private double lastTime;
    private double frameDuration;


    public AnimatedTile(int amount, int fps, String folderpath){
        try {
            shader = new Shader(GenericRender.TEXTURE_SHADER);
        } catch (ShaderException e) {
            throw new IllegalStateException(e);
        }
        pointer = 0;
        elapsedTime = 0;
        currentTime = 0;
        lastTime = Time.getTime();
        // Time per frame; fps 5 gives 0.2.
        this.frameDuration = 1/(double)fps;
        frames = new Texture[amount];
        for(int i = 0; i < frames.length; i++){
            frames[i] = new Texture(folderpath+"/"+i+".png");
        }
    }

    public void render(Matrix4f transform) {
        currentTime = Time.getTime();
        elapsedTime += currentTime-lastTime;
        if(elapsedTime >= frameDuration) {
            elapsedTime -= frameDuration;
            pointer++;
        }
        // Wraps after the last frame, so with 3 frames the sequence runs 0, 1, 2, 0.
        if(pointer >= frames.length)
            pointer = 0;
        lastTime = currentTime;
        shader.bind();
        // Uses texture unit 0, matching the bind below.
        shader.setUniform("sampler", 0);
        shader.setUniform("projection", transform);
        frames[pointer].bind(0);
        model.render();
    }
}
