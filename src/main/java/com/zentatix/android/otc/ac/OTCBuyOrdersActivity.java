/*
 * Shows one buy order and the actions available on it. onContentViewCreated binds all views and
 * click handlers and builds the presenter from the "_id" extra. It registers four observers on
 * OTCOrderInfoViewModel and only then calls loadOrderInfo, whose result goes to
 * BuyOrderStateObserver. The presenter's orderHelper holds the order id as label and, once loaded,
 * the order itself, which chat, the payment code and the merchant-appeal dialog read. The bottom
 * buttons carry their action as an int tag, which clickBottomActionView switches on.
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
import androidx.lifecycle.ViewModelProvider;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;
import com.zentatix.android.otc.data.OTCPayInfo;
import com.zentatix.android.otc.dialog.OTCAppealReasonDialog;
import com.zentatix.android.otc.dialog.OTCOrderAppealDialog;
import com.zentatix.android.otc.dialog.OTCOrderCancelDialog;
import com.zentatix.android.otc.dialog.OTCPaymentCodeDialog;
import com.zentatix.android.otc.dialog.OTCPaymentDialog;
import com.zentatix.android.otc.presenter.OTCBuyOrdersPresenter;
import com.zentatix.android.otc.view.OTCCountdownButton;
import com.zentatix.android.otc.view.OTCCountdownTextView;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.otc.callback.BuyOrderStateObserver;
import app.otc.callback.BuyReminderObserver;
import app.otc.order.observer.BuyOrderInfoObserver;
import app.otc.order.observer.BuyOrderRefreshObserver2;
import app.otc.order.observer.BuyOrderReloadObserver2;
import app.otc.order.observer.BuyOrderUpdateObserver;
import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.TextUtil;

/**
 * Detail screen for a single buy order, the buying side of {@link OTCSellOrdersActivity}: pay,
 * confirm payment, cancel, appeal, remind and chat. The order id comes in the "_id" string extra.
 */
public class OTCBuyOrdersActivity extends BaseActivity implements LifecycleContext {

