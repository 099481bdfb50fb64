/*
 * Turns a message fetch result into the presenter's new-message flag, telling the presenter's
 * listener there are new messages only when the result is non-null and its item list is non-empty.
 */
package home.presenter.rx;

import com.zentatix.android.home.presenter.HomepagePresenter;
import com.zentatix.android.message.api.data.MessageResult;

import io.reactivex.functions.Consumer;

/**
 * 消息结果数据消费处理器
 */
public final class MessagesConsumer implements Consumer<MessageResult> {

    public final HomepagePresenter presenter;

    public MessagesConsumer(HomepagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(MessageResult messageResult) {
        boolean hasNew = false;
        if (null != messageResult) {
            if (!messageResult.getItems().isEmpty()) {
                hasNew = true;
            }
        }
        presenter.listener.setHasMessages(hasNew);
    }
}
