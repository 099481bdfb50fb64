/*
 * Keeps references to the AlveDor trading page's views and pushes keyboard, condition, symbol and
 * price-limit updates into them. The constructor only builds the hint-message stub holder. Every
 * other field is public and left for callers to assign. Each data method checks the views it
 * touches for null and skips any that are missing. As a keyboard listener, it pushes the app bar
 * by a nested pre-scroll when the keyboard opens, so the anchor view stays in sight.
 */
package app.alvedor.share;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.R;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.derivatives.alvedor.adapter.AlveDorFragmentPagerAdapter;
import com.zentatix.android.derivatives.alvedor.data.MPPriceLimitData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorConditionData;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorPendingOrderFragment;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPendingOrderPresenter;
import com.zentatix.android.derivatives.alvedor.view.MPKlineTipbarLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorBuySellLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorFilterOrderView;
import com.zentatix.android.derivatives.alvedor.view.AlveDorHeaderLayout;
import com.zentatix.android.derivatives.alvedor.view.AlveDorTitleLayout;
import com.zentatix.android.klinechart.KLineChartView;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.keyboard.SoftKeyboardMonitor;
import app.base.textwatch.ViewStubHolder;
import app.home.chart.ChartDataSet;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;

/**
 * Holds the AlveDor page views and pushes condition, symbol and price data into them. Only the
 * hint stub is set here; every other field may still be null, so each method checks before use.
 */
public class AlveDorPageBinder implements SoftKeyboardMonitor.KeyboardListener {

    public AppBarLayout appBar;
    public View anchorView;
    public CoordinatorLayout coordinator;
    public BWTabLayout tabLayout;
    public ViewPager viewPager;
    public AlveDorTitleLayout titleLayout;
    public AlveDorFragmentPagerAdapter pagerAdapter;

    public KLineChartView klineChart;
    public ViewStubHolder stubHolder;      //懒加载holder
    public MPKlineTipbarLayout klineTipbar;
    public LifecycleContext config;
    public ChartDataSet dataHolder;
    public AlveDorHeaderLayout headerLayout;
    public AlveDorBuySellLayout buySellLayout;
    public TextView tipText;
    public AlveDorFilterOrderView filterOrderView;
    public View divider;

    /**
     * The passed view must contain the vs_hint_message ViewStub, since the constructor casts that
     * lookup for the stub holder.
     */
    public AlveDorPageBinder(View view) {
        stubHolder = new ViewStubHolder((ViewStub) view.findViewById(R.id.vs_hint_message));
    }

    @Override
    public void onKeyboardStateChanged(boolean shown, int heightDiff, int screenHeight) {
        // Only anchorView is checked; appBar, its CoordinatorLayout behavior and coordinator must
        // already be set before the keyboard is shown.
        if (anchorView == null) {
            return;
        }
        // Hiding the keyboard does nothing, so the app bar is not scrolled back here.
        if (shown) {
            int[] coordinates = new int[2];
            anchorView.getLocationOnScreen(coordinates);
            // The offset is the anchor's on-screen top minus the keyboard height difference. For
            // example, top 1200 with heightDiff 800 gives 400; top 300 gives -500.
            int offset = coordinates[1] - heightDiff;
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            // The offset goes to the app bar behavior as the vertical dy of a touch-type (0)
            // nested pre-scroll, with a throwaway consumed array.
            behavior.onNestedPreScroll(coordinator, appBar, anchorView, 0, offset, new int[]{0, 0}, 0);
        }
    }

    //设置交易条件
    public void setCondition(AlveDorConditionData condition) {
        // The same condition goes to both the buy and sell sides, and a missing side is skipped.
        if (buySellLayout != null) {

            if (buySellLayout.buyLayout != null) {
                buySellLayout.buyLayout.updateCondition(condition);
            }

            if (buySellLayout.sellLayout != null) {
                buySellLayout.sellLayout.updateCondition(condition);
            }

        }
    }

    //选择交易对
    public void setSymbol(String symbol) {
        if (pagerAdapter != null) {
            // Each fragment's presenter gets the new symbol before it reloads, so the reload uses
            // that symbol. Fragments whose presenter is still null are neither updated nor
            // reloaded.
            for (AlveDorPendingOrderFragment fragment : pagerAdapter.fragments) {
                AlveDorPendingOrderPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.symbol = symbol;
                    presenter.loadPendingOrders();
                }
            }
        }
    }

    //显示价格区间
    public void showPriceLimit(MPPriceLimitData limit) {
        if (headerLayout != null) {
            // A null limit shows the "--" placeholder. In both branches, both price views must
            // exist, or neither is changed.
            if (limit == null) {
                if (headerLayout.buyingPriceTV != null && headerLayout.sellPriceTV != null) {
                    headerLayout.buyingPriceTV.setText("--");
                    headerLayout.sellPriceTV.setText("--");
                }
            } else if (headerLayout.buyingPriceTV != null && headerLayout.sellPriceTV != null) {
                headerLayout.buyingPriceTV.setText(limit.getMinBuyPrice());
                headerLayout.sellPriceTV.setText(limit.getMaxSellPrice());
            }
        }
    }

    //显示交易对数据
    public void showSymbol(AlveDorSymbolData symbolData) {
        if (buySellLayout != null) {
            if (buySellLayout.buyLayout != null) {
                buySellLayout.buyLayout.updateSymbol(symbolData);
            }
            if (buySellLayout.sellLayout != null) {
                buySellLayout.sellLayout.updateSymbol(symbolData);
            }
        }

        // symbolData itself is not null-checked, so a null here throws once the header layout or
        // tipbar is set.
        if (headerLayout != null) {
            String quote = symbolData.getQuote_asset();
            if (headerLayout.volumeTitle != null) {
                // The volume title fills a string-resource format with another resource string and
                // the symbol's quote asset.
                headerLayout.volumeTitle.setText(AppUtils.formatString(2131821988, AppUtils.getString(2131821057), quote));
            }
        }

        if (klineTipbar != null) {
            String quote = symbolData.getQuote_asset();
            if (klineTipbar.tipText != null) {
                // The tipbar text fills its format with the quote asset and a "--" placeholder for
                // the value.
                klineTipbar.tipText.setText(AppUtils.formatString(2131820890, quote, "--"));
            }
        }
    }


}
