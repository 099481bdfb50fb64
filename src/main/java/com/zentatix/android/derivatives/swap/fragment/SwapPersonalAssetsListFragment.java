/*
 * Shows the user's swap assets and positions in a list and turns taps on item buttons into
 * margin-withdrawal, transfer, mixed-margin and FPL dialogs or navigation. onAttach builds the
 * presenter and subscribes observers to personal-asset data, margin mode and leverage changes.
 * onContentViewCreated then builds the adapter using the presenter's parent-trading flag. Assets
 * are loaded through presenter.loadAssets on visibility, refresh completion and tab selection,
 * while progress changes only redraw the existing rows. Taps read presenter.assetsData and
 * presenter.marginMode to decide what each dialog receives.
 */
package com.zentatix.android.derivatives.swap.fragment;

import app.util3.FragmentUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.refreshview.EmptyItemview;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.contracts.api.swap.data.SwapAccountPositionData;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;
import com.zentatix.android.derivatives.swap.adapter.SwapPersonalAssetsAdapter;
import com.zentatix.android.derivatives.swap.dialog.FPLPriceModelDialog;
import com.zentatix.android.derivatives.swap.dialog.MarginWithdrawalDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapCloseMixedMarginAlertDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapOpenMixedMarginAlertDialog;
import com.zentatix.android.derivatives.swap.presenter.SwapPersonalAssetsListPresenter;
import com.zentatix.android.derivatives.swap.vm.MixedMarginSwitchViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapPersonalAssetsViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;

import app.common.util.AppUtils;
import app.derivatives.main.ui.MainPageView;
import app.swap.listener.MixedMarginSwitchObserver;
import app.swap.listener.PersonalAssetsListObserver;
import app.swap.listener.PersonalAssetsRefreshObserver;
import swap.settings.util.SwapUiUtils;
import app.launch.AppBootstrap;
import app.util2.ViewUtil;

import app.router.Router2;

import java.util.List;

