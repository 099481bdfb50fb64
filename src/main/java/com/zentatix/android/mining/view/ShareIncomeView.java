/*
 * Builds a shareable card of mining income from HomepageMiningInfoData. The data constructor
 * inflates the layout, fills in the mined amount in WELL, the dollar price and the percentage
 * change, and picks a background image by app locale. The two attribute-set constructors inflate
 * nothing, so their view fields stay null, and passing null data likewise leaves the view empty.
 */
package com.zentatix.android.mining.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.R;
import com.zentatix.android.home.data.HomepageMiningInfoData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import locale.manager.LocaleManager;

import java.util.Locale;

public class ShareIncomeView extends ConstraintLayout {
    public ImageView backgroundView;
    public TextView excavatedText;
    public TextView priceText;
    public TextView degreeText;

    public ShareIncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareIncomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareIncomeView(Context context, HomepageMiningInfoData data) {
        super(context);
        if (data != null) {
            LayoutInflater.from(context).inflate(R.layout.layout_income_share_drco, this);

            backgroundView = this.findViewById(R.id.image_view_bacground);
            excavatedText = this.findViewById(R.id.text_view_value_amount);
            priceText = this.findViewById(R.id.text_view_price);
            degreeText = this.findViewById(R.id.text_view_degree);
            excavatedText.setText(AppUtils.formatTwoArgString(data.getExcavated(), "WELL"));
            // Puts a dollar sign in front of the price as given; for example, 1.5 becomes "$1.5".
            priceText.setText(String.format("$%1$s", data.getPrice()));
            // The text color comes from NumberUtil's trend color for the same change value, so it
            // is set even when the text shows "--".
            int degreeTextColor = NumberUtil.getTrendColorByDirection(data.getIncr_degree());
            degreeText.setTextColor(degreeTextColor);
            // A change of exactly 0 shows "--" instead of a formatted zero. Other values are
            // divided by 100 and then formatted with a precision of 2; for example, 1234 becomes
            // 12.34.
            if (data.getIncr_degree() == 0) {
                degreeText.setText("--");
            } else {
                degreeText.setText(NumberUtil.formatFloat(data.getIncr_degree() / 100f, 2, true, true));
            }

            // Pick the localized background; English is the default.
            Locale locale = LocaleManager.getInstance().getLocale();
            // zh-CN selects the CN image and zh-HK selects the HK image. en-US, any other locale
            // such as zh-TW, and a null locale all keep the English image.
            int name = R.drawable.drc_en;
            if (locale != null) {
                if (TextUtils.equals(locale.getLanguage(), "zh") && TextUtils.equals(locale.getCountry(), "CN")) {
                    name = R.drawable.drc_cn;
                } else if (TextUtils.equals(locale.getLanguage(), "en") && TextUtils.equals(locale.getCountry(), "US")) {
                } else if (TextUtils.equals(locale.getLanguage(), "zh") && TextUtils.equals(locale.getCountry(), "HK")) {
                    name = R.drawable.drc_hk;
                }
            }

            backgroundView.setBackgroundResource(name);
        }
    }
}
