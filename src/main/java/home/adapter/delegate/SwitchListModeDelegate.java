/*
 * Binds the HomepageGroupData row as a two-tab layout whose labels come from string resources.
 * When a tab is selected, the presenter rebuilds the list from its last homepage result, using
 * mode 0 for the first tab and 1 for any other.
 */
package home.adapter.delegate;

import androidx.annotation.NonNull;

import app.adapter.provider.ItemProvider;
import app.ui.tab.DefaultTabSelectListener;
import app.ui.tab.SimpleTabEntry;
import app.ui.tab.TabEntry;
import app.common.util.AppUtils;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.tabs.CommonTabLayout;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.HomepageGroupData;
import com.zentatix.android.home.presenter.HomepagePresenter;

import java.util.ArrayList;

/**
 * 首页 列表数据项 provider 实现 - 首页 列表模式切换
 */
public class SwitchListModeDelegate extends ItemProvider {

    @Override
    public int getItemLayoutId() {
        return R.layout.listitem_homepage_switch_listmode_layout;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        return item instanceof HomepageGroupData;
    }

    public HomepagePresenter presenter;

    public SwitchListModeDelegate(HomepagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item, int position) {
        CommonTabLayout tabLayout = (CommonTabLayout) helper.getView(R.id.bwTabLayout);

        // A new two-entry list is built on every bind and handed to the tab layout, together with
        // the delegate's shared listener.
        ArrayList<TabEntry> tabList = new ArrayList<>(2);
        tabList.add(new SimpleTabEntry(AppUtils.getString(R.string.perpetual_markets)));
        tabList.add(new SimpleTabEntry(AppUtils.getString(R.string.btob_hq)));

        tabLayout.setTabData(tabList);

        tabLayout.setOnTabSelectListener(tabSelectListener);
    }

    /**
     * One listener per delegate, shared by every bound row. It reads presenter when a tab is
     * selected, not when the listener is created, so the null check also covers a null constructor
     * argument.
     */
    public DefaultTabSelectListener tabSelectListener = new DefaultTabSelectListener() {

        @Override
        public void onTabSelected(int position, int index) {
            if (null != presenter) {
                int mode = (index == 0) ? 0 : 1;

                presenter.applyHomepageResult(presenter.lastHomepageResult, mode);
            }
        }
    };
}
