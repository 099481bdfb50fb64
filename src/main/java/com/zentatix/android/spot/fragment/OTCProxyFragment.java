/*
 * Gives no content view (it returns null) and takes no action when content is created or a route
 * arrives; it only fills the MultipleFragment and TradeRouteListener roles.
 */
package com.zentatix.android.spot.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;

import spot.action.TradeRouteListener;

public class OTCProxyFragment extends MultipleFragment implements TradeRouteListener {

    @Override
    public View createContentView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onContentViewCreated(View contentView) {

    }

    @Override
    public void onRoute(MainRouteParams params) {

    }

}
