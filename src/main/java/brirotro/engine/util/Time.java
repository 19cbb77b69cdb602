/*
 * Returns System.nanoTime in seconds; only differences between readings mean anything.
 */
package brirotro.engine.util;

public class Time {
    public static double getTime() {
        return System.nanoTime() / 1_000_000_000.0;
    }
}
