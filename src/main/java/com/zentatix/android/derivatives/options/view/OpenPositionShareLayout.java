/*
 * Builds a share card for an options position: the constructor inflates its layout, fills the name
 * and profit texts from the item, then starts a reactive chain that loads the invite list. Each
 * step of the chain is a listener object handed this layout, so they all work on its public views
 * and fields. The chain is disposed along with the Context's lifecycle. Capture code polls
 * isAvailable, which only reports the shareReady flag.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;

import app.media.availability.ScanAvailability;
import app.options.listener.ShareBitmapConsumer;
import app.options.listener.ShareCheckFunction;
import app.options.listener.ShareCompleteAction;
import app.options.listener.ShareInviteFunction;
import app.options.listener.ShareQrErrorConsumer;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;
import f.d.a.rebate.api.RebateInviteCodeRepository;
import com.zentatix.android.rebate.data.RebateInviteCodeList;

import io.reactivex.Observable;

/**
 * Share card of one open options position: name and profit, then the invite QR code once the
 * invite list has loaded (the download link's QR code when it fails).
 */
public class OpenPositionShareLayout extends ConstraintLayout implements ScanAvailability {

    /**
     * Created with each card and public, so the listener objects given this layout can reach it.
     */
    public final RebateInviteCodeRepository shareImageBuilder = new RebateInviteCodeRepository();

    public View leftPanel;
    public View rightPanel;
    public View footerLayout;
    public ImageView watermarkImage;
    public ImageView avatarImage;
    public TextView leftLabel;
    public TextView rightLabel;
    public TextView nameText;
    public TextView profitRateText;
    public TextView profitText;

    /** Set once the invite QR step has completed; capture waits for it. */
    public boolean shareReady = false;

    /**
     * A null item leaves the views empty and starts no request, so shareReady stays false.
     * Otherwise the Context must be a LifecycleOwner, or the cast below throws.
     */
    public OpenPositionShareLayout(Context context, OptionsOPTData item) {
        super(context);
        // Inflating with this as the root attaches the layout to the card, which is why the
        // findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.options_open_position_share_layout, this);
        nameText = findViewById(R.id.options_share_name);
        profitRateText = findViewById(R.id.options_share_profit_rate);
        profitText = findViewById(R.id.options_share_profit);
        leftPanel = findViewById(R.id.options_share_left_panel);
        rightPanel = findViewById(R.id.options_share_right_panel);
        footerLayout = findViewById(R.id.options_share_footer);
        watermarkImage = findViewById(R.id.options_share_watermark);
        avatarImage = findViewById(R.id.options_share_avatar);
        leftLabel = findViewById(R.id.options_share_left_label);
        rightLabel = findViewById(R.id.options_share_right_label);

        if (item != null) {
            nameText.setText(item.getName());
            // The rate goes through NumberUtil's percent formatting, while the profit string is
            // shown as it arrives.
            profitRateText.setText(NumberUtil.toPercentDefault(item.getOpen_profit_rate()));
            profitText.setText(item.getOpen_profit());

            // The single seed value only starts the chain; ShareCheckFunction turns it into the
            // invite-list observable.
            Observable<RebateInviteCodeList> invites = Observable.just("0").flatMap(new ShareCheckFunction(this));
            // flatMapMaybe lets each list yield one value or none. Values go to
            // ShareBitmapConsumer, errors go to ShareQrErrorConsumer, and the completion action
            // runs only when the stream ends without error.
            invites.flatMapMaybe(new ShareInviteFunction(this))
                    .doOnComplete(new ShareCompleteAction(this))
                    .as(FragmentUtils.<Bitmap>autoDispose((LifecycleOwner) getContext()))
                    .subscribe(new ShareBitmapConsumer(this), new ShareQrErrorConsumer(this));
        }
    }

    @Override
    public boolean isAvailable() {
        // Reads the flag with no other check, so a card built with a null item is never reported
        // available.
        return shareReady;
    }
}
