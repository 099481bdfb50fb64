/*
 * Deprecated header bar for spot trading. It inflates its layout and routes the OTC button to the
 * OTC main activity. The whole bar is shown only when OTC is enabled, and that is checked once at
 * construction.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.otc.ac.OTCMainActivity;
import com.zentatix.android.spot.R;

import app.router.Router2;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

@Deprecated
public class SpotTradingTabLayout extends ConstraintLayout implements View.OnClickListener {

    public TextView otcButton;

    public SpotTradingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpotTradingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are ignored, so the activity is not
        // opened twice.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == otcButton) {
            Router2.getInstance()
                    .newPostcard(OTCMainActivity.class)
                    .navigateIn(getContext());
        }
    }

    public final void initView(Context context) {
        ViewUtil.inflateView(context, R.layout.layout_spot_trading_tab, this);
        TextView tabText = findViewById(R.id.currency_pair_name);
        otcButton = findViewById(R.id.otc_button);
        View starButton = findViewById(R.id.add_button);
        otcButton.setOnClickListener(this);
        // Visibility is decided only here, so a later change to the OTC setting does not affect a
        // bar already built.
        setVisibility(FragmentUtils.isOtcEnabled() ? VISIBLE : GONE);
    }
}
