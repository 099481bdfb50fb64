/*
 * Hosts a tab layout over a view pager whose pages come from an adapter built on the presenter.
 * onAttach creates the presenter from the "type" and "asset" arguments and observes the
 * fragment-scoped supported-coins LiveData through SupportCoinObserver. onContentViewCreated
 * builds the adapter and links the tabs to the pager. initViews reads that adapter, loads init
 * info for users with a bound mobile number, and requests the supported coins when the pager has
 * no pages.
 */
package com.zentatix.android.otc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.adapter.SaleDispatchViewPagerAdapter;
import com.zentatix.android.otc.presenter.SaleDispatchPresenter;
import com.zentatix.android.otc.vm.SaleTransactionViewModel;

import lib.core.app.base.BaseApp;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.otc.buy.listener.SupportCoinObserver;
import app.otc.callback.EmptyStringConsumer;
import app.otc.callback.SaleCoinSupportObserver;
import app.network.ApiPaths;
import app.util2.ViewUtil;

public class SaleDispatchFragment extends MultipleFragment implements LifecycleContext {
  @BindView(R2.id.bwTabLayout)
  public BWTabLayout bwTabLayout;
  @BindView(R2.id.viewPager)
  public ViewPager viewPager;

  /**
   * Created in onContentViewCreated; initViews calls getCount() on it, so it must exist by then.
   */
  public SaleDispatchViewPagerAdapter pagerAdapter;
  public SaleDispatchPresenter presenter;

  @Override
  public void onContentViewCreated(View rootView) {
    // The child fragment manager keeps the page fragments nested under this fragment's lifecycle.
    pagerAdapter = new SaleDispatchViewPagerAdapter(presenter, getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // Tabs are linked only after the adapter is set, so they are built from its pages.
    bwTabLayout.setViewPager(viewPager);
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_otc_sale_dispatch_layout, null);
  }

  @Override
  public void initViews(@Nullable Bundle savedInstanceState) {
    if (UserService.getInstance().isPhoneBound()) {
      // The init-info result is consumed by an empty consumer; the request is made only for
      // users with a bound mobile number.
      presenter.repository.getInitInfo().as(presenter.bindToLifecycle())
          .subscribe(EmptyStringConsumer.INSTANCE);
    }
    // The supported coins are requested only while the pager is empty, so coming back with pages
    // already loaded does not fetch again.
    if (pagerAdapter.getCount() <= 0) {
      presenter.repository.api.getSupportCoins(ApiPaths.OTC).as(presenter.bindToLifecycle())
          .subscribe(new SaleCoinSupportObserver(presenter));
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // Requires an arguments bundle with "type" and "asset"; without a bundle, getArguments()
    // returns null and this throws.
    presenter = new SaleDispatchPresenter(this, getArguments().getInt("type"),
        getArguments().getString("asset"));

    SaleTransactionViewModel saleTransactionViewModel = BaseApp.viewModelProviderForFragment(this)
        .get(SaleTransactionViewModel.class);

    // Created lazily so the observer always has a LiveData to attach to.
    if (saleTransactionViewModel.supportCoinsLiveData == null) {
      saleTransactionViewModel.supportCoinsLiveData = new MutableLiveData<>();
    }
    saleTransactionViewModel.supportCoinsLiveData.observe(this, new SupportCoinObserver(this));
  }

  @OnClick(R2.id.contactService)
  public void clickContactService() {
    // Rapid repeat clicks are ignored here, on top of the binding's debounce.
    if (ViewUtil.isRapidClick()) {
      return;
    }
    AppUtils.openWebActivity(getContext(),
        UserService.getInstance().getAppConfig().getSupport());
  }
}