    public ImageView coinIconIV;
    public TextView coinNameTV;
    public TextView totalPriceTV;
    public TextView payeeTV;
    public ConstraintLayout bankCardLayout;
    public TextView bankIDTV;
    public TextView accountBankTV;
    public ConstraintLayout onlineLayout;
    public TextView onlineTitle;
    public TextView onlineTV;
    public TextView orderStatusTV;
    public TextView orderSubtitleTV;
    public ConstraintLayout countdownLayout;
    public OTCCountdownTextView countdownTV;
    public TextView orderIdTV;
    public TextView orderDateTV;
    public TextView orderPriceTV;
    public TextView orderVolTV;
    public TextView orderTotalTV;
    public ConstraintLayout merchantHasAppealedLayout;
    public TextView appealReasonTV;
    public TextView orderWarningTV;
    public ConstraintLayout actionLayout;
    /**
     * The two bottom buttons run the same handler; what each one does depends only on the tag set
     * on it.
     */
    public OTCCountdownButton leftActionTV;
    public OTCCountdownButton rightActionTV;
    public ImageView imgChatUnread;
    public TextView tvContact;
    public OTCBuyOrdersPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_otc_buy_orders_layout, null);
    }

    @Override
    public void onContentViewCreated(View containerView) {
        coinIconIV = containerView.findViewById(R.id.coinIconIV);
        coinNameTV = containerView.findViewById(R.id.coinNameTV);
        totalPriceTV = containerView.findViewById(R.id.totalPriceTV);
        payeeTV = containerView.findViewById(R.id.payeeTV);
        bankCardLayout = containerView.findViewById(R.id.bankCardLayout);
        bankIDTV = containerView.findViewById(R.id.bankIDTV);
        accountBankTV = containerView.findViewById(R.id.accountBankTV);
        onlineLayout = containerView.findViewById(R.id.onlineLayout);
        onlineTitle = containerView.findViewById(R.id.onlineTitle);
        onlineTV = containerView.findViewById(R.id.onlineTV);
        orderStatusTV = containerView.findViewById(R.id.orderStatusTV);
        orderSubtitleTV = containerView.findViewById(R.id.orderSubtitleTV);
        countdownLayout = containerView.findViewById(R.id.countdownLayout);
        countdownTV = containerView.findViewById(R.id.countdownTV);
        orderIdTV = containerView.findViewById(R.id.orderIdTV);
        orderDateTV = containerView.findViewById(R.id.orderDateTV);
        orderPriceTV = containerView.findViewById(R.id.orderPriceTV);
        orderVolTV = containerView.findViewById(R.id.orderVolTV);
        orderTotalTV = containerView.findViewById(R.id.orderTotalTV);
        merchantHasAppealedLayout = containerView.findViewById(R.id.merchantHasAppealedLayout);
        appealReasonTV = containerView.findViewById(R.id.appealReasonTV);
        orderWarningTV = containerView.findViewById(R.id.orderWarningTV);
        actionLayout = containerView.findViewById(R.id.actionLayout);
        leftActionTV = containerView.findViewById(R.id.leftActionTV);
        rightActionTV = containerView.findViewById(R.id.rightActionTV);
        imgChatUnread = containerView.findViewById(R.id.imgChatUnread);
        tvContact = containerView.findViewById(R.id.tvContact);
        // The buttons share one handler, so the action comes from each button's tag, not from
        // which button was pressed.
        leftActionTV.setOnClickListener(this::clickBottomActionView);
        rightActionTV.setOnClickListener(this::clickBottomActionView);
        // The unread icon and the contact text both open the chat.
        imgChatUnread.setOnClickListener(this::clickChat);
        tvContact.setOnClickListener(this::clickChat);
        orderIdTV.setOnClickListener(this::clickCopyOrderId);
        merchantHasAppealedLayout.setOnClickListener(this::clickMerchantAppealed);
        onlineLayout.setOnClickListener(this::clickPaymentCode);

        // getIntent() is used without a null check; the requests and dialogs below read the id
        // back as presenter.orderHelper.label.
        presenter = new OTCBuyOrdersPresenter(this, getIntent().getStringExtra("_id"));
        ViewModelProvider provider = AppBootstrap.viewModelProviderForActivity(this);
        OTCOrderInfoViewModel orderInfoViewModel = provider.get(OTCOrderInfoViewModel.class);
        // setSelectedOrder creates the live data; it must exist before observe.
        if (orderInfoViewModel.orderInfoLiveData == null) {
            orderInfoViewModel.orderInfoLiveData = new androidx.lifecycle.MutableLiveData<>();
        }
        orderInfoViewModel.orderInfoLiveData.observe(this, new BuyOrderInfoObserver(this));
        // The refresh, reload and update live data come from getters, so only orderInfoLiveData
        // needs the null guard above.
        orderInfoViewModel.getRefreshLiveData().observe(this, new BuyOrderRefreshObserver2(this));
        orderInfoViewModel.getReloadLiveData().observe(this, new BuyOrderReloadObserver2(this));
        orderInfoViewModel.getUpdateLiveData().observe(this, BuyOrderUpdateObserver.of(this));
        // Loaded after the observers are registered, so the first result is not missed.
        loadOrderInfo();
    }

    /**
     * Requests the order from OTC_BASE_URL by its id; the subscription is bound to the presenter's
     * lifecycle and BuyOrderStateObserver receives the result or error.
     */
    public final void loadOrderInfo() {
        presenter.repository.api.getOrderInfo(ApiPaths.OTC_BASE_URL, presenter.orderHelper.label)
                .as(presenter.bindToLifecycle()).subscribe(new BuyOrderStateObserver(presenter));
    }

    /**
     * The tag holds the action the observer gave the button: 1 cancel, 2 already paid, 4 appeal,
     * 5 remind. Untagged buttons do nothing.
     */
    public void clickBottomActionView(View view) {
        // The tag is cast to int, so it has to be an Integer; other numbers, such as 3, fall
        // through to default and do nothing.
        if (view.getTag() == null) return;
        String orderId = presenter.orderHelper.label;
        switch ((int) view.getTag()) {
            case 1:
                OTCOrderCancelDialog.newInstance(orderId).showDialog(this);
                break;
            case 2:
                OTCPaymentDialog.newInstance(orderId).showDialog(this);
                break;
            case 4:
                OTCOrderAppealDialog.newInstance(orderId).showDialog(this);
                break;
            case 5:
                // The remind action sends its request at once, without a confirmation dialog, and
                // BuyReminderObserver handles the reply.
                presenter.repository.api.sendVoice(ApiPaths.OTC_BASE_URL, orderId)
                        .as(presenter.bindToLifecycle()).subscribe(new BuyReminderObserver(presenter));
                break;
            default:
                break;
        }
    }

    public void clickChat(View view) {
        RouteBuilder builder = Router2.getInstance().newPostcard(OTCChatActivity.class);
        // The chat screen takes the whole order under "_id".
        builder.extras.putSerializable("_id", presenter.orderHelper.order);
        builder.navigateIn(this);
        // The icon switches to the blue drawable as soon as the chat opens, without waiting for
        // anything from the chat screen.
        imgChatUnread.setImageResource(R.drawable.bwic_otc_chat_blue);
    }

    public void clickCopyOrderId(View view) {
        // setText on android.text.ClipboardManager copies plain text, here whatever orderIdTV
        // currently shows.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(TextUtil.getViewString(orderIdTV));
        AppUtils.showToast(AppUtils.getString(R.string.copy_success));
    }

    /** An Alipay or WeChat order: the seller's payment QR code, to scan or save. */
    public void clickPaymentCode(View view) {
        // A tap does nothing until both the order and its pay info have loaded.
        OTCOrderInfoData order = presenter.orderHelper.order;
        OTCPayInfo payInfo = order != null ? order.getPay_info() : null;
        if (payInfo == null) {
            return;
        }
        OTCPaymentCodeDialog dialog = new OTCPaymentCodeDialog();
        Bundle args = new Bundle();
        // Any order for which isAlipay() is false gets the WeChat URL.
        args.putString("url", presenter.orderHelper.isAlipay() ? payInfo.getAlipay_url() : payInfo.getWeixin_url());
        dialog.setArguments(args);
        dialog.showDialog(this);
    }

    public void clickMerchantAppealed(View view) {
        OTCOrderInfoData order = presenter.orderHelper.order;
        // A tap before the order has loaded is ignored.
        if (order != null) {
            OTCAppealReasonDialog.newInstance(order.getAppeal_remark()).showDialog(this);
        }
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
