/*
 * Sends kline chart updates to one of two targets, chosen by the orientation field. In landscape
 * it drives the embedded LandscapeView's kline view, adapter, title and progress view directly. In
 * portrait it forwards the same data to the host through the KLineView interface, which the chart
 * view's context is cast to. onConfigurationChanged and setOrientation write the orientation
 * field. A configuration change shows or hides the landscape view, then reapplies the main, volume
 * and sub index settings from the host's index provider.
 */
package app.market.landscape;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.home.chart.ChartDataSet;
import app.market.kline.index.IndexConfig;
import app.market.kline.view.IndexProvider;
import app.market.kline.view.KLineView;
import app.market.ui.CoinViewHelper;
import app.util3.FragmentUtils;
import app.util2.NumberUtil;

import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.klinechart.KLineChartView;
import com.zentatix.android.klinechart.draw.Status;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.data.KLineData;
import com.zentatix.android.market.data.KLineIndexData;
import com.zentatix.android.market.view.LandscapeTimeTabsLayout;
import com.zentatix.android.market.view.LandscapeTitleLayout;
import com.zentatix.android.market.view.LandscapeView;

public class LandscapeKLineController {

    public KLineChartView chartView;
    public ProgressImageView progressView;
    public LandscapeView landscapeView;

    /**
     * Starts as portrait, so until onConfigurationChanged or setOrientation runs, every update
     * goes to the host.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * getChartPresenter runs during construction, so the chart view's context must already
     * implement KLineView and its getIndexMode must be non-null here. Its market source becomes
     * the landscape view's index provider.
     */
    public LandscapeKLineController(KLineChartView chartView,
                                    ProgressImageView  progressView,
                                    LandscapeView landscapeView) {
        this.chartView = chartView;
        this.progressView = progressView;
        this.landscapeView = landscapeView;

        landscapeView.setKlineIndexProvider(getChartPresenter().getMarketSource());
    }

    /**
     * Turns the main index into a chart status. Visible index 20 gives MA and visible 21 gives
     * BOLL; a hidden index or any other number gives NONE. Example: index 21 with isVisible false
     * yields NONE, which is sent to whichever view is active. A null indexData changes nothing.
     */
    public void updateMainIndex(KLineIndexData indexData) {
        if (indexData != null) {
            Status status = Status.NONE;
            if (indexData.isVisible()) {
                if (indexData.getIndex() == 20) {
                    status = Status.MA;
                } else if (indexData.getIndex() == 21) {
                    status = Status.BOLL;
                }
            }

            if (isLandscape()) {
                landscapeView.klineView.setMainStatus(status);
            } else {
                getHostActivity().setStatus(status);
            }
        }
    }

    /**
     * Turns the sub index into a child draw slot: visible 31, 32 and 33 map to 0, 1 and 2, while a
     * hidden index or any other number gives -1. In landscape, -1 hides the child drawing. In
     * portrait, -1 goes to setTimeType like any other value.
     */
    public void updateChildIndex(KLineIndexData indexData) {
        if (indexData != null) {
            int childDraw = -1;
            if (indexData.getIndex() == 31) {
                if (indexData.isVisible()) {
                    childDraw = 0;
                }
            } else if (indexData.getIndex() == 32) {
                if (indexData.isVisible()) {
                    childDraw = 1;
                }
            } else if (indexData.getIndex() == 33) {
                if (indexData.isVisible()) {
                    childDraw = 2;
                }
            }

            if (isLandscape()) {
                if (childDraw < 0) {
                    landscapeView.klineView.hideChildDraw();
                } else {
                    landscapeView.klineView.setChildDraw(childDraw);
                }
            } else {
                getHostActivity().setTimeType(childDraw);
            }
        }
    }

    /**
     * Acts only on index 30. Its visibility shows or hides the volume in landscape, or is passed
     * as a boolean to the host in portrait; every other index is ignored.
     */
    public void updateVolumeIndex(KLineIndexData indexData) {
        if (indexData != null && indexData.getIndex() == 30) {
            if (isLandscape()) {
                if (indexData.isVisible()) {
                    landscapeView.klineView.showVolume();
                } else {
                    landscapeView.klineView.hideVolume();
                }
            } else {
                getHostActivity().setVolumeVisible(indexData.isVisible());
            }
        }
    }

    /**
     * Casts the chart view's context on each call; if that context does not implement KLineView, a
     * ClassCastException is thrown.
     */
    public final KLineView getHostActivity() {
        return (KLineView) this.chartView.getContext();
    }

    /**
     * Returns the adapter of whichever layout the orientation field currently selects.
     */
    public ChartDataSet getKLineAdapter() {
        if (isLandscape()) {
            return landscapeView.getKLineChartAdapter();
        }
        return getHostActivity().getChartConfig();
    }

