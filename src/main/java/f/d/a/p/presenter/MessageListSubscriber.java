/*
 * Receives one page of messages and posts it to the presenter's list view model. It then decides
 * whether more pages follow and stores the page descriptor on the presenter.
 */
package f.d.a.p.presenter;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.message.api.data.MessageResult;
import com.zentatix.android.message.presenter.MessageCenterPresenter;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class MessageListSubscriber extends BasePresenterObserver {
    public final MessageCenterPresenter presenter;

    public MessageListSubscriber(MessageCenterPresenter messageCenterPresenter, IViewModel iViewModel, int stateCode) {
        super(iViewModel, stateCode);
        this.presenter = messageCenterPresenter;
    }

    @Override
    public void onNext(Object value) {
        MessageResult messageResult = (MessageResult) value;
        // A null result or an empty item list only posts no-more, and nothing is posted to the
        // list.
        if (messageResult == null || !AppUtils.isListNotEmpty(messageResult.getItems())) {
            this.presenter.listViewModel.postNoMore(true);
        } else {
            // A non-empty page is posted with its flag set to true.
            this.presenter.listViewModel.postListResult(messageResult.getItems(), true);
            // A missing page descriptor, or one whose prev is null, ends paging; otherwise
            // refreshing is posted as true.
            if (messageResult.getPage() == null || messageResult.getPage().isPrevNull()) {
                this.presenter.listViewModel.postNoMore(true);
            } else {
                this.presenter.listViewModel.postRefreshing(true);
            }
        }
        MessageCenterPresenter messageCenterPresenter = this.presenter;
        // A null result keeps the previous currentPage instead of clearing it.
        messageCenterPresenter.currentPage = messageResult != null ? messageResult.getPage() : messageCenterPresenter.currentPage;
    }
}
