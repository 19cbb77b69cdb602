/*
 * Decodes an image file with ImageIO and uploads it as an RGBA8 2D texture, sampled nearest with
 * its edges clamped. bind makes a texture unit active and binds the texture to it, so unit 0 is
 * GL_TEXTURE0. A missing file raises UncheckedIOException naming the path.
 */
package brirotro.engine.render;

import static org.lwjgl.opengl.GL13.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class Texture {
    private int id;

    public Texture(String path) {
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read texture " + path, e);
        }
        // ImageIO.read returns null when no reader knows the format.
        if (image == null) {
            throw new IllegalArgumentException("Not an image: " + path);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // ARGB ints, top row first: the image's top is at texture coordinate 0.
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        this.id = glGenTextures();
        glBindTexture(GL_TEXTURE_2D, id);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        // Read as 8_8_8_8_REV, each Java ARGB int has blue in its low byte, so BGRA order recovers
        // the channels on any byte order.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA8, width, height, 0, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
    }

    public void bind(int sampler) {
        glActiveTexture(GL_TEXTURE0 + sampler);
        glBindTexture(GL_TEXTURE_2D, id);
    }
}
