/*
 * Runnable that opens GesturesPasswordActivity from the given MainActivity and passes the stored
 * uri under "cold_start_uri". Unlike LaunchGesturesRunnable, it carries this extra and needs a
 * MainActivity rather than any Context.
 */
package app.ui.guide;

import com.zentatix.android.account.ac.GesturesPasswordActivity;
import com.zentatix.android.main.ac.MainActivity;

import app.router.Router2;
import app.router.RouteBuilder;

public final class OpenGesturesRunnable implements Runnable {
    public final String uri;
    public final MainActivity activity;

    public OpenGesturesRunnable(String uri, MainActivity activity) {
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String uri = this.uri;
        MainActivity activity = this.activity;

        Router2 router = Router2.getInstance();
        RouteBuilder builder = router.newPostcard(GesturesPasswordActivity.class);
        builder.extras.putString("cold_start_uri", uri);
        builder.navigateIn(activity);
    }
}
