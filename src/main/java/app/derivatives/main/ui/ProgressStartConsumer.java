/*
 * Rx consumer that shows the progress indicator for each item it receives. It ignores the item and
 * does nothing when no indicator was given.
 */
package app.derivatives.main.ui;

import com.zentatix.android.base.component.view.ProgressImageView;

import io.reactivex.functions.Consumer;

public final class ProgressStartConsumer implements Consumer {

    public final ProgressImageView progress;

    public ProgressStartConsumer(ProgressImageView progress) {
        super();
        this.progress = progress;
    }

    @Override
    public final void accept(Object o) {
        if (progress != null) {
            progress.show();
        }
    }
}
