/*
 * On any emitted value, hides the language activity's progress image and sets the activity itself
 * as the adapter's item click listener. Each step skips a view or adapter that has not been
 * created yet. As a result, item taps reach the activity only after this observer has fired.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.LanguageActivity;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.view.ProgressImageView;

public final class LanguageObserver implements Observer {
    public final LanguageActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        LanguageActivity host = activity;
        Integer result = (Integer) resultObj;
        ProgressImageView progressImageView = host.progressImage;
        if (progressImageView != null) {
            progressImageView.hide();
        }
        BaseQuickAdapter baseQuickAdapter = host.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.onItemClickListener = host;
        }
    }

    public LanguageObserver(LanguageActivity activity) {
        this.activity = activity;
    }
}
