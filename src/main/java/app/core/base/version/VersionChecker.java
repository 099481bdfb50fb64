/*
 * check() builds the version URL from ApiPaths.apiBaseUrl and the installed version name, then
 * sends it through httpManager. CheckCallback moves the answer to the main thread, where onResult
 * parses it, updates hasUpdate and latestEvent, posts the event and, on a live activity, shows the
 * prompt or the up-to-date toast. The prompt's button starts a download through
 * DownloadClickListener, and InstallCallback opens the finished file in the installer. canCheck is
 * cleared when a request starts and set again on every answer or error; showUpdate reads
 * latestEvent, so it must follow a check.
 */
package app.core.base.version;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.vector.update_app.HttpManager;
import com.zentatix.android.main.R;
import com.zentatix.android.vupdate.AppUpdateHttpAdapter;
import com.zentatix.android.vupdate.data.VersionResult;
import com.zentatix.android.vupdate.data.ZentatixVersion;

import app.core.base.update.MainHandler;
import app.core.base.version.event.NewVersionEvent;
import app.network.ApiPaths;
import app.util2.AppInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;

/**
 * Asks the server for the current app version (at launch and from the drawer's version row),
 * posts a NewVersionEvent with the answer and offers the update when there is a newer one.
 */
public class VersionChecker {

    public static final String VERSION_PATH = "/pub/api/v1/common/app_version";

    /**
     * The single instance that the nested callbacks call back into; httpManager and latestEvent
     * live on it.
     */
    public static final VersionChecker instance = new VersionChecker();

    /** False while a check is running, so the drawer's version row starts no second one. */
    public static boolean canCheck = true;

    /** Whether the last check found a newer version. */
    public static boolean hasUpdate;

    /** The last check's answer, for screens that open after it was posted. */
    public NewVersionEvent latestEvent;

    /**
     * The same adapter serves both the version request and the package download.
     */
    public HttpManager httpManager = new AppUpdateHttpAdapter();

    /**
     * @param launch true for the check at launch, which prompts only when the server asks for a
     *               dialog (or forces the update) and stays quiet when there is nothing new
     */
    public void check(Context context, boolean launch) {
        // check itself never reads canCheck, so callers must test it before calling.
        canCheck = false;
        // The version name is URL-encoded so that characters such as spaces or + survive in the
        // query.
        String url = ApiPaths.apiBaseUrl + VERSION_PATH + "?platform=android&version="
                + Uri.encode(AppInfo.getVersionName());
        httpManager.asyncGet(url, new HashMap<String, String>(), new CheckCallback(context, launch));
    }

