/*
 * Treats each change only as a signal to re-evaluate the title layout's intro visibility; the
 * observed value is never read.
 */
package app.alvedor.ui.observers;

import androidx.lifecycle.Observer;

import app.alvedor.share.AlveDorPageBinder;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorTitleLayout;

public final class TitleRefreshObserver implements Observer {
    public final AlveDorFragment fragment;

    public TitleRefreshObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AlveDorFragment fragment = this.fragment;
        AlveDorPageBinder binder = fragment.viewHolder;
        if (binder != null) {
            AlveDorTitleLayout titleLayout = binder.titleLayout;
            if (titleLayout != null) {
                // Needs the view holder and its title layout, but no presenter.
                titleLayout.refreshIntroVisibility();
            }
        }
    }
}