    /**
     * Re-read from the host on every call rather than cached; refreshKLine and refreshIndexes
     * check it for null before use.
     */
    public final IndexProvider getChartPresenter() {
        return getHostActivity().getIndexMode();
    }

    public boolean isLandscape() {
        return this.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * getSize supplies the price precision and getStartIndex the volume precision. mainDrawLine
     * stays false when data is null. In landscape, the changes sit between beginUpdate and
     * endUpdate. With data, the entries replace the adapter's contents and the view jumps to the
     * latest. Without data, the adapter is cleared. Portrait hands everything, including a null
     * data, to showKLine.
     */
    public void refreshKLine(KLineData data) {
        if (getChartPresenter() != null) {
            int pricePrecision = getChartPresenter().getSize();
            int volumePrecision = getChartPresenter().getStartIndex();
            boolean mainDrawLine = false;
            if (data != null) {
                mainDrawLine = getChartPresenter().isVisible(data.getType());
            }

            if (isLandscape()) {
                landscapeView.klineView.beginUpdate();
                landscapeView.klineView.setValuePrecision(pricePrecision);
                landscapeView.klineView.setVolumePrecision(volumePrecision);
                landscapeView.klineView.setMainDrawLine(mainDrawLine);
                if (data != null) {
                    landscapeView.chartAdapter.setData(data.getEntitys());
                    landscapeView.chartAdapter.notifyDataChanged();
                    landscapeView.klineView.showLatest();
                } else {
                    landscapeView.chartAdapter.clear();
                }
                landscapeView.klineView.endUpdate();
            } else {
                getHostActivity().showKLine(data, pricePrecision, volumePrecision, mainDrawLine);
            }
        }
    }

    /**
     * In landscape, a non-null coin fills price, high, low and volume using pricePrecision and
     * volumePrecision. The secondary price always uses two decimals, and the volume is converted
     * with volumeUnit before formatting. A null coin leaves the title as it was. In portrait, only
     * the coin is forwarded and the other arguments are unused.
     */
    public void updateTitle(CoinData coin, int pricePrecision, int volumePrecision, String volumeUnit) {
        if (isLandscape()) {
            LandscapeTitleLayout titleLayout = landscapeView.titleLayout;
            if (coin != null) {
                titleLayout.priceView.setText(NumberUtil.formatPrice(coin.getTrade(), pricePrecision));
                CoinViewHelper.bindTradeColor(titleLayout.priceView, coin);
                titleLayout.secondaryPriceView.setText(FragmentUtils.formatNumber(coin.getTrade(), 2, true));
                CoinViewHelper.bindChangeDefault(titleLayout.changeView, coin);
                titleLayout.highView.setText(NumberUtil.formatPrice(coin.getHigh_24(), pricePrecision));
                titleLayout.lowView.setText(NumberUtil.formatPrice(coin.getLow_24(), pricePrecision));
                String volume = NumberUtil.formatAmount(FragmentUtils.convertVolume(coin.getVolume_24(), volumeUnit), volumePrecision);
                titleLayout.volumeView.setText(volume);
            }
        } else {
            getHostActivity().setCoin(coin);
        }
    }

    /**
     * In landscape, an enabled config adds its handler to the adapter and a disabled one replaces
     * the last handler with it. A null adapter, a null config or a config without a handler is
     * ignored. Portrait forwards the config even when it is null.
     */
    public void applyChartEvent(IndexConfig indexConfig) {
        if (isLandscape()) {
            ChartDataSet adapter = landscapeView.chartAdapter;
            if (adapter == null || indexConfig == null) {
                return;
            }
            if (indexConfig.handler != null) {
                if (indexConfig.enabled) {
                    adapter.add(indexConfig.handler);
                } else {
                    adapter.replaceLast(indexConfig.handler);
                }
            }
        } else {
            getHostActivity().setIndexConfig(indexConfig);
        }
    }

    /**
     * Picks the title by market type. Spot puts the quote asset in symbolView and " /" plus the
     * base asset in pairView, using "-" for an empty value. Example: an empty quote and base X
     * show "-" and " /X". Options shows the parsed short name plus dir name, and swap shows the
     * raw name; both hide pairView. Any other type leaves the title untouched.
     */
    public void updateSymbolTitle(MarketData marketData) {
        if (isLandscape()) {
            LandscapeTitleLayout titleLayout = landscapeView.titleLayout;
            if (marketData != null) {
                if (CoinViewHelper.isType(marketData, "spot")) {
                    String quoteAsset = marketData.getQuote_asset();
                    String symbolText = TextUtils.isEmpty(quoteAsset) ? "-" : quoteAsset;
                    titleLayout.symbolView.setText(symbolText);
                    String baseAsset = marketData.getBase_asset();
                    String pairText = !TextUtils.isEmpty(baseAsset) ? String.format(" /%s", baseAsset) : "-";
                    titleLayout.pairView.setText(pairText);
                    titleLayout.pairView.setVisibility(View.VISIBLE);
                } else if (CoinViewHelper.isType(marketData, "options")) {
                    OptionsName name = FragmentUtils.parseOptionsName(marketData.getName());
                    String title = name.getShortName() + name.getDirName();
                    titleLayout.symbolView.setText(title);
                    titleLayout.pairView.setVisibility(View.GONE);
                } else if (CoinViewHelper.isType(marketData, "swap")) {
                    String name = marketData.getName();
                    titleLayout.symbolView.setText(name);
                    titleLayout.pairView.setVisibility(View.GONE);
                }
            }
        } else {
            getHostActivity().setMarketData(marketData);
        }
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Stored before anything else so that isLandscape, used inside refreshIndexes below,
        // already reflects the new orientation.
        orientation = newConfig.orientation;
        // The holder captures the current index provider; the orientation passed to it is not
        // stored.
        ChartStateHolder holder = new ChartStateHolder(orientation, getChartPresenter());
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeView.setVisibility(View.VISIBLE);

            if (holder.presenter != null) {
                LandscapeTimeTabsLayout tabs = landscapeView.timeTabsLayout;
                // getEndIndex maps to one of eleven tabs: -1 first, 4 second, 5 third, 6 fourth, 2
                // fifth, 1 sixth, 7 to 10 seventh to tenth, and 3 eleventh. Any other value passes
                // null as the tab.
                int timeType = holder.presenter.getEndIndex();
                // Select the tab matching the current time type
                tabs.selectTab(timeType, timeType == -1 ? tabs.firstTab
                        : timeType == 4 ? tabs.secondTab
                        : timeType == 5 ? tabs.thirdTab
                        : timeType == 6 ? tabs.fourthTab
                        : timeType == 2 ? tabs.fifthTab
                        : timeType == 1 ? tabs.sixthTab
                        : timeType == 7 ? tabs.seventhTab : timeType == 8 ? tabs.eighthTab : timeType == 9 ? tabs.ninthTab : timeType == 10 ? tabs.tenthTab : timeType == 3 ? tabs.eleventhTab : null, true);
                // Collapsing the options layout and refreshing the provider happen only when a
                // provider exists. refreshIndexes runs regardless, but it does nothing without a
                // provider and market source.
                landscapeView.optionsLayout.collapse();
                holder.presenter.refresh();
            }
            refreshIndexes();
        } else {
            landscapeView.setVisibility(View.GONE);

            // Portrait hides the landscape view and gives the host the holder as its period
            // listener, even when the holder's provider is null.
            getHostActivity().setPeriodListener(holder);
            refreshIndexes();
        }
    }

