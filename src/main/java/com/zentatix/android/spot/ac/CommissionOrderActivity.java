/*
 * Menu screen with a fixed title and three entries, each opening an order list: spot orders in
 * AllTradingOrderActivity, perpetual orders through the /contract/SwapOrderActivity route, and
 * options orders in OptionsOrdersActivity. Clicks reach the handlers through the binding class,
 * and each handler returns early when ViewUtil reports a rapid click.
 */
package com.zentatix.android.spot.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zentatix.android.base.component.activity.basic.BaseActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;
import com.zentatix.android.spot.R;

import app.router.Router2;
import app.router.RouteBuilder;
import app.util2.ViewUtil;

public class CommissionOrderActivity extends BaseActivity {

    @Override
    public View createTitleBar() {
        TitlebarView titlebarView = new TitlebarView(this);
        titlebarView.setTitle(R.string.menu_item_commission_order);
        return titlebarView;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ac_comission_order_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {

    }

    @OnClick(R.id.currencyView)
    public void toCurrency(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance()
                .newPostcard(AllTradingOrderActivity.class)
                .navigateIn(view.getContext());
    }

    @OnClick(R.id.perpetualView)
    public void toPerpetual(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // Unlike the other two entries, which start from the clicked view's context, the perpetual
        // route starts from the application context and passes position 0 in its extras bundle.
        Context applicationContext = getApplicationContext();
        RouteBuilder routeBuilder = Router2.getInstance()
                .buildPostcard("/contract/SwapOrderActivity");
        routeBuilder.extras.putInt("position", 0);
        routeBuilder.navigateIn(applicationContext);
    }

    @OnClick(R.id.optionView)
    public void toOption(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        Router2.getInstance()
                .newPostcard(OptionsOrdersActivity.class)
                .navigateIn(view.getContext());
    }
}
