/*
 * Shows one sell-side OTC order, identified by the "_id" string extra, and offers the actions the
 * user can take on it. The presenter holds the repository and an orderHelper whose label is used
 * as the order id for every API call and dialog. Four OTCOrderInfoViewModel live-data streams
 * (detail, refresh, reload, update) are observed before the first fetch runs. The bottom buttons
 * dispatch on an integer tag to a pay-coin dialog, an appeal dialog or a reminder request. Other
 * handlers open chat, copy the order id, fold and unfold the details block and show a merchant's
 * appeal remark.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.dialog.OTCAppealReasonDialog;
import com.zentatix.android.otc.dialog.OTCOrderAppealDialog;
import com.zentatix.android.otc.dialog.OTCPaycoinDialog;
import com.zentatix.android.otc.presenter.OTCSellOrdersPresenter;
import com.zentatix.android.otc.view.OTCCountdownButton;
import com.zentatix.android.otc.view.OTCCountdownTextView;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;
import com.gyf.immersionbar.ImmersionBar;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.otc.callback.SellOrdersObserver;
import app.otc.callback.SellReminderObserver;
import app.otc.order.observer.SellOrderDetailObserver;
import app.otc.order.observer.SellOrderRefreshObserver;
import app.otc.order.observer.SellOrderReloadObserver;
import app.otc.order.observer.SellOrderUpdateObserver;
import app.router.RouteBuilder;
import app.router.Router2;
import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.util2.TextUtil;

public class OTCSellOrdersActivity extends BaseActivity implements LifecycleContext {

    /**
     * Views are bound by raw integer resource ids here, so each number has to match the id of the
     * intended view in activity_otc_sell_orders_layout.
     */
    @BindView(2471)
    public ImageView        imgChatUnread;
    @BindView(2787)
    public TextView         tvContact;
    @BindView(2335)
    public ImageView        coinIconIV;
    @BindView(2336)
    public TextView         coinNameTV;
    @BindView(2572)
    public TextView         orderStatusTV;
    @BindView(2573)
    public TextView         orderSubtitleTV;
    @BindView(2368)
    public ConstraintLayout countdownLayout;
    @BindView(2369)
    public OTCCountdownTextView   countdownTV;
    @BindView(2700)
    public TextView         span1;
    @BindView(2701)
    public TextView         span2;
    @BindView(2603)
    public TextView         paymentTypeTV;
    @BindView(2240)
    public ConstraintLayout actionLayout;
    @BindView(2513)
    public OTCCountdownButton   leftActionTV;
    @BindView(2650)
    public OTCCountdownButton   rightActionTV;
    @BindView(2445)
    public Guideline        guideLine;
    @BindView(2393)
    public ConstraintLayout detailsContentLayout;
    @BindView(2567)
    public TextView         orderIdTV;
    @BindView(2561)
    public TextView         orderDateTV;
    @BindView(2569)
    public TextView         orderPriceTV;
    @BindView(2577)
    public TextView         orderVolTV;
    @BindView(2769)
    public TextView         totalPriceTV;
    @BindView(2394)
    public ConstraintLayout detailsItemUnfoldLayout;
    @BindView(2234)
    public TextView         accountIDTitle;
    @BindView(2233)
    public TextView         accountIDTV;
    @BindView(2575)
    public TextView         orderTotalTV;
    @BindView(2528)
    public ConstraintLayout merchantHasAppealedLayout;
    @BindView(2271)
    public TextView         appealReasonTV;
    public OTCSellOrdersPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_otc_sell_orders_layout, null);
    }

    @Override
    public void onContentViewCreated(View containerView) {
        presenter = new OTCSellOrdersPresenter(this, this.getIntent().getStringExtra("_id"));
        ViewModelProvider provider = AppBootstrap.viewModelProviderForActivity(this);
        OTCOrderInfoViewModel orderInfoViewModel = provider.get(OTCOrderInfoViewModel.class);
        // Only orderInfoLiveData is created lazily here; the other three streams come from
        // view-model getters.
        if (orderInfoViewModel.orderInfoLiveData == null) {
            orderInfoViewModel.orderInfoLiveData = new MutableLiveData<>();
        }
        orderInfoViewModel.orderInfoLiveData.observe(this, SellOrderDetailObserver.of(this));
        orderInfoViewModel.getRefreshLiveData().observe(this, SellOrderRefreshObserver.of(this));
        orderInfoViewModel.getReloadLiveData().observe(this, SellOrderReloadObserver.of(this));
        orderInfoViewModel.getUpdateLiveData().observe(this, SellOrderUpdateObserver.of(this));
        getLayout().setBackgroundColor(AppUtils.getColor(R.color.color_f5f5f6));
        // The fetch runs after the presenter and observers are set up, because it reads
        // presenter.repository and orderHelper.label.
        loadOrderInfo();
        // When the "type" extra is missing or false, the chat icon switches to the blue drawable;
        // when it is true, the layout's own icon is kept until the user opens chat.
        if (!getIntent().getBooleanExtra("type", false)) {
            imgChatUnread.setImageResource(R.drawable.bwic_otc_chat_blue);
        }
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(com.zentatix.android.base.component.R.color.color_f5f5f6).navigationBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
    }

    /**
     * Lays out the bottom action buttons: only the right one stretched over the full width,
     * or both side by side split at the guideline.
     */
    public final void updateActionButtons(boolean singleAction) {
        // Builds a fresh ConstraintSet holding only the two buttons and applies it to
        // actionLayout. A width of 0 means match-constraints, so each button stretches between its
        // start and end anchors, and both buttons stay 48dp tall.
        actionLayout.setVisibility(View.VISIBLE);
        ConstraintSet set = new ConstraintSet();
        if (singleAction) {
            // With a single action, the left button is GONE and the right button spans from the
            // parent's start to its end.
            leftActionTV.setVisibility(View.GONE);
            rightActionTV.setVisibility(View.VISIBLE);
            set.connect(rightActionTV.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(rightActionTV.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(rightActionTV.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(rightActionTV.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.constrainWidth(rightActionTV.getId(), 0);
            set.constrainHeight(rightActionTV.getId(), AppUtils.dpToPx(48.0F));
        } else {
            leftActionTV.setVisibility(View.VISIBLE);
            rightActionTV.setVisibility(View.VISIBLE);
            set.connect(rightActionTV.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            // With two actions, the guideline splits the row: the right button runs from the
            // guideline to the parent's end, and the left button runs from the parent's start to
            // the guideline.
            set.connect(rightActionTV.getId(), ConstraintSet.START, guideLine.getId(), ConstraintSet.END);
            set.connect(rightActionTV.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(rightActionTV.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.constrainWidth(rightActionTV.getId(), 0);
            set.constrainHeight(rightActionTV.getId(), AppUtils.dpToPx(48.0F));

            set.connect(leftActionTV.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(leftActionTV.getId(), ConstraintSet.END, guideLine.getId(), ConstraintSet.START);
            set.connect(leftActionTV.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(leftActionTV.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.constrainWidth(leftActionTV.getId(), 0);
            // A 5dp margin on each side of the guideline leaves a 10dp gap between the two
            // buttons.
            set.setMargin(leftActionTV.getId(), ConstraintSet.END, AppUtils.dpToPx(5.0F));
            set.setMargin(rightActionTV.getId(), ConstraintSet.START, AppUtils.dpToPx(5.0F));

            set.constrainHeight(leftActionTV.getId(), AppUtils.dpToPx(48.0F));
        }
        set.applyTo(actionLayout);


    }

    public final void loadOrderInfo() {
        presenter.repository.api.getOrderInfo(ApiPaths.OTC_BASE_URL, presenter.orderHelper.label).as(presenter.bindToLifecycle()).subscribe(new SellOrdersObserver(presenter));
    }

    /**
     * The action comes from the button's tag, which must be an Integer, because the (int) cast
     * unboxes it. An untagged button is ignored. Code 3 opens the pay-coin dialog, 4 opens the
     * appeal dialog and 5 sends the reminder request; any other value does nothing.
     */
    @OnClick({2513, 2650})
    public void clickBottomActionView(View view) {
        if (view.getTag() == null) return;
        int action = (int) view.getTag();
        switch (action) {
            case 3:
                OTCPaycoinDialog.newInstance(presenter.orderHelper.label).showDialog(this);
                break;
            case 4:
                OTCOrderAppealDialog.newInstance(presenter.orderHelper.label).showDialog(this);
                break;
            case 5:
                String orderId = presenter.orderHelper.label;
                presenter.repository.api.sendVoice(ApiPaths.OTC_BASE_URL, orderId).as(presenter.bindToLifecycle()).subscribe(new SellReminderObserver(presenter));
                break;
        }
    }


    @OnClick({2471, 2787})
    public void clickChat(View view) {
        RouteBuilder builder = Router2.getInstance().newPostcard(OTCChatActivity.class);
        OTCOrderInfoData orderInfo = presenter.orderHelper.order;
        // The whole order object is passed under the "_id" key, not the id string this screen
        // itself received under that key.
        builder.extras.putSerializable("_id", orderInfo);
        builder.navigateIn(this);
        // Opening chat also resets the icon to blue, as in the non-"type" launch case.
        imgChatUnread.setImageResource(R.drawable.bwic_otc_chat_blue);
    }

    @OnClick(2566)
    public void clickCopyOrderId(View view) {
        // Copies whatever orderIdTV currently shows, through the android.text ClipboardManager
        // returned by getSystemService.
        String orderId = TextUtil.getViewString(orderIdTV);
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(orderId);
        AppUtils.showToast(AppUtils.getString(R.string.copy_success));
    }

    /**
     * Unfolding and folding swap the visibility of the same two layouts, so exactly one of them is
     * visible after either click.
     */
    @OnClick(2394)
    public void clickOpenDetails(View view) {
        detailsItemUnfoldLayout.setVisibility(View.GONE);
        detailsContentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({2565, 2822})
    public void clickPackupDetails(View view) {
        detailsItemUnfoldLayout.setVisibility(View.VISIBLE);
        detailsContentLayout.setVisibility(View.GONE);
    }

    @OnClick(2528)
    public void clickMerchantAppealed(View view) {
        // Reads the appeal remark from orderHelper.order, so this relies on the order having been
        // loaded.
        OTCAppealReasonDialog.newInstance(presenter.orderHelper.order.getAppeal_remark()).showDialog(this);
    }

    @OnClick(2754)
    public void clickBack(View view) {
        onBackPressed();
    }

    // This screen has no separate title view
    @Override
    public View createTitleBar() {
        return null;
    }

    /**
     * Satisfies LifecycleContext by returning the activity itself.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
