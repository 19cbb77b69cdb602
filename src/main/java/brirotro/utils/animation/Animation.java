/*
 * Entity component that cycles through numbered frame textures at a fixed rate, drawing the
 * current frame on the shared square with the texture shader. The constructor loads frames 0 to
 * amount-1 and starts the clock. Each render adds the time since the previous call and steps to
 * the next frame once a frame's duration is used up.
 */
package brirotro.utils.animation;

import brirotro.engine.render.Model;
import brirotro.engine.render.Shader;
import brirotro.engine.render.ShaderException;
import brirotro.engine.render.Texture;
import brirotro.engine.render.util.GenericRender;
import brirotro.engine.shapes.Square;
import brirotro.engine.util.Time;
import brirotro.utils.entity.EntityComponent;

import org.joml.Matrix4f;

public class Animation implements EntityComponent {
    private Model model = Square.SQUARE;

    private Shader shader;

    private int pointer;
    private Texture[] frames;
    private double elapsedTime;
    private double currentTime;
    private double lastTime;
    private double frameDuration;

    @Override
    public String getName(){
        return "Animation";
    }

    public Animation(int amount, int fps, String folderpath){
        try {
            shader = new Shader(GenericRender.TEXTURE_SHADER);
        } catch (ShaderException e) {
            throw new IllegalStateException(e);
        }
        pointer = 0;
        elapsedTime = 0;
        currentTime = 0;
        lastTime = Time.getTime();
        // With fps 4 a frame lasts 0.25 units of Time.getTime(); fps 0 gives infinity, so the
        // frame never changes.
        this.frameDuration = 1/(double)fps;
        frames = new Texture[amount];
        for(int i = 0; i < amount; i++){
            frames[i] = new Texture(folderpath+"/"+i+".png");
        }
    }

    public void render(Matrix4f transform){
        currentTime = Time.getTime();
        elapsedTime += currentTime-lastTime;
        // At most one frame advances per call, and leftover time carries over, so after a long
        // stall frames catch up one per render.
        if(elapsedTime >= frameDuration){
            elapsedTime -= frameDuration;
            pointer++;
        }
        if(pointer >= frames.length){
            pointer = 0;
        }
        lastTime = currentTime;
        shader.bind();
        shader.setUniform("sampler", 1);
        shader.setUniform("projection", transform);
        frames[pointer].bind(1);
        model.render();
    }
}