    public void onResult(Context context, boolean launch, String json) {
        // Set back at once, before parsing, so a bad answer does not leave checks blocked.
        canCheck = true;
        VersionResult result;
        // A parse failure is treated like an empty answer: nothing is posted and hasUpdate keeps
        // its old value.
        try {
            result = JSON.parseObject(json, VersionResult.class);
        } catch (Exception e) {
            result = null;
        }
        if (result == null) {
            return;
        }
        ZentatixVersion version = result.getData();
        // The server's "Yes" is not enough on its own; the offered version must also compare
        // higher than the installed one. For example, a server version 1.9 against an installed
        // 1.10.0 gives no update.
        boolean newer = TextUtils.equals(result.hasNewVersion(), "Yes")
                && compareVersions(version.getVersion(), AppInfo.getVersionName()) > 0;
        hasUpdate = newer;
        // The event's version is null unless the offered version is newer.
        latestEvent = new NewVersionEvent(newer, newer ? version : null);
        // Posted whether or not there is an update and whether or not a screen is present, so
        // subscribers always learn the result.
        EventBus.getDefault().post(latestEvent);
        // Dialogs and toasts need a live Activity. An application context or a finishing activity
        // stops here, after the event has already been posted.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (newer) {
            // Example: at launch with dialog and force both false, the user sees nothing, though
            // hasUpdate is true and the event was posted. A manual check always prompts.
            if (!launch || version.getDialog() || version.getForce()) {
                showUpdate((Activity) context, version.getForce());
            }
        } else if (!launch) {
            Toast.makeText(context, R.string.version_latest, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The update prompt for the version of the last check; a forced update can't be dismissed.
     */
    public void showUpdate(final Activity activity, boolean force) {
        // The version comes from latestEvent, not from a parameter, so without an earlier newer
        // result this returns without showing a dialog.
        final ZentatixVersion version = latestEvent == null ? null : latestEvent.version;
        if (version == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.version_update_title, version.getVersion()))
                .setMessage(version.getDescription())
                .setCancelable(!force)
                .setPositiveButton(R.string.version_update_now, new DownloadClickListener(activity, version.getApk()));
        // A forced prompt gets no later button and cannot be cancelled, so the update button is
        // the only way out of it.
        if (!force) {
            builder.setNegativeButton(R.string.version_update_later, null);
        }
        builder.show();
    }

    /**
     * Compares dotted version numbers part by part ("1.10.0" is newer than "1.9"); parts that are
     * not numbers count as 0.
     */
    public static int compareVersions(String a, String b) {
        // Null or empty text gives no parts, and missing parts count as 0, so "1.2" and "1.2.0"
        // compare equal.
        String[] pa = TextUtils.isEmpty(a) ? new String[0] : a.split("\\.");
        String[] pb = TextUtils.isEmpty(b) ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parsePart(pa[i]) : 0;
            int y = i < pb.length ? parsePart(pb[i]) : 0;
            if (x != y) {
                // The first differing part decides. For "1.10.0" against "1.9": 1 equals 1, then
                // 10 > 9 gives 1.
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static int parsePart(String part) {
        try {
            // Everything from the first non-digit onward is cut off, so "3-beta" reads as 3. A
            // part that starts with a non-digit becomes "", which throws and gives 0, and so does
            // a number too large for an int.
            return Integer.parseInt(part.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hears the version request on OkHttp's thread and hands the answer to the main thread.
     */
    public static class CheckCallback implements HttpManager.Callback {
        /**
         * Kept per request so that the answer reaches the screen and mode that asked for it.
         */
        public final Context context;
        public final boolean launch;

        public CheckCallback(Context context, boolean launch) {
            this.context = context;
            this.launch = launch;
        }

        @Override
        public void onResponse(final String result) {
            // onResult shows dialogs and toasts, which must run on the main thread, so the answer
            // is posted there.
            MainHandler.handler.post(new Runnable() {
                @Override
                public void run() {
                    instance.onResult(context, launch, result);
                }
            });
        }

        @Override
        public void onError(String error) {
            // A failed request only re-enables checks; no event is posted and hasUpdate keeps its
            // old value.
            canCheck = true;
        }
    }

    /**
     * The update button: the package is downloaded through the update's HttpManager and handed to
     * the system installer.
     */
    public static class DownloadClickListener implements DialogInterface.OnClickListener {
        public final Activity activity;
        public final String apk;

        public DownloadClickListener(Activity activity, String apk) {
            this.activity = activity;
            this.apk = apk;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // With an empty package URL the button only closes the prompt.
            if (!TextUtils.isEmpty(apk)) {
                // Uses the external cache dir when there is one, and otherwise the internal cache
                // dir, since getExternalCacheDir gives null when no external storage is available.
                File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "update");
                // The file name is fixed, so every download uses the same name in that folder.
                instance.httpManager.download(apk, dir.getAbsolutePath(), "zentatix.apk", new InstallCallback(activity));
            }
        }
    }

    /**
     * Hears the download on the main thread; the finished package opens in the installer.
     */
    public static class InstallCallback implements HttpManager.FileCallback {
        public final Activity activity;

        public InstallCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(float progress, long total) {
        }

        @Override
        public void onError(String error) {
            // The error text from the download is not shown, only a fixed message.
            Toast.makeText(activity, R.string.version_download_fail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(File file) {
            // ACTION_VIEW with the APK MIME type is resolved by the system to its package
            // installer.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(PictureFileUtils.parUri(activity, file), "application/vnd.android.package-archive");
            // The read grant lets the installer open the URI it is handed, and NEW_TASK starts the
            // installer in its own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }

        @Override
        public void onBefore() {
        }
    }
}
