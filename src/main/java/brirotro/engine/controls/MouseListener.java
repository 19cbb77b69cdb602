/*
 * Keeps the last cursor position and a pressed flag per mouse button in static fields. The two
 * GLFW callbacks write them during event polling and the getters read them, so every window shares
 * one state.
 */
package brirotro.engine.controls;

import static org.lwjgl.glfw.GLFW.GLFW_MOUSE_BUTTON_LAST;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;

/**
 * Mouse state as GLFW reports it; a window registers the two callbacks.
 */
public class MouseListener {
    private static double x;
    private static double y;
    private static boolean[] buttons = new boolean[GLFW_MOUSE_BUTTON_LAST + 1];

    public static void mousePosCallback(long window, double x, double y) {
        MouseListener.x = x;
        MouseListener.y = y;
    }

    public static void mouseButtonCallback(long window, int button, int action, int mods) {
        // Press and repeat both count as held; a button above GLFW_MOUSE_BUTTON_LAST indexes past
        // the array and throws.
        buttons[button] = action != GLFW_RELEASE;
    }

    public static boolean mouseButtonDown(int button) {
        return buttons[button];
    }

    public static double getX() {
        return x;
    }

    public static double getY() {
        return y;
    }
}
