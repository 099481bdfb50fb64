/*
 * Supplies the pages of a market details screen, an entrust-order page and a deal-order page, and
 * relays market callbacks to them. Tab titles come from a string array. The constructor builds the
 * page fragments and passes each one the presenter's symbol and multiple text as arguments. Every
 * symbol change, refresh or market data update is forwarded, in list order, to each fragment held.
 * instantiateItem keeps that list pointing at the fragments the pager actually uses.
 */
package com.zentatix.android.market.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.fragment.DetailsDealOrderFragment;
import com.zentatix.android.market.fragment.DetailsEntrustOrderFragment;
import com.zentatix.android.market.presenter.MarketDetailsPresenter;

import app.market.listener.MarketCallback;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailsPageAdapter extends FragmentPagerAdapter implements MarketCallback {

    public String pageType;
    public List<Column> columns = new ArrayList<>();
    /**
     * Holds Fragment objects under the MarketCallback type, and a page's position indexes both
     * this list and columns.
     */
    public List<MarketCallback> fragments = new ArrayList<>();

    public MarketDetailsPageAdapter(Context ctx, @NonNull FragmentManager fm, MarketDetailsPresenter presenter) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageType = pageType;

        String asset = presenter.getSymbol();
        String type = presenter.getMultipleText();

        String[] orders = ctx.getResources().getStringArray(R.array.market_details_orders);
        if (orders != null) {
            // Each entry of the string array becomes a column whose id is its index as text, so
            // the array order must match the order in which fragments are added: entrust first,
            // deal second.
            for (int i = 0; i < orders.length; i++) {
                Column column = new Column(String.valueOf(i), i, orders[i]);
                columns.add(column);
            }
        }

        Fragment entrustOrderFragment = new DetailsEntrustOrderFragment();
        // Reuses any arguments already attached and otherwise starts a new bundle; both pages
        // receive the same asset and type keys.
        Bundle entrustArgs = entrustOrderFragment.getArguments();
        if (entrustArgs == null)
            entrustArgs = new Bundle();
        entrustArgs.putString("asset", asset);
        entrustArgs.putString("type", type);
        // The raw List cast that follows lets a Fragment enter the MarketCallback list without a
        // compile-time check, and the forwarding loops cast each element to MarketCallback as they
        // iterate.
        entrustOrderFragment.setArguments(entrustArgs);
        ((List) fragments).add(entrustOrderFragment);

        Fragment dealOrderFragment = new DetailsDealOrderFragment();
        Bundle dealArgs = dealOrderFragment.getArguments();
        if (dealArgs == null)
            dealArgs = new Bundle();
        dealArgs.putString("asset", asset);
        dealArgs.putString("type", type);
        dealOrderFragment.setArguments(dealArgs);
        ((List) fragments).add(dealOrderFragment);
    }

    @Override
    public void onSymbolChanged(String asset, String type) {
        for (MarketCallback fm : fragments)
            fm.onSymbolChanged(asset, type);
    }

    @Override
    public void onRefresh() {
        for (MarketCallback fm : fragments)
            fm.onRefresh();
    }

    @Override
    public int getCount() {
        // The page count follows the titles, not the fragment list.
        return columns == null ? 0 : columns.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position < fragments.size() ? (Fragment) fragments.get(position) : null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter can return a fragment the FragmentManager already holds instead of
        // the one getItem built, for example after state is restored. Storing it here makes later
        // callbacks reach the fragment on screen.
        Object item = super.instantiateItem(container, position);
        if (position < fragments.size() && item instanceof MarketCallback)
            ((List) fragments).set(position, item);
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns == null ? "" : columns.get(position).getName();
    }

    @Override
    public void onMarketData(MarketData marketData) {
        for (MarketCallback fm : fragments)
            fm.onMarketData(marketData);
    }

    /**
     * The screen is closing: no further symbol, refresh or market callbacks reach the pages.
     */
    public void release() {
        fragments.clear();
    }
}
