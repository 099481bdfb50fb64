/*
 * Serves the three pages of the order area: columns supplies the titles and fragments holds the
 * page instances, both filled by initPages in the constructor. Index changes fan out to every
 * page, and refreshPage asks one page to select an inner tab. instantiateItem writes back
 * whichever fragment the manager actually shows, so both calls reach the live pages after a
 * restore.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.market.api2.data.Column;

import app.ui.mvp.IndexChangeListener;
import app.common.util.AppUtils;
import app.derivatives.main.ui.MainPageView;
import app.derivatives.main.ui.TabSelectable;

import java.util.ArrayList;
import java.util.List;

public class SwapOrderFragmentPagerAdapter extends FragmentPagerAdapter implements IndexChangeListener {
    public List<Column> columns = new ArrayList<>();
    public List<MainPageView> fragments = new ArrayList<>();

    public SwapOrderFragmentPagerAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // initPages appends rather than replaces, so each extra call adds three more columns and
        // pages and raises getCount.
        initPages();
    }

    @Override
    public void onIndexChanged(int index) {
        // Every page gets the same index, in list order.
        for (IndexChangeListener view : fragments) {
            view.onIndexChanged(index);
        }
    }

    public void refreshPage(int index, int position) {
        // An index outside 0 to size-1 is ignored. The position is passed unchecked to the page's
        // selectTab.
        if (fragments != null && fragments.size() > index && index >= 0) {
            TabSelectable fragment = fragments.get(index);
            if (fragment != null) {
                fragment.selectTab(position);
            }
        }
    }


    public final void initPages() {
        // All three columns carry position 0, which getPageTitle passes to String.format. A title
        // containing a placeholder would show 0, and a plain title comes back unchanged.
        columns.add(new Column("0", 0, AppUtils.getString(2131822037)));
        columns.add(new Column("1", 0, AppUtils.getString(2131822036)));
        columns.add(new Column("2", 0, AppUtils.getString(2131822035)));

        fragments.add(new SwapOpenPositionsOrderFragment());
        fragments.add(new SwapPendingOrderFragment());
        fragments.add(new SwapPersonalAssetsListFragment());
    }

    @Override
    public int getCount() {
        if (columns == null) {
            return 0;
        }
        return columns.size();
    }

    @Override
    public @NonNull
    Fragment getItem(int position) {
        // getCount reads columns while the pages come from fragments. Both hold three entries
        // after initPages, so each valid position finds a page.
        if (position < fragments.size()) {
            return (Fragment) fragments.get(position);
        }
        return null;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass first looks for a fragment already attached for this position and calls
        // getItem only when there is none.
        Object item = super.instantiateItem(container, position);
        // A page restored by the fragment manager replaces the instance created in initPages.
        if (position < fragments.size() && item instanceof MainPageView) {
            fragments.set(position, (MainPageView) item);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (columns == null) {
            return "";
        }
        Column sm = columns.get(position);
        return String.format(sm.getName(), sm.getPosition());
    }
}
