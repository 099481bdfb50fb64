/*
 * Branding footer view that inflates its layout into itself, shows the given homepage text and
 * draws a QR code for qrContent. Each part keeps its layout default when its argument is null or
 * empty.
 */
package com.zentatix.android.share2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.share2.R;

import app.barcode.QrBitmapFactory;

import app.common.util.AppUtils;

public class BrandLogoLayout extends ConstraintLayout {

    public BrandLogoLayout(Context context, String qrContent, String homePage) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_share_brand_logo_layout, this);
        TextView hpView = ((TextView) findViewById(R.id.tvHomepage));
        ImageView qrView = (ImageView) findViewById(R.id.imgBrandQR);

        if (!TextUtils.isEmpty(homePage)) {
            hpView.setText(homePage);
        }

        if (!TextUtils.isEmpty(qrContent)) {
            // The QR side is 76dp converted to pixels, so it scales with screen density; for
            // example, 228 px at density 3.
            int radius = AppUtils.dpToPx(76.0F);
            Bitmap bitmap = QrBitmapFactory.generateQrBitmap(qrContent, radius);
            qrView.setImageBitmap(bitmap);
        }
    }
}
