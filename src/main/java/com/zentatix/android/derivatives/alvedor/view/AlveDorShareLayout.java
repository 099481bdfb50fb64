/*
 * Builds a shareable order card. The constructor that takes an order inflates the card layout and
 * caches its child views in public fields, which the helper functions and consumers read and fill
 * through the reference to this view. It shows the entrance display URL if one is set. When an
 * order is given, it starts two independent lifecycle-bound Rx streams. The first runs
 * ShareUserFunction, then InviteBitmapFunction, then delivers to ShareBitmapConsumer or
 * ShareQrErrorConsumer, with ShareCompleteAction run at the end. The second fetches statistics
 * into ShareDataConsumer. isAvailable only reports the ready flag.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderData;

import app.alvedor.share.ShareBitmapConsumer;
import app.alvedor.share.ShareCompleteAction;
import app.alvedor.share.ShareDataConsumer;
import app.alvedor.share.InviteBitmapFunction;
import app.alvedor.share.ShareQrErrorConsumer;
import app.alvedor.share.ShareUserFunction;
import app.media.availability.ScanAvailability;
import app.util3.FragmentUtils;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import app.network.ApiPaths;
import alvedor.network.AlveDorApiProvider;

import io.reactivex.Observable;

/**
 * ALVEDOR
 */
public class AlveDorShareLayout extends ConstraintLayout implements ScanAvailability {

    public RebateInviteCodeRepository shareHelper = new RebateInviteCodeRepository();
    public AlveDorApiProvider shareTracker = new AlveDorApiProvider();
    /**
     * Starts false and is the sole result of isAvailable. Nothing in this class sets it to true.
     */
    public boolean ready = false;
    public TextView titleTV;
    public TextView priceTV;
    public TextView symbolTV;
    public TextView sideTV;
    public TextView volumeTV;
    public TextView dateTV;
    public TextView timeTV;
    public TextView leftTV;
    public TextView rightTV;
    public ImageView logoIV;
    public TextView nameTV;
    public ConstraintLayout topLayout;
    public ConstraintLayout bottomLayout;
    public ImageView qrIV;
    public TextView urlTV;
    // Statistics rows of the card (order count, interest, subsidies), each with its label.
    public TextView numView;
    public TextView interestView;
    public TextView interestLabel;
    public TextView btcSubsidyView;
    public TextView btcSubsidyLabel;
    public TextView ethSubsidyView;
    public TextView ethSubsidyLabel;
    public TextView usdtSubsidyView;
    public TextView usdtSubsidyLabel;
    // QR corner: the invite QR with its code, or the app download QR in the placeholder.
    public ViewGroup qrContainer;
    public ImageView qrImage;
    public TextView inviteCodeView;
    public ViewGroup qrPlaceholder;
    public ImageView downloadQrView;

    /**
     * The two attribute constructors inflate nothing, so every view field stays null. Only the
     * order constructor produces a filled card.
     */
    public AlveDorShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlveDorShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AlveDorShareLayout(Context context, AlveDorOrderData data) {
        super(context);
        // The layout is inflated into this view, so the findViewById calls below search only this
        // card's children.
        LayoutInflater.from(context).inflate(R.layout.alvedor_layout_share, this);
        titleTV = findViewById(R.id.alvedor_share_title_tv);
        priceTV = findViewById(R.id.alvedor_share_price_tv);
        symbolTV = findViewById(R.id.alvedor_share_symbol_tv);
        sideTV = findViewById(R.id.alvedor_share_side_tv);
        volumeTV = findViewById(R.id.alvedor_share_volume_tv);
        dateTV = findViewById(R.id.alvedor_share_date_tv);
        timeTV = findViewById(R.id.alvedor_share_time_tv);
        leftTV = findViewById(R.id.alvedor_share_left_tv);
        rightTV = findViewById(R.id.alvedor_share_right_tv);
        logoIV = findViewById(R.id.alvedor_share_logo_iv);
        nameTV = findViewById(R.id.alvedor_share_name_tv);
        topLayout = findViewById(R.id.alvedor_share_top_layout);
        bottomLayout = findViewById(R.id.alvedor_share_bottom_layout);
        urlTV = findViewById(R.id.alvedor_share_url_tv);
        qrIV = findViewById(R.id.alvedor_share_qr_iv);
        numView = findViewById(R.id.alvedor_share_num_tv);
        interestView = findViewById(R.id.alvedor_share_interest_tv);
        interestLabel = findViewById(R.id.alvedor_share_interest_label);
        btcSubsidyView = findViewById(R.id.alvedor_share_btc_tv);
        btcSubsidyLabel = findViewById(R.id.alvedor_share_btc_label);
        ethSubsidyView = findViewById(R.id.alvedor_share_eth_tv);
        ethSubsidyLabel = findViewById(R.id.alvedor_share_eth_label);
        usdtSubsidyView = findViewById(R.id.alvedor_share_usdt_tv);
        usdtSubsidyLabel = findViewById(R.id.alvedor_share_usdt_label);
        qrContainer = findViewById(R.id.alvedor_share_invite_layout);
        qrImage = findViewById(R.id.alvedor_share_invite_qr_iv);
        inviteCodeView = findViewById(R.id.alvedor_share_invite_code_tv);
        qrPlaceholder = findViewById(R.id.alvedor_share_download_layout);
        // There is no separate lookup for the download QR. Both downloadQrView and qrIV refer to
        // the same ImageView.
        downloadQrView = qrIV;
        // getEntranceInfo must return non-null here. If the display URL is null or empty, urlTV
        // keeps the layout's own text.
        String entranceUrl = UserService.getInstance().getEntranceInfo().getDisplay_url();
        if (!TextUtils.isEmpty(entranceUrl)) {
            urlTV.setText(entranceUrl);
        }

        // Both network streams start only when an order is passed in.
        if (data != null) {
            // A single seed item starts the chain. Each stage is built with this view so it can
            // reach the cached fields. doFinally runs ShareCompleteAction whether the stream
            // succeeds or fails.
            Observable.just("0")
                    .flatMap(new ShareUserFunction(this))
                    .flatMapMaybe(new InviteBitmapFunction(this))
                    .doFinally(new ShareCompleteAction(this))
                    .as(FragmentUtils.bindLifecycleOwner((LifecycleOwner) getContext()))
                    .subscribe(new ShareBitmapConsumer(this), new ShareQrErrorConsumer(this));
            // This stream runs alongside the QR stream with no ordering between them, so the
            // statistics and the QR image can fill their views in either order.
            shareTracker.api.getStatistics(ApiPaths.host).as(FragmentUtils.bindLifecycleOwner((LifecycleOwner) getContext()))
                    .subscribe(new ShareDataConsumer(this));
        }
    }

    @Override
    public boolean isAvailable() {
        return ready;
    }
}
