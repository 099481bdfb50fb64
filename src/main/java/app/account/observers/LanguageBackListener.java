/*
 * Click listener that finishes the language activity, which closes the screen when the bound view
 * is tapped.
 */
package app.account.observers;

import android.view.View;

import com.zentatix.android.account.ac.LanguageActivity;

public final class LanguageBackListener implements View.OnClickListener {
    public final LanguageActivity activity;

    @Override

    public final void onClick(View view) {
        activity.finish();
    }

    public LanguageBackListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
