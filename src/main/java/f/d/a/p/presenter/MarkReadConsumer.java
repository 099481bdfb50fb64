/*
 * Handles a mark-read response. Type 1 shows the all-read toast whatever the outcome, and a true
 * result makes the presenter reload its messages.
 */
package f.d.a.p.presenter;

import com.zentatix.android.message.R;
import com.zentatix.android.message.presenter.MessageCenterPresenter;

import app.common.util.AppUtils;

import io.reactivex.functions.Consumer;

public final class MarkReadConsumer implements Consumer {
    public final MessageCenterPresenter presenter;
    public final int type;

    public MarkReadConsumer(MessageCenterPresenter messageCenterPresenter, int i) {
        this.presenter = messageCenterPresenter;
        this.type = i;
    }

    @Override
    public final void accept(Object t) {
        Boolean success = (Boolean) t;
        // Type 0, which the single-message click uses, gets no toast.
        if (this.type == 1) {
            AppUtils.showToast(R.string.all_read_success);
        }
        if (success) {
            this.presenter.loadMessages();
        }
    }
}
