/*
 * Builds the user-agent header text and caches the app's version name, which it reads from the
 * package manager through AppContext.application. That field must be set before getVersionName
 * first runs. The class also holds the process start time and the time of the last exit tip, and
 * it ends the process when the permissions the app needs are refused.
 */
package app.util2;

import android.os.Build;
import android.text.TextUtils;

import app.util.StringHelper;

import java.net.URLEncoder;

public class AppInfo {
    public static long startTime = System.currentTimeMillis();
    public static String versionName = "";

    public static String getUserAgent() {

        String model = "";
        String ver = "";
        // URL-encoding stops spaces and symbols in the model or release text from breaking the
        // header; if encoding fails, that part stays empty.
        try {
            model = URLEncoder.encode(Build.MODEL, "utf-8");
        } catch (Exception e) {
        }
        try {
            ver = URLEncoder.encode(Build.VERSION.RELEASE, "utf-8");
        } catch (Exception e) {
        }


        // The text begins "android/<version> (android <release>"; StringHelper.appendAll then adds
        // the model with the given separators before the closing parenthesis.
        StringBuilder build = StringHelper.newBuilderPair("android", "/");
        build.append(getVersionName());
        build.append(" (");
        build.append("android");
        build.append(" ");
        build.append(ver);
        StringHelper.appendAll(build, ";", " ;", " ", model);
        build.append(")");
        return build.toString();
    }

    public static synchronized String getVersionName() {
        // The name is cached only once it is non-empty, so a failed lookup returns "" and the next
        // call tries again.
        if (TextUtils.isEmpty(versionName))
            try {
                versionName = AppContext.application.getPackageManager()
                        .getPackageInfo(AppContext.application.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        return versionName;
    }


    /** When the main screen last showed its "press back again to exit" tip. */
    public static long lastExitTipTime;

    /**
     * The user refused the permissions the app can't run without (the splash's PermissionDialog):
     * the app closes.
     */
    public static void onPermissionRejected() {
        killProcess();
    }

    public static void killProcess() {
        try {
            int pid = android.os.Process.myPid();
            android.os.Process.killProcess(pid);
        } catch (Exception e) {
        }
    }

}
