/*
 * Static wrappers over Android's Log that tag every message FTLogger and append the joined
 * arguments after a colon.
 */
package f.a.b.b.log;

import android.util.Log;

public class Logger {
    public static void debug(String message, Object... args) {
        Log.d("FTLogger", message + ":" + join(args));
    }

    public static void error(String message, Object... args) {
        Log.e("FTLogger", message + ":" + join(args));
    }

    /**
     * Prefixes each non-null argument with an arrow and returns an empty string for a null array.
     * For example, debug("load", 1, null, "x") logs "load:->1->x", and a call with no arguments
     * logs "load:".
     */
    public static String join(Object... args) {
        String empty = "";
        if (args == null) {
            return empty;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Object arg : args) {
            if (arg != null) {
                stringBuilder.append("->");
                stringBuilder.append(arg.toString());
            }
        }
        return stringBuilder.toString();
    }

    public static void info(String message, Object... args) {
        Log.i("FTLogger", message + ":" + join(args));
    }

    public static void warn(String message, Object... args) {
        Log.w("FTLogger", message + ":" + join(args));
    }
}
