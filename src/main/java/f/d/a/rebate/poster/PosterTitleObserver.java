/*
 * Refreshes the dialog's gallery with the presenter's current items whenever the observed string
 * changes.
 */
package f.d.a.rebate.poster;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zentatix.android.rebate.dialog.RebatePosterSharingDialog;

public class PosterTitleObserver implements Observer<String> {

    public final RebatePosterSharingDialog dialog;

    public PosterTitleObserver(RebatePosterSharingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(@Nullable String url) {
        // Skipped until the gallery adapter exists. Items come from the presenter, not from the
        // emitted value.
        if (dialog.galleryAdapter != null) {
            dialog.galleryAdapter.setNewData(dialog.presenter.items);
        }
    }
}
