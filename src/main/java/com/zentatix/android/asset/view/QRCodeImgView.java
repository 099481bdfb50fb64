/*
 * Layout holding a QR code image with coin name and chain labels. Each constructor inflates the
 * same layout and keeps those three views in public fields for callers to fill.
 */
package com.zentatix.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.asset.R;

public class QRCodeImgView extends ConstraintLayout {
    public TextView coinNameView;
    public TextView coinChainView;
    public ImageView qrCodeImage;

    public QRCodeImgView(Context context) {
        super(context);
        initView(context);
    }

    public QRCodeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QRCodeImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this view as root attaches the layout's views as its children, so the
        // findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_qrcode_style_img_layout, this);
        TextView coinTitleView = findViewById(R.id.coinTitleTV);
        qrCodeImage = findViewById(R.id.imageQRCodeIV);
        coinNameView = findViewById(R.id.coinName);
        coinChainView = findViewById(R.id.coinChain);
    }
}
