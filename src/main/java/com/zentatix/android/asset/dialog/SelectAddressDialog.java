/*
 * Shows the saved addresses for one coin so the user can pick one, delete entries in manage mode,
 * or open the screen that adds an address. newInstance stores the source and coin type as
 * arguments. onCreate turns them into the presenter and attaches observers to the address-book
 * view model and to a state LiveData. onViewCreated binds the views, builds the adapter and starts
 * the address query, whose observer receives the presenter. Picking a row posts a ChainAddressItem
 * on EventBus and closes the dialog, and a ChainPlaceholder event also closes it;
 * refreshActionButtons switches the footer buttons depending on whether the list has data.
 */
package com.zentatix.android.asset.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.R2;
import com.zentatix.android.asset.ac.AddedCoinAddressActivity;
import com.zentatix.android.asset.adapter.SelectAddressAdapter;
import com.zentatix.android.asset.data.ChainAddressData;
import com.zentatix.android.asset.data.CoinType;
import com.zentatix.android.asset.presenter.SelectAddressBookPresenter;
import com.zentatix.android.asset.vm.AddressBookViewModel;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.view.NoDataView;

import app.common.main.lifecycle.ViewModelHelper;
import app.asset.addressdialog.SelectAddressCountObserver;
import app.asset.addressdialog.SelectAddressListObserver;
import app.asset.addressdialog.SelectAddressStateObserver;
import app.asset.chain.ChainAddressItem;
import app.asset.chain.ChainPlaceholder;
import app.asset.callback.AddressBookTypeObserver;
import app.asset.callback.ChainAddressObserver;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.router.RouteBuilder;
import app.router.Router2;
import app.network.ApiPaths;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @关于选择提币地址弹窗
 */
