/*
 * Routes an incoming link by checking its scheme, then either hands it to the screen already in
 * front or starts MainActivity carrying it in the "url" extra. The activity always finishes
 * itself, so no empty screen stays behind.
 */
package app.web.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;

import app.common.util.AppUtils;

/**
 * Receives the app's links from outside (exampleapp://, zentatix://, coinapp://) and shows no
 * screen of its own. With the app already running the link is opened over the current screen;
 * otherwise the main screen starts with it as its "url" extra and opens it once it is up.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch with no intent, no data or a scheme DeepLink.isAppScheme rejects skips routing
        // and only finishes.
        Uri data = getIntent() == null ? null : getIntent().getData();
        if (data != null && DeepLink.isAppScheme(data.getScheme())) {
            String url = data.toString();
            Activity current = BWApplication.instance == null ? null : BWApplication.instance.getCurrentActivity();
            // current != this keeps the link from being opened on this activity, which finishes
            // right after. A screen that is already finishing is passed over for the same reason.
            if (current != null && current != this && !current.isFinishing()) {
                AppUtils.openWebUrl(current, url);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
        finish();
    }
}
