/*
 * Forwards IM conversation changes into the order list presenter's view model, creating the
 * conversations LiveData on first use so the first change has somewhere to go.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.otc.presenter.OTCOrderListPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;

import java.util.List;

public class ConversationChangeListener extends V2TIMConversationListener {
	public final OTCOrderListPresenter presenter;

	public ConversationChangeListener(OTCOrderListPresenter otcOrderListPresenter) {
		this.presenter = otcOrderListPresenter;
	}

	@Override
	public void onConversationChanged(List<V2TIMConversation> list) {
		// The superclass handler runs first; the changed list then replaces the LiveData value
		// wholesale rather than being merged into it.
		super.onConversationChanged(list);
		OTCOrderInfoViewModel orderInfoViewModel = this.presenter.orderInfoViewModel;
		if (orderInfoViewModel.conversationsLiveData == null) {
			orderInfoViewModel.conversationsLiveData = new MutableLiveData<>();
		}
		orderInfoViewModel.conversationsLiveData.setValue(list);
	}
}
