/*
 * Builds a share card from a RebateShareInfo: the constructor inflates a layout, binds three child
 * views, sets the title and starts a Glide load into the image view, handing this view and the
 * poster URL to a GlideImageListener. isAvailable reports the public loaded flag, which starts
 * false and is not changed by code in this class.
 */
package com.zentatix.android.rebate.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f.d.a.rebate.model.RebateShareInfo;
import app.rebate.share.GlideImageListener;
import app.media.availability.ScanAvailability;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class InvitationShareView extends ConstraintLayout implements ScanAvailability {
    public static final int DEFAULT_VALUE = 0;
    public ImageView imageView;
    public ImageView iconView;
    public TextView textView;
    public boolean loaded = false;

    public InvitationShareView(Context context, RebateShareInfo info) {
        super(context);
        LayoutInflater.from(context).inflate(2131558861, this);
        textView = findViewById(2131362653);
        iconView = findViewById(2131363277);
        imageView = findViewById(2131362011);

        textView.setText(info.title);
        String posterUrl = info.posterUrl;
        RequestManager rm = Glide.with(context);
        // load the link when present, otherwise the local resource
        Object source = !TextUtils.isEmpty(info.link) ? info.link : Integer.valueOf(info.count);
        rm.asDrawable().load(source)
                .listener(new GlideImageListener(this, posterUrl))
                .into(imageView);
    }

    @Override
    public boolean isAvailable() {
        return loaded;
    }

    /**
     * The attribute-set constructors only call super and inflate nothing, so imageView, iconView
     * and textView stay null.
     */
    public InvitationShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvitationShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
