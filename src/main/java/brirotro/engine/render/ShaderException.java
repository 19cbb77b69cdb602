/*
 * Checked exception whose message tells which shader file failed to read, compile or link.
 */
package brirotro.engine.render;

public class ShaderException extends Exception {
    public ShaderException(String message) {
        super(message);
    }
}
