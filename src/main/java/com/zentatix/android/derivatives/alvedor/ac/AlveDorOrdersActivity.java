/*
 * Hosts the pending and history order lists in one container and switches between them with a
 * radio group of tabs. onContentViewCreated registers the tab listener, builds both fragments with
 * their argument bundles and loads them into fl_content together. onCheckedChanged then shows the
 * chosen fragment and hides the other. A tap on the title bar close view finishes the activity.
 */
package com.zentatix.android.derivatives.alvedor.ac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorHistoryOrderFragment;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorPendingOrderFragment;

public class AlveDorOrdersActivity extends MultipleFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(2131363591)
    public RadioGroup tabsRadioGroup;

    @BindView(2131362450)
    public ImageView filterIV;

    /**
     * Bound to both the close and the filter views. Only a view whose id is id_title_bar_close
     * finishes the activity, and any other id passes through with no action.
     */
    @OnClick({2131363652, 2131362450})
    public void clickTitlebarView(View v) {
        int viewId = v.getId();
        if (viewId == R.id.id_title_bar_close) {
            super.finish();
        }
    }

    /**
     * Both fragments stay null until onContentViewCreated runs, and onCheckedChanged depends on
     * them being set by then.
     */
    public AlveDorPendingOrderFragment pendingOrderFragment;
    public AlveDorHistoryOrderFragment historyOrderFragment;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_wellmaker_orders, null);
    }

    /***
     * 根据切换状态 显示/隐藏 对应的fragment
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both tab branches set the filter icon to INVISIBLE, so it stays hidden on either tab. A
        // checkedId that matches neither tab changes nothing.
        if (checkedId == R.id.id_tab_alvedor_orders_pending) {
            showHideFragment(pendingOrderFragment, historyOrderFragment);
            filterIV.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.id_tab_alvedor_orders_history) {
            showHideFragment(historyOrderFragment, pendingOrderFragment);
            filterIV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onContentViewCreated(View v) {
        tabsRadioGroup.setOnCheckedChangeListener(this);

        pendingOrderFragment = new AlveDorPendingOrderFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("_id", "");
        // "from" is 1 here, while AlveDorFragmentPagerAdapter gives the same fragment class 0.
        // The history fragment gets no "from".
        bundle1.putInt("from",1);
        pendingOrderFragment.setArguments(bundle1);

        historyOrderFragment = new AlveDorHistoryOrderFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("_id", "");
        historyOrderFragment.setArguments(bundle2);

        // Both fragments go into fl_content in one call, so a tab switch only shows one and hides
        // the other instead of creating a fragment each time.
        loadMultiRootFragment(R.id.fl_content, 0, pendingOrderFragment, historyOrderFragment);
    }
}
