/*
 * Builds the options order book panel: the sell list sits above a central price block and the buy
 * list sits below it, each driven by its own PanKouListAdapter. The host must call
 * setTradePresenter before any click, row tap or nonzero price update, because those paths all
 * read presenter and the view model lookup goes through its ViewModelStore. The depth selector
 * calls onDepthChanged, which rearranges the constraints and row counts. updatePrice shows the
 * latest trade. Tapping a row pushes its value into the shared OptionsViewModel. Precision changes
 * arrive through the DepthDecimalObserver that setTradePresenter registers.
 */
package com.zentatix.android.derivatives.options.view;

import com.zentatix.android.R2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.market.PanKouListAdapter;
import com.zentatix.android.derivatives.options.ac.ChooseEasilyActivity;
import com.zentatix.android.derivatives.options.presenter.OptionsPresenter;
import com.zentatix.android.derivatives.options.vm.OptionsViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.OrderbookData;
import com.zentatix.android.market.api2.data.SecondaryGroupData;
import com.zentatix.android.spot.dialog.ChooseDecimalPlacesDialog;
import com.zentatix.android.spot.view.DepthSelectView;
import com.zentatix.android.spot.vm.DepthPrecisionViewModel;

import app.launch.AppBootstrap;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.market.data.rx.OptionsGroupManager;
import app.market.ui.CoinViewHelper;
import app.options.listener.DepthDecimalObserver;
import app.util2.NumberUtil;
import app.util2.ViewUtil;
import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.router.RouteBuilder;

import java.util.Iterator;

/**
 * 期权盘口控件
 *
 */