public class SelectAddressDialog extends BaseDialog implements LifecycleContext {
    /**
     * Assigned by SelectAddressDialog_ViewBinding when ButterKnife.bind runs in onViewCreated, and
     * set back to null by its unbind.
     */
    @BindView(R2.id.manageTV)
    public TextView managerTV;
    @BindView(R2.id.closeTV)
    public TextView closeTV;
    @BindView(R2.id.cancelTV)
    public TextView cancelTV;
    @BindView(R2.id.addressRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Set in onViewCreated and released in onDestroyView, so each view instance gets exactly one
     * bind/unbind pair.
     */
    public Unbinder unbinder;
    /**
     * Built in onCreate, before any view exists; the click handlers and the query in onViewCreated
     * read source, coinType, coinCode and apiHelper from it.
     */
    public SelectAddressBookPresenter presenter;
    /**
     * Null until onViewCreated runs and replaced each time the view is recreated;
     * refreshActionButtons returns early while it is null.
     */
    public SelectAddressAdapter adapter;


    /**
     * Shows manage and cancel when the list has rows, and only close when it is empty. For
     * example, empty data gives manageTV GONE, cancelTV GONE and closeTV VISIBLE. Each view is
     * null-checked because the binding clears these fields on unbind.
     */
    public static void refreshActionButtons(SelectAddressDialog that) {
        if (that.adapter == null) {
            return;
        }
        final boolean noData = AppUtils.isListEmpty(that.adapter.data);

        if (that.managerTV != null) {
            that.managerTV.setVisibility(noData ? View.GONE : View.VISIBLE);
        }

        if (that.cancelTV != null) {
            that.cancelTV.setVisibility(noData ? View.GONE : View.VISIBLE);
        }

        if (that.closeTV != null) {
            that.closeTV.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * A fresh fragment has no arguments, so a new Bundle is made; the keys "coin_type" and "from"
     * must match the ones read in onCreate.
     */
    public static SelectAddressDialog newInstance(int source, CoinType type) {
        SelectAddressDialog dialog = new SelectAddressDialog();
        Bundle arguments = dialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable("coin_type", type);
        arguments.putInt("from", source);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return R.layout.dialog_select_coin_address_layout;
    }

    @OnClick(R2.id.addedAddressTV)
    public void clickAddedAddress() {
        // Passes the same source and coin type on to the add-address screen, so it works in the
        // same context as this dialog.
        RouteBuilder routeBuilder = Router2.getInstance().newPostcard(AddedCoinAddressActivity.class);
        routeBuilder.extras.putInt("from", presenter.source);
        routeBuilder.extras.putSerializable("coin_type", presenter.coinType);
        routeBuilder.navigateIn(getContext());
    }

    /**
     * Cancel and close share one handler; refreshActionButtons ensures only one of them is visible
     * at a time.
     */
    @OnClick({R2.id.cancelTV, R2.id.closeTV})
    public void clickCancel() {
        dismissDialog2();
    }

    @OnClick(R2.id.manageTV)
    public void clickManager(){
        // Flips manage mode, then rebinds every row so the delete controls appear or disappear.
        // The label follows: entering manage mode shows "complete", leaving it shows "manage".
        adapter.deletable ^= true;
        adapter.notifyDataSetChanged();
        managerTV.setText(adapter.deletable ? R.string.complete : R.string.manage);
    }

    /**
     * Delivered on the main thread, so the dismissal touches views on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAddressSuccessEvent(ChainPlaceholder event) {
        dismissDialog2();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a null check, so the dialog must be created
        // through newInstance.
        CoinType coinType = (CoinType) getArguments().getSerializable("coin_type");
        final int from = getArguments().getInt("from");
        presenter = new SelectAddressBookPresenter(this, from, coinType);
        // The LiveData fields are created here if the view model does not yet hold them, so the
        // observers always have something to attach to. The observers are bound to this dialog's
        // lifecycle.
        AddressBookViewModel addressBookViewModel = ViewModelHelper.viewModelProviderForOwner(this).get(AddressBookViewModel.class);
        if (addressBookViewModel.addresses == null) {
            addressBookViewModel.addresses = new MutableLiveData<>();
        }
        addressBookViewModel.addresses.observe(this, new SelectAddressListObserver(this));
        if (addressBookViewModel.selectedPosition == null) {
            addressBookViewModel.selectedPosition = new MutableLiveData<>();
        }
        addressBookViewModel.selectedPosition.observe(this, new SelectAddressCountObserver(this));
        // The loading or error state comes from an IViewModel obtained through the fragment
        // provider, not the owner provider used above.
        ViewModelHelper.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new SelectAddressStateObserver(this));
    }


    @Override
    public void onDestroyView() {
        // Unbinding runs after the superclass teardown; it clears the bound fields and removes the
        // click listeners set by the binding.
        super.onDestroyView();
        if (this.unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before mRecyclerView is used below, because the field is only filled by the
        // binding.
        unbinder = ButterKnife.bind(this, view);
        // Starts with no data, so the NoDataView is the empty view until the query result arrives.
        adapter = new SelectAddressAdapter(null);
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setIconResource(R.drawable.bwic_withdraw_addressbook_empty_prompt);
        noDataView.setPrompt(AppUtils.getString(R.string.notfind_addressbook_data_hint));
        adapter.setEmptyView(noDataView);
        mRecyclerView.setAdapter(adapter);
        adapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's delete icon (shown in manage mode) removes the address from the book;
                // the position is passed along so the deleted row leaves the list.
                ChainAddressData item = (ChainAddressData) adapter.getItem(position);
                // No delete request is sent when the adapter returns no item for the position.
                if (item != null) {
                    presenter.apiHelper.api.deleteAddress(ApiPaths.BASE_URL, item.getId())
                            .as(presenter.bindToLifecycle()).subscribe(new AddressBookTypeObserver(presenter, position));
                }
            }
        };

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click hands the chosen address to listeners tagged with the source, then
                // closes. The item is posted even if it is null.
                ChainAddressData item = (ChainAddressData) adapter.getItem(position);
                EventBus.getDefault().post(new ChainAddressItem(presenter.source, item));
                dismissDialog2();
            }
        };

        // Runs each time the view is created. It is tied to the presenter via bindToLifecycle, and
        // ChainAddressObserver takes the result through the presenter.
        presenter.apiHelper.api.queryChainAddresses(ApiPaths.BASE_URL, presenter.coinCode, presenter.source)
                .as(presenter.bindToLifecycle()).subscribe(new ChainAddressObserver(presenter));
    }
}
