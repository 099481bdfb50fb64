/*
 * Holds a single public static mutable string, so any code can reassign it and every reader sees
 * the latest value.
 */
package guide.util;

public class GuideConstants {
    public static String tag = "";

}
