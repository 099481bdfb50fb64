/*
 * Multi-type adapter whose rows are ListGroup items, each drawn by a separately registered item
 * provider. The constructor registers five providers in a fixed order.
 */
package com.zentatix.android.home.adapter;

import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseProviderMultiAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.home.data.ListGroup;
import com.zentatix.android.home.presenter.HomepagePresenter;

import home.adapter.delegate.ChooseEasilyItemDelegate;
import home.adapter.delegate.HomepageCoinDelegate;
import home.adapter.delegate.OtcEntranceDelegate;
import home.adapter.delegate.SwitchListModeDelegate;
import home.adapter.delegate.TitleItemDelegate;

import java.util.List;

public class HomepageListAdapter extends BaseProviderMultiAdapter<ListGroup, BaseViewHolder> {

	public HomepageListAdapter(HomepagePresenter presenter, @Nullable List<ListGroup> data) {
		super(null);
		addItemProvider(new TitleItemDelegate());
		addItemProvider(new ChooseEasilyItemDelegate());
		addItemProvider(new OtcEntranceDelegate());
		addItemProvider(new HomepageCoinDelegate());
		// The presenter given to the constructor reaches only this provider; the other four are
		// built without arguments.
		addItemProvider(new SwitchListModeDelegate(presenter));
	}
}
