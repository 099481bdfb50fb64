/*
 * Draws a row of equally weighted tabs and turns tab clicks into fragment switches inside
 * MainFragment. addTab numbers each tab by its insertion order, and that number is both the index
 * into tabs and the index into MainFragment.tabFragments. When a listener is set, a click casts it
 * to MainFragmentHolder to reach MainFragment, enqueues a FragmentSwitchAction that shows the new
 * tab's fragment and hides the current one, reports a page_load event and moves the selected
 * state. Only currentPosition is kept across saved state, and setCurrentItem selects a tab by
 * simulating a click.
 */
package com.zentatix.android.main.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.main.ac.MainFragment;

import app.account.manager.AccountManager;
import app.fragment.core.FragmentDelegate;
import app.fragment.core.FragmentSwitchAction;
import app.fragment.core.FragmentTransactionHelper;
import f.d.a.n.holder.ValueHolder;
import f.d.a.n.mainfragment.MainFragmentHolder;
import app.main.view.TabItemView;
import app.log.report.LogReporter;
import app.util3.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    /**
     * Holds the tabs in the order they were added, so tabs.get(i) is the tab whose position is i.
     */
    public List<TabItemView> tabs;

    public LinearLayout.LayoutParams tabLayoutParams;
    public LinearLayout tabContainer;

    /**
     * Position of the selected tab, starting at 0; it changes only when a click completes and when
     * state is restored.
     */
    public int currentPosition;

    public OnTabSelectedListener tabSelectedListener;

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new AccelerateDecelerateInterpolator();
        tabs = new ArrayList<>();
        currentPosition = 0;
        setup(context);
    }

    public final void setup(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // Width 0 with weight 1 splits the container's width evenly among the tabs; all tabs share
        // this one params object.
        tabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1;
    }

    public BottomBar addTab(final TabItemView tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing at all, not even a change of selection.
                if (tabSelectedListener == null) {
                    return;
                }
                int position = tab.getTabPosition();
                if (currentPosition == position) {
                    // 重复点击当前TAB时不做处理
                } else {
                    // 选择TAB
                    MainFragmentHolder holder = (MainFragmentHolder) tabSelectedListener;
                    String pageName = null;
                    // Position 4 needs a login, and when checkLoginOrRedirect returns false the
                    // switch is not queued. Example from tab 1: pendingTabSwitch becomes (4, 1)
                    // and a click on tab 1 is posted; the code below still selects tab 4 and sets
                    // currentPosition to 4, so the posted click later finds 1 != 4 and switches
                    // back to tab 1.
                    if (position == 4) {
                        // 钱包TAB需要登录，未登录时切回先前TAB
                        if (AccountManager.getInstance().checkLoginOrRedirect(holder.fragment.getContext())) {
                            MainFragment mainFragment = holder.fragment;
                            MultipleFragment[] fragments = mainFragment.tabFragments;
                            MultipleFragment showFragment = fragments[position];
                            MultipleFragment hideFragment = fragments[currentPosition];
                            FragmentDelegate delegate = mainFragment.helper;
                            FragmentTransactionHelper helper = delegate.transactionHelper;
                            FragmentManager childFragmentManager = delegate.fragment.getChildFragmentManager();
                            // The switch is queued on the helper against the child fragment
                            // manager rather than committed here; the action gets the fragment to
                            // show and the one to hide.
                            helper.enqueueTransaction(childFragmentManager,
                                    new FragmentSwitchAction(helper, childFragmentManager, showFragment, hideFragment));
                        } else {
                            MainFragment mainFragment = holder.fragment;
                            mainFragment.pendingTabSwitch = new ValueHolder(position, currentPosition);
                            mainFragment.bottomBar.setCurrentItem(currentPosition);
                        }
                    } else {
                        MainFragment mainFragment = holder.fragment;
                        MultipleFragment[] fragments = mainFragment.tabFragments;
                        MultipleFragment showFragment = fragments[position];
                        MultipleFragment hideFragment = fragments[currentPosition];
                        FragmentDelegate delegate = mainFragment.helper;
                        FragmentTransactionHelper helper = delegate.transactionHelper;
                        FragmentManager childFragmentManager = delegate.fragment.getChildFragmentManager();
                        helper.enqueueTransaction(childFragmentManager,
                                new FragmentSwitchAction(helper, childFragmentManager, showFragment, hideFragment));
                        // A pending switch is cleared when moving between other tabs but kept when
                        // leaving tab 4, which is what the posted click-back after a refused login
                        // does.
                        if (currentPosition != 4) {
                            holder.fragment.pendingTabSwitch = null;
                        }
                    }
                    // Positions 0 to 4 map to page names for the page_load report; any other
                    // position leaves pageName null, and nothing is reported.
                    if (position == 0) {
                        pageName = "home";
                    } else if (position == 1) {
                        pageName = "markets";
                    } else if (position == 2) {
                        pageName = "trade";
                    } else if (position == 3) {
                        pageName = "contracts";
                    } else if (position == 4) {
                        pageName = "wallets";
                    }
                    if (!TextUtils.isEmpty(pageName)) {
                        LogReporter.getInstance().report("biz", "info",
                                FragmentUtils.createEvent("page_load", pageName));
                    }
                    tab.setSelected(true);
                    // 取消先前TAB选中状态
                    tabs.get(currentPosition).setSelected(false);
                    // 设置当前TAB位置
                    currentPosition = position;
                }
            }
        });
        // The child count before adding is the new tab's position, so tabs added in order get 0,
        // 1, 2 and so on.
        tab.setTabPosition(tabContainer.getChildCount());
        tab.setLayoutParams(tabLayoutParams);
        tabContainer.addView(tab);
        tabs.add(tab);
        return this;
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    /**
     * The click is posted, so it runs after the current message and lets a click handler already
     * in progress finish and update currentPosition first. position must be the index of an added
     * tab, since getChildAt gives null otherwise.
     */
    public void setCurrentItem(final int position) {
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                tabContainer.getChildAt(position).performClick();
            }
        });
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Declares no methods; the click handler casts the listener to MainFragmentHolder, so whatever
     * is set here must be one.
     */
    public interface OnTabSelectedListener {
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState, currentPosition);
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Restore only updates the selected flags on the tab views; no fragment switch is queued
        // and no page_load is reported.
        if (currentPosition != ss.position) {
            tabContainer.getChildAt(currentPosition).setSelected(false);
            tabContainer.getChildAt(ss.position).setSelected(true);
        }
        currentPosition = ss.position;
    }

    /**
     * Parcels the tab position after the superclass state; the Parcel constructor reads it back in
     * that same order, and CREATOR lets the framework rebuild it.
     */
    public static class SavedState extends BaseSavedState {
        public int position;

        public SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel parcel) {
                        return new SavedState(parcel);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