public class SwapPersonalAssetsListFragment
    extends MultipleFragment
    implements
    SwapPersonalAssetsListPresenter.PersonalAssetsListView,
    BaseQuickAdapter.OnItemChildClickListener,
    MainPageView {

  /**
   * Bound to the layout's list; it gets the adapter and shared setup in onContentViewCreated.
   */
  @BindView(2131363347)
  public RecyclerView recyclerView;

  /**
   * Built in onContentViewCreated and exposed through getAdapter, so it is null before then.
   */
  public SwapPersonalAssetsAdapter adapter;

  /**
   * Created in onAttach; its assetsData, marginMode and parent-trading flag drive the click
   * handling.
   */
  public SwapPersonalAssetsListPresenter presenter;

  @Override
  public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(2131558643, null);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    presenter = new SwapPersonalAssetsListPresenter(this);

    final SwapPersonalAssetsViewModel viewModel =
        AppBootstrap.viewModelProviderForFragment(this)
            .get(SwapPersonalAssetsViewModel.class);
    // personalAssets may be unset on a fresh view model, so it is created before observing;
    // updates go to PersonalAssetsListObserver.
    if (viewModel.personalAssets == null) {
      viewModel.personalAssets = new MutableLiveData<>();
    }
    viewModel.personalAssets.observe(this, new PersonalAssetsListObserver(this));
    final MixedMarginSwitchViewModel marginSwitchViewModel =
        AppBootstrap.viewModelProviderForContext(getContext())
            .get(MixedMarginSwitchViewModel.class);
    // Margin mode comes through the context provider rather than the fragment one, and is created
    // when unset, just like personalAssets.
    if (marginSwitchViewModel.marginMode == null) {
      marginSwitchViewModel.marginMode = new MutableLiveData<>();
    }
    marginSwitchViewModel.marginMode.observe(this, new MixedMarginSwitchObserver(this));
    final SwapViewModel mSwapViewModel =
        AppBootstrap.viewModelProviderForFragment(this).get(SwapViewModel.class);
    // Leverage changes from SwapViewModel trigger PersonalAssetsRefreshObserver.
    mSwapViewModel.getLeverage().observe(this, new PersonalAssetsRefreshObserver(this));
  }

  @Override
  public void onContentViewCreated(View view) {
    // The parent-trading flag is read once here, while the click handler reads it again on each
    // tap.
    adapter = new SwapPersonalAssetsAdapter(null, presenter.isParentTradingReady());
    final NoDataView emptyView = new NoDataView(getContext());
    emptyView.setPromptResource(2131821370);
    adapter.setEmptyView(emptyView);

    final EmptyItemview emptyItemview = new EmptyItemview(getContext());
    // An EmptyItemview footer is added on top of the NoDataView empty view.
    adapter.addFooterView(emptyItemview);

    recyclerView.setAdapter(adapter);
    adapter.onItemChildClickListener = this;
    FragmentUtils.configureRecyclerView(recyclerView);
  }

  @Override
  public SwapPersonalAssetsAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void onSupportVisible() {
    // Assets are reloaded each time the fragment becomes visible, with no active-state check.
    presenter.loadAssets();
  }

  @Override
  public void onProgressChanged(boolean reverseIndex) {
    if (FragmentUtils.isFragmentActive(this)) {
      if (adapter != null && adapter.getItemCount() > 0) {
        // Progress changes only redraw the current rows without loading, and only when there is
        // something to redraw.
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onRefreshDone() {
    // Reloads only when active, whatever triggered the refresh.
    if (FragmentUtils.isFragmentActive(this)) {
      presenter.loadAssets();
    }
  }

  @Override
  public void selectTab(int index) {
    // The tab index is not checked; any selection reloads an active fragment.
    if (FragmentUtils.isFragmentActive(this)) {
      presenter.loadAssets();
    }
  }

  @Override
  public void onIndexChanged(int i) {

  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Rapid taps are ignored. No button acts unless the user agreement check also passes for the
    // current parent-trading state.
    if (ViewUtil.isRapidClick()) {
      return;
    }
    final boolean parentTradingReady = presenter.isParentTradingReady();
    if (!SwapUiUtils.checkUserAgreement(getContext(), parentTradingReady)) {
      return;
    }
    if (view.getId() == R.id.mBtnAssetsPositionMarginWithdrawal) {
      final Object itemObj = adapter.getItem(position);
      // Only position rows open the withdrawal dialog. The symbol code and id are passed as
      // "asset" and "_id", and the dialog is made not cancelable on touch.
      if (itemObj instanceof SwapAccountPositionData) {
        final SwapAccountPositionData positionData = (SwapAccountPositionData) itemObj;
        final String _id = positionData.getSymbol_id();
        final String asset = positionData.getSymbol_code();
        final MarginWithdrawalDialog dialog = new MarginWithdrawalDialog();

        Bundle bundle = new Bundle();
        bundle.putString("asset", asset);//symbol_code
        bundle.putString("_id", _id);//symbol_id
        dialog.setArguments(bundle);
        dialog.cancelableOnTouch = false;
        dialog.showDialog(getContext());
      }
    } else if (view.getId() == R.id.mBtnAssetsPositionTransfer) {
      //进入划转
      Router2.getInstance().newPostcard(FundTransferActivity.class)
          .navigateIn(getContext());
    } else if (view.getId() == R.id.mItemMoreTvAction) {
      String supportedAssetsMargin = "";
      // Mode 1 opens the close dialog. Any other mode opens the open dialog with the supported
      // margin assets joined: ["USDT","BTC"] in an English locale gives "USDT, BTC", and other
      // locales use the full-width comma. With no data or an empty list, the string stays empty.
      if (presenter.marginMode != 1) {
        final SwapPersonalAssetsData assetsData = presenter.assetsData;
        List<String> mixed_supported_margin_assets;
        if (assetsData != null && AppUtils.isListNotEmpty(
            mixed_supported_margin_assets = assetsData.getMixed_supported_margin_assets())) {
          final StringBuilder sb = new StringBuilder();
          final boolean englishLocale = FragmentUtils.isEnglishLocale();
          final String separator = englishLocale ? ", " : "，";
          for (String mixed_supported_margin_asset : mixed_supported_margin_assets) {
            sb.append(mixed_supported_margin_asset).append(separator);
          }
          if (sb.length() > 0) {
            // The loop adds a separator after every entry, so the last one is cut off here; "USDT,
            // BTC, " becomes "USDT, BTC".
            sb.setLength(sb.length() - separator.length());
          }
          supportedAssetsMargin = sb.toString();
        }
        SwapOpenMixedMarginAlertDialog swapOpenMixedMarginAlertDialog =
            new SwapOpenMixedMarginAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString("asset", supportedAssetsMargin);
        swapOpenMixedMarginAlertDialog.setArguments(bundle);
        swapOpenMixedMarginAlertDialog.showDialog(getContext());
      } else {
        final SwapCloseMixedMarginAlertDialog swapCloseMixedMarginAlertDialog =
            new SwapCloseMixedMarginAlertDialog();
        swapCloseMixedMarginAlertDialog.showDialog(getContext());
      }
    } else if (view.getId() == R.id.mItemFplCvLongFpl) {
      // The long and short FPL entries pass the current assets data with 1 and 2 respectively.
      presenter.showAssets(presenter.assetsData, 1);
    } else if (view.getId() == R.id.mItemFplCvShortFpl) {
      presenter.showAssets(presenter.assetsData, 2);
    } else if (view.getId() == R.id.mBtnAssetsFpl) {
      final FPLPriceModelDialog dialog =
          FPLPriceModelDialog.newInstance(presenter.isParentTradingReady());
      // The dialog reports back to this fragment through its listener field.
      dialog.listener = this;
      dialog.showDialog(getContext());
    }
  }
}