    /**
     * Records the value and requests the matching screen orientation from the context, which must
     * be an Activity. Any value other than landscape requests portrait. Showing and hiding the
     * landscape view happens in onConfigurationChanged, not here.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (this.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity)this.chartView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ((Activity) this.chartView.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only the progress view for the current orientation is shown or hidden; the other one keeps
     * whatever state it had.
     */
    public void setProgressVisible(boolean visible) {
        if (isLandscape()) {
            if (visible) {
                landscapeView.progressView.show();
            } else {
                landscapeView.progressView.hide();
            }
        } else {
            if (visible) {
                progressView.show();
            } else {
                progressView.hide();
            }
        }
    }

    /**
     * Applies the main, volume and sub indexes from the market source's indexGroup in that order.
     * The provider and market source are fetched again for each step, and nothing happens if
     * either is null.
     */
    public void refreshIndexes() {
        if (getChartPresenter() != null && getChartPresenter().getMarketSource() != null) {
            updateMainIndex(getChartPresenter().getMarketSource()
                    .indexGroup.getMainIndex());
            updateVolumeIndex(getChartPresenter().getMarketSource()
                    .indexGroup.getVolIndex());
            updateChildIndex(getChartPresenter().getMarketSource()
                    .indexGroup.getSubIndex());
        }
    }

    /**
     * Holds the index provider captured at an orientation change and is handed to the host as its
     * period listener. The mode argument is accepted but not kept.
     */
    public class ChartStateHolder {
        public IndexProvider presenter;

        public ChartStateHolder(int mode, IndexProvider presenter) {
            this.presenter = presenter;
        }
    }
}