public class OptionsDepthLayout extends ConstraintLayout
		implements DepthSelectView.OnDepthChangeListener, BaseQuickAdapter.OnItemClickListener {

	/**
	 * Filled by ButterKnife.bind in initViews through the generated binding class, and set back to
	 * null by that binding's unbind.
	 */
	@BindView(R2.id.depthLayout) public ConstraintLayout depthLayout;
	@BindView(R2.id.depthPriceLayout) public ConstraintLayout depthPriceLayout;
	@BindView(R2.id.depthPriceTV) public TextView depthPriceTV;
	@BindView(R2.id.depthExRatePriceTV) public TextView depthExRatePriceTV;
	@BindView(R2.id.depthPriceTitle) public TextView depthPriceTitle;
	
	@BindView(R2.id.depthBuyRecyclerView) public RecyclerView depthBuyRecyclerView;
	@BindView(R2.id.depthSellRecyclerView) public RecyclerView depthSellRecyclerView;
	@BindView(R2.id.depthSelectDecimalDigitsTV) public TextView depthSelectDecimalDigitsTV;
	@BindView(R2.id.depthSelectView) public DepthSelectView depthSelectView;
	
	@BindView(R2.id.topDivider) public View topDivider;
	@BindView(R2.id.bottomDivider) public View bottomDivider;
	
	@BindView(R2.id.chooseEasilyEntranceTV) public TextView chooseEasilyEntranceTV;

	/**
	 * Created and attached to their lists in initViews; onDepthChanged later changes their depth
	 * and refills rows.
	 */
	public PanKouListAdapter buyAdapter;
	public PanKouListAdapter sellAdapter;
	/**
	 * Null until setTradePresenter runs; the click handlers, onItemClick and the nonzero branch of
	 * updatePrice dereference it without a check.
	 */
	public OptionsPresenter presenter;

	/**
	 * Cache filled on first use by getTradeViewModel; read it through that method rather than
	 * directly.
	 */
	public OptionsViewModel viewModel;

	public OptionsDepthLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public OptionsDepthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	/**
	 * Inflation has to come before ButterKnife.bind, because binding looks up the inflated
	 * children by id and fails on a missing one. This view then registers itself as the item click
	 * listener of both lists and as the depth selector's listener. Being final, it cannot be
	 * overridden while the constructors call it.
	 */
	public final void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_options_depth_layout, this);
		ButterKnife.bind(this);
		
		buyAdapter = new PanKouListAdapter(5, 1, true);
		sellAdapter = new PanKouListAdapter(5, 1, false);
		
		buyAdapter.bindToRecyclerView(depthBuyRecyclerView);
		sellAdapter.bindToRecyclerView(depthSellRecyclerView);
		
		buyAdapter.onItemClickListener = this;
		sellAdapter.onItemClickListener = this;
		
		depthSelectView.setOnDepthChangeListener(this);
	}

	/**
	 * Fetches the view model from the presenter's ViewModelStore, so it is the same instance other
	 * users of that store get; a null presenter here throws.
	 */
	private OptionsViewModel getTradeViewModel() {
		if (viewModel == null) {
			viewModel = AppBootstrap.viewModelProviderForStore(presenter.obtainViewModelStore()).get(OptionsViewModel.class);
		}
		return viewModel;
	}

	@OnClick(R2.id.chooseEasilyEntranceTV)
	public void clickChooseEasilyEntrance() {
		// Drops taps that come too quickly after the previous one, so the activity is not opened
		// twice.
		if (ViewUtil.isRapidClick()) {
			return;
		}
		if (presenter.itemId != null) {
			Context ctx = getContext();
			OptionsGroupManager optionsManager = MarketManager.instance.optionsManager;
			String itemId = presenter.itemId;
			String symbolCode = presenter.getSymbolCode();
			// 查找币种代码中包含其分组名的二级分组
			MarketGroupRouter routerParamData = null;
			// Takes the first sub group, in the map's iteration order, whose group string occurs
			// inside the symbol code; for example, a group "BTC" matches a symbol code "BTC-250C".
			// The result is a router built from the parent group and that sub group.
			if (itemId != null && symbolCode != null) {
				MarketGroupData groupData = optionsManager.groups.get(itemId);
				if (groupData != null && AppUtils.isNotEmpty(groupData.getSubMaps())) {
					Iterator<SecondaryGroupData> iterator = groupData.getSubMaps().values().iterator();
					while (iterator.hasNext()) {
						SecondaryGroupData secondaryData = iterator.next();
						if (secondaryData != null && symbolCode.contains(secondaryData.getGroup())) {
							routerParamData = new MarketGroupRouter(itemId, secondaryData.getGroup(),
									groupData.getMarket(), groupData.getBig_category(),
									secondaryData.getCategory(), secondaryData.getGroup());
							break;
						}
					}
				}
			}
			// If nothing matched, the tap does nothing and no activity opens.
			if (null != routerParamData) {
				RouteBuilder builder = Router2.getInstance().newPostcard(ChooseEasilyActivity.class);
				// Passes the router object under "java_object" and sets "from" to 0 before
				// navigating.
				builder.extras.putParcelable("java_object", routerParamData);
				builder.extras.putInt("from", 0);
				builder.navigateIn(ctx);
			}
		}
	}
	
	@OnClick(R2.id.depthSelectDecimalDigitsBtn)
	public void clickSelectDecimalDigitsBtn() {
		// Passes both presenter.pricePrecision and presenter.getPricePrecision() to the dialog;
		// presenter.getView() must be a LifecycleContext, or the cast throws. The keyboard is
		// hidden afterwards.
		ChooseDecimalPlacesDialog.newInstance(presenter.pricePrecision, presenter.getPricePrecision(), false)
				.attachHost((LifecycleContext) presenter.getView());
		AppUtils.hideKeyboardSafely(getContext());
	}

	/**
	 * A tapped row's trade value is truncated to presenter.pricePrecision and published as the new
	 * value of viewModel.optionName.
	 */
	@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		OrderbookData data = (OrderbookData) adapter.getItem(position);
		// Returns early for a missing item and for placeholder rows, so only real order book
		// entries are published.
		if (data == null) {
			return;
		}
		if (data.isPlachHolder()) {
			return;
		}
		String amount = data.getTrade();
		amount = NumberUtil.truncate(amount, presenter.pricePrecision);
		OptionsViewModel viewModel = getTradeViewModel();
		// Creates the LiveData on first use so setValue never runs on null; setValue is the
		// main-thread LiveData setter, which fits a click callback.
		if (viewModel.optionName == null) {
			viewModel.optionName = new MutableLiveData<>();
		}
		viewModel.optionName.setValue(amount);
	}

	public TextView getChooseEasilyEntrance() {
		return chooseEasilyEntranceTV;
	}

	/**
	 * Each branch builds a fresh ConstraintSet for the 52dp full-width price block and both lists,
	 * then applies it to depthLayout. Mode 0 places the price block between the two dividers and
	 * sets both adapters to 5 rows. Mode 2 pins it to the bottom divider and gives the sell list
	 * 10 rows. Mode 1 pins it under the top divider and gives the buy list 10 rows. Any other
	 * value changes nothing. The adapter a branch leaves alone keeps its previous depth.
	 */
	@Override public void onDepthChanged(int depth) {
		if (depth == 0) {
			ConstraintSet set = new ConstraintSet();
			set.connect(depthPriceLayout.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
			set.connect(depthPriceLayout.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
			set.connect(depthPriceLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthPriceLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.constrainWidth(depthPriceLayout.getId(), ConstraintSet.MATCH_CONSTRAINT);
			set.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.TOP, depthPriceLayout.getId(), ConstraintSet.BOTTOM);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.BOTTOM, depthPriceLayout.getId(), ConstraintSet.TOP);
			set.applyTo(depthLayout);
			buyAdapter.depth = 5;
			buyAdapter.fillRows();
			sellAdapter.depth = 5;
			sellAdapter.fillRows();
		} else if (depth == 2) {
			ConstraintSet set = new ConstraintSet();
			set.connect(depthPriceLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthPriceLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthPriceLayout.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
			set.constrainWidth(depthPriceLayout.getId(), ConstraintSet.MATCH_CONSTRAINT);
			set.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.TOP, depthPriceLayout.getId(), ConstraintSet.BOTTOM);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.BOTTOM, depthPriceLayout.getId(), ConstraintSet.TOP);
			set.applyTo(depthLayout);
			sellAdapter.depth = 10;
			sellAdapter.fillRows();
		} else if (depth == 1) {
			ConstraintSet set = new ConstraintSet();
			set.connect(depthPriceLayout.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
			set.connect(depthPriceLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthPriceLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.constrainWidth(depthPriceLayout.getId(), ConstraintSet.MATCH_CONSTRAINT);
			set.constrainHeight(depthPriceLayout.getId(), AppUtils.dpToPx(52.0F));
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.TOP, depthPriceLayout.getId(), ConstraintSet.BOTTOM);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthBuyRecyclerView.getId(), ConstraintSet.BOTTOM, bottomDivider.getId(), ConstraintSet.TOP);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.TOP, topDivider.getId(), ConstraintSet.BOTTOM);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
			set.connect(depthSellRecyclerView.getId(), ConstraintSet.BOTTOM, depthPriceLayout.getId(), ConstraintSet.TOP);
			set.applyTo(depthLayout);
			buyAdapter.depth = 10;
			buyAdapter.fillRows();
		}
	}

	/**
	 * The depthPriceTV check makes the call a no-op once unbind has cleared the views.
	 */
	public void updatePrice(CoinData item) {
		if (item == null || depthPriceTV == null) {
			return;
		}

		String price;
		String exRatePrice;
		// A zero trade shows the dash string in both fields. Otherwise, the main price is
		// truncated to the presenter's price precision and the second line is formatted with 2
		// decimals.
		if (NumberUtil.isZero(item.getTrade())) {
			price = AppUtils.getString2(R.string.dash);
			exRatePrice = price;
		} else {
			price = NumberUtil.truncate(item.getTrade(), presenter.getPricePrecision());
			exRatePrice =
					AppUtils.formatAmountWithUnit(item.getTrade(), 2, true);
		}
		depthPriceTV.setText(price);
		depthExRatePriceTV.setText(exRatePrice);
		// The color comes from calcRate applied to the current and previous trade.
		CoinViewHelper.bindColor(depthPriceTV,
				CoinViewHelper.calcRate(item.getTrade(), item.getPreTrade())
		);
	}

	/**
	 * Stores the presenter, then observes the keep-decimal value of DepthPrecisionViewModel from
	 * the same store. getContext() must be a LifecycleOwner, or the cast throws; the observer
	 * stays tied to that owner's lifecycle.
	 */
	public void setTradePresenter(OptionsPresenter presenter) {
		this.presenter = presenter;
		DepthPrecisionViewModel viewModel =
				AppBootstrap.viewModelProviderForStore(presenter.obtainViewModelStore()).get(DepthPrecisionViewModel.class);
		viewModel.getKeepDecimal().observe((LifecycleOwner) getContext(), new DepthDecimalObserver(this));
	}
}
