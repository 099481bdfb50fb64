/*
 * Inflates a share panel into this ConstraintLayout, finds its views, and starts an RxJava chain
 * whose steps and callbacks are separate classes that each receive this layout. The chain is tied
 * to the lifecycle of the hosting context. isAvailable reports the shared flag.
 */
package com.zentatix.android.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.R;

import app.util3.FragmentUtils;
import app.main.view.ShareFlagAction;
import app.main.view.ShareImageConsumer;
import app.main.view.ShareInviteFunction;
import app.main.view.ShareQrConsumer;
import app.main.view.ShareUserFunction;
import app.media.availability.ScanAvailability;
import f.d.a.rebate.api.RebateInviteCodeRepository;

import io.reactivex.Observable;

public class ShareAppLayout extends ConstraintLayout implements ScanAvailability {
    public ImageView iconImage;
    public TextView titleText;
    public ConstraintLayout contentLayout;
    public ConstraintLayout bottomLayout;
    public ImageView closeImage;
    /**
     * Returned by isAvailable; it starts false and nothing in this class sets it.
     */
    public boolean shared = false;
    public final RebateInviteCodeRepository helper = new RebateInviteCodeRepository();

    public ShareAppLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.a_share_layout, this);

        this.iconImage = this.findViewById(R.id.shareIconImage);
        this.titleText = this.findViewById(R.id.shareTitle);
        this.contentLayout = this.findViewById(R.id.shareAppContent);
        this.bottomLayout = this.findViewById(R.id.shareAppBottom);
        this.closeImage = this.findViewById(R.id.shareClose);

        // Starts from the single value "0". flatMapMaybe lets the invite step end empty, and
        // doFinally runs after completion, error or disposal. ShareImageConsumer takes items and
        // ShareQrConsumer takes any error. The context must be a LifecycleOwner, or the cast
        // throws ClassCastException.
        Observable.just("0")
                .flatMap(new ShareUserFunction(this))
                .flatMapMaybe(new ShareInviteFunction(this))
                .doFinally(new ShareFlagAction(this))
                .as(FragmentUtils.bindToLifecycle((LifecycleOwner) this.getContext()))
                .subscribe(new ShareImageConsumer(this), new ShareQrConsumer(this));
    }

    @Override
    public boolean isAvailable() {
        return this.shared;
    }

    /**
     * These constructors skip inflation, so the view fields stay null and no chain starts.
     */
    public ShareAppLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ShareAppLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
