/*
 * Filter bar above an options list with three dropdowns: expiry date, direction (bullish, bearish
 * or both) and leverage range. Each click handler builds or reuses its popup and marks the entry
 * that matches the current filter in the list fragment's presenter. It then shows the popup below
 * this bar and switches that control to its open look. onDismiss is shared by all three popups and
 * resets every control to the closed look. The observer passed to setOptionsListDateObserver must
 * be an OptionsListFragment, since the handlers cast it to read the presenter's filters.
 */
package com.zentatix.android.derivatives.options.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.options.data.LeverageIntervalData;
import com.zentatix.android.derivatives.options.data.PWDirectionItem;
import com.zentatix.android.derivatives.options.data.PWExpiryDateItem;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;

import app.common.util.AppUtils;
import app.options.listener.OptionsDirectionListener;
import app.options.listener.OptionsExpiryDateListener;
import app.options.listener.OptionsLeverageListener;
import app.options.listener.OptionsListDateObserver;
import derivatives.options.popup.DirectionPopupWindow;
import derivatives.options.popup.ExpiryDatePopupWindow;
import derivatives.options.popup.LeveragePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class OptionsTimeFilterLayout extends ConstraintLayout implements PopupWindow.OnDismissListener, OptionsDirectionListener, OptionsExpiryDateListener, OptionsLeverageListener {
    @BindView(R.id.leverage_tv)
    public TextView leverageTV;
    @BindView(R.id.leverage_arrow)
    public ImageView leverageArrow;
    @BindView(R.id.column_time_text)
    public TextView columnTimeText;
    @BindView(R.id.column_time_arrow)
    public ImageView columnTimeArrow;
    @BindView(R.id.bullish_or_bearish_text)
    public TextView bullishOrBearishText;
    @BindView(R.id.bullish_or_bearish_arrow)
    public ImageView bullishOrBearishArrow;

    /**
     * Each popup is created on its first click and reused afterwards, keeping its item list
     * between openings.
     */
    public DirectionPopupWindow coinVolPopwindow;
    public LeveragePopupWindow leveragePopwindow;
    public ExpiryDatePopupWindow expiryDatePopwindow;

    /**
     * Null until setOptionsListDateObserver is called. The click handlers cast it to
     * OptionsListFragment without checking, so they need it set first.
     */
    public OptionsListDateObserver optionsListDateObserver;

    /**
     * Both constructors inflate and bind, then set the direction title. No observer exists yet at
     * that point, so the title is the combined one.
     */
    public OptionsTimeFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_options_time_filter, this);
        ButterKnife.bind(this);
        updateBullishOrBearishText();
    }

    public OptionsTimeFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_options_time_filter, this);
        ButterKnife.bind(this);
        updateBullishOrBearishText();
    }

    @Override
    public void onDismiss() {
        if (columnTimeArrow != null) {
            columnTimeArrow.setImageResource(R.drawable.arrow_down// Not open
            );
        }
        if (columnTimeText != null) {
            columnTimeText.setTextColor(AppUtils.getColor2(R.color.color_7f85a0)
            );
        }
        if (bullishOrBearishArrow != null) {
            bullishOrBearishArrow.setImageResource(R.drawable.arrow_down// Not open
            );
        }
        if (bullishOrBearishText != null) {
            bullishOrBearishText.setTextColor(AppUtils.getColor2(R.color.color_7f85a0)
            );
        }
        if (leverageArrow != null) {
            leverageArrow.setImageResource(R.drawable.arrow_down// Not open
            );
        }
        if (leverageTV != null) {
            leverageTV.setTextColor(AppUtils.getColor2(R.color.color_7f85a0)
            );
        }
    }

    public void updateColumnTime(long time) {
        // The timestamp is in seconds and is shown as month-day inside the expiry string. The
        // direction title is refreshed at the same time.
        String date = AppUtils.formatTimestampSeconds(time, "MM-dd");
        String strDate = AppUtils.getStringWithArgs(R.string.options_expiry_on_s, date);
        columnTimeText.setText(strDate);
        updateBullishOrBearishText();
    }

    /**
     * Direction 1 shows the bullish title and 2 the bearish one. Any other value, or no observer,
     * shows the combined title built with "&".
     */
    public final void updateBullishOrBearishText() {
        if (bullishOrBearishText != null) {
            String bullishOrBearishTitle = AppUtils.getStringWithArgs(R.string.options_bullish_vs_bearish, "&");
            if (optionsListDateObserver != null) {
                int direction = ((OptionsListFragment) optionsListDateObserver).presenter.directionFilter;
                if (direction == 1) {
                    bullishOrBearishTitle = AppUtils.getString(R.string.options_bullish_trend);
                } else if (direction == 2) {
                    bullishOrBearishTitle = AppUtils.getString(R.string.options_bearish_trend);
                }
            }
            bullishOrBearishText.setText(bullishOrBearishTitle);
        }
    }

    /**
     * @return the expiry date popup window, created if null
     */
    private ExpiryDatePopupWindow getOptionsExpiryDatePopwindow() {
        if (expiryDatePopwindow == null) {
            expiryDatePopwindow = new ExpiryDatePopupWindow(getContext());
            expiryDatePopwindow.setOnDismissListener(this);
            // Gives the popup a reference back to this layout.
            expiryDatePopwindow.target = this;
        }
        return expiryDatePopwindow;
    }

    @OnClick({R.id.column_time_text, R.id.column_time_arrow})
    public void clickTimeFilter() {
        // Nothing opens when the presenter has no expiration dates. Each date becomes an item, and
        // it is selected when it equals the presenter's current expirationDate.
        List<Long> positions = ((OptionsListFragment) optionsListDateObserver).presenter.expirationDates;
        if (AppUtils.isListNotEmpty(positions)) {
            long selectedExpiry = ((OptionsListFragment) optionsListDateObserver).presenter.expirationDate;
            List<PWExpiryDateItem> items = new ArrayList<>(positions.size());
            for (long position : positions) {
                items.add(new PWExpiryDateItem(position, position == selectedExpiry));
            }
            ExpiryDatePopupWindow PW = getOptionsExpiryDatePopwindow();
            // The popup's list is reused: it is created if missing, then cleared and refilled, and
            // the adapter is refreshed only if it exists.
            if (PW.items == null) {
                PW.items = new ArrayList<>();
            }
            PW.items.clear();
            PW.items.addAll(items);
            if (PW.adapter != null) {
                PW.adapter.setNewData(PW.items);
            }
            // The open look is applied only when the popup is actually shown.
            PW.showAsDropDown(this, 0, 0, Gravity.BOTTOM);

            columnTimeArrow.setImageResource(R.drawable.arrow_top_selected// Open
            );
            columnTimeText.setTextColor(AppUtils.getColor2(R.color.white)
            );
        }
    }

    @OnClick({
            R.id.bullish_or_bearish_text,
            R.id.bullish_or_bearish_arrow
    })
    public void clickCoinVol() {
        if (coinVolPopwindow == null) {
            coinVolPopwindow = new DirectionPopupWindow(getContext());
            coinVolPopwindow.target = this;
            coinVolPopwindow.setOnDismissListener(this);
        }
        bullishOrBearishArrow.setImageResource(R.drawable.arrow_top_selected// Open
        );
        bullishOrBearishText.setTextColor(AppUtils.getColor2(R.color.white)
        );
        int direction = ((OptionsListFragment) optionsListDateObserver).presenter.directionFilter;
        // The three entries are built once, with directions 0, 1 and 2. Later openings only update
        // which one is selected.
        if (coinVolPopwindow.items == null) {
            coinVolPopwindow.items = new ArrayList<>();
            coinVolPopwindow.items.add(new PWDirectionItem(AppUtils.getStringWithArgs(R.string.options_bullish_vs_bearish, "&"), 0, false));
            coinVolPopwindow.items.add(new PWDirectionItem(AppUtils.getString(R.string.options_bullish_trend), 1, false));
            coinVolPopwindow.items.add(new PWDirectionItem(AppUtils.getString(R.string.options_bearish_trend), 2, false));
        }
        // Mark the item of the current direction as selected
        for (PWDirectionItem item : coinVolPopwindow.items) {
            // Exactly the entry whose direction equals the presenter's filter is selected; others
            // are reset, so a stale selection cannot remain.
            item.isSelected = direction == item.direction;
        }
        if (coinVolPopwindow.adapter != null) {
            coinVolPopwindow.adapter.setNewData(coinVolPopwindow.items);
        }
        coinVolPopwindow.showAsDropDown(this, 0, 0, Gravity.BOTTOM);
    }

    @OnClick({
            R.id.leverage_tv,
            R.id.leverage_arrow
    })
    public void clickLeverage() {
        if (leveragePopwindow == null) {
            leveragePopwindow = new LeveragePopupWindow(getContext());
            leveragePopwindow.target = this;
            leveragePopwindow.setOnDismissListener(this);
        }
        leverageArrow.setImageResource(R.drawable.arrow_top_selected// Open
        );
        leverageTV.setTextColor(AppUtils.getColor2(R.color.white)
        );
        // selectedId stays 0, the unbounded first interval, when the presenter has no leverage
        // interval.
        int selectedId = 0;
        LeverageIntervalData leverageInterval = ((OptionsListFragment) optionsListDateObserver).presenter.leverageInterval;
        if (leverageInterval != null) {
            selectedId = leverageInterval.id;
        }
        if (leveragePopwindow.items == null) {
            leveragePopwindow.items = new ArrayList<>();
            // Interval 0 runs from -Integer.MAX_VALUE to Integer.MAX_VALUE, so it covers any
            // leverage. Intervals 1 to 4 split at 1, 15 and 30, each with a fixed label.
            leveragePopwindow.items.add(new LeverageIntervalData(0, String.valueOf(-Integer.MAX_VALUE), String.valueOf(Integer.MAX_VALUE),
                    AppUtils.getString(2131820600)));
            leveragePopwindow.items.add(new LeverageIntervalData(1, "0", "1", "<1X"));
            leveragePopwindow.items.add(new LeverageIntervalData(2, "1", "15", "1X - 15X"));
            leveragePopwindow.items.add(new LeverageIntervalData(3, "15", "30", "15X - 30X"));
            leveragePopwindow.items.add(new LeverageIntervalData(4, "30", String.valueOf(Integer.MAX_VALUE), ">30X"));
        }
        // Mark the interval of the current leverage filter as selected
        for (LeverageIntervalData data : leveragePopwindow.items) {
            // Selection is matched by id, so only the interval whose id equals the presenter's is
            // marked.
            data.isSelected = selectedId == data.id;
        }
        if (leveragePopwindow.adapter != null) {
            leveragePopwindow.adapter.setNewData(leveragePopwindow.items);
        }
        leveragePopwindow.showAsDropDown(this, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Must be set before any filter control is tapped, since the handlers read the presenter
     * through this observer.
     */
    public void setOptionsListDateObserver(OptionsListDateObserver observer) {
        this.optionsListDateObserver = observer;
    }
}
