/*
 * Runnable that, when run, opens GesturesPasswordActivity through a Router2 postcard with no
 * extras, using the Context captured at construction; that context must still be usable when the
 * runnable runs.
 */
package app.ui.guide;

import android.content.Context;

import com.zentatix.android.account.ac.GesturesPasswordActivity;

import app.router.RouteBuilder;
import app.router.Router2;

public final class LaunchGesturesRunnable implements Runnable {
    public final Context context;

    public LaunchGesturesRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Router2 router = Router2.getInstance();
        RouteBuilder builder = router.newPostcard(GesturesPasswordActivity.class);
        builder.navigateIn(context);
    }
}
