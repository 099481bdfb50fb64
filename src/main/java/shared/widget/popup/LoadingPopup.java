/*
 * A Dialog whose only content is a ProgressBar.
 */
package shared.widget.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * Modal spinner shown while a request is pending; it cannot be cancelled by the user.
 */
public class LoadingPopup extends Dialog {

    public LoadingPopup(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        // The window may be null; when present, its background is made transparent so only the
        // spinner shows, not the dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
