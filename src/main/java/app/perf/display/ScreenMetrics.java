/*
 * Plain holder whose shared instance stays null until some caller assigns it.
 */
package app.perf.display;

/**
 * The screen's size and density, read once and shared.
 */
public class ScreenMetrics {
    public static ScreenMetrics instance;

    public float density;
    public int heightPixels;
    public int widthPixels;
}
