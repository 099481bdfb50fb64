/*
 * Shows a bar of chart interval buttons, a "more" dropdown for other intervals, an index settings
 * dropdown and a fullscreen button. Each interval is an int code, and updateSelection is the one
 * place that moves the selected state, relabels the "more" text and stores the code.
 * selectAndNotify also pushes a changed code to the KLineIndexSettings provider, and clicks skip
 * that call while no provider has been set. Both popups are created lazily and anchored below
 * bottomDivider, and closing either one clears both trigger selections.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.market.R;

import app.common.util.AppUtils;
import app.market.details2.KLineIndexSettings;
import app.market.listener.IntCallback;
import market.kline.popup.KlineIndexPopup;
import market.kline.popup.KlineTimeTypePopup;

public class TimeSharingOptionsLayout extends ConstraintLayout implements View.OnClickListener, IntCallback, PopupWindow.OnDismissListener {
    public TextView option15mText;
    public TextView option1hText;
    public TextView option1dText;
    public TextView option4hText;
    public TextView chartText;
    public ImageView fullscreenImage;
    public ConstraintLayout moreLayout;
    public ConstraintLayout indexLayout;
    public TextView moreText;
    public View bottomDivider;
    public View topDivider;
    /**
     * The button currently marked selected. It is null when the active code is shown only in the
     * "more" label.
     */
    public View selectedView;
    // 1H is selected by default.
    public int type = 2;
    /**
     * Built lazily by getColorStateList and reused.
     */
    public ColorStateList textColors;
    public KLineIndexSettings indexProvider;
    public KlineIndexPopup indexPopup;
    public KlineTimeTypePopup morePopup;
    /**
     * Passed to the index popup each time it opens.
     */
    public boolean volIndexVisible = true;

    public TimeSharingOptionsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TimeSharingOptionsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Built once. A ColorStateList uses the first state set that matches, so the selected entry
     * must come before the not-selected one.
     */
    private ColorStateList getColorStateList() {
        if(textColors == null) {
            int[][] states = new int[][]{new int[]{android.R.attr.state_selected}, new int[] {-android.R.attr.state_selected}};
            int[] colors = new int[]{AppUtils.getColor2(R.color.color_b3b7c0), AppUtils.getColor2(R.color.color_676f81)};
            textColors = new ColorStateList(states, colors);
        }
        return textColors;
    }

    /**
     * Maps codes to buttons: 5 is 15m, 2 is 1h, 1 is 1d, 7 is 4h and 3 is the chart. Any other
     * code leaves the view null, so the "more" label shows it instead. The call is forced, so the
     * views refresh even when the code is unchanged, and the provider is not notified.
     */
    public void selectType(int type) {
        View view = null;
        if(type == 5) {
            view = option15mText;
        } else if(type == 2) {
            view = option1hText;
        } else if(type == 1) {
            view = option1dText;
        } else if(type == 7) {
            view = option4hText;
        } else if(type == 3) {
            view = chartText;
        }
        updateSelection(type, view, true);
    }

    private int getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        if(v == option15mText) {
            selectAndNotify(5, option15mText);
        } else if(v == option1hText) {
            selectAndNotify(2, option1hText);
        } else if(v == option1dText) {
            selectAndNotify(1, option1dText);
        } else if(v == option4hText) {
            selectAndNotify(7, option4hText);
        } else if(v == chartText) {
            // Same effect as selectAndNotify(3, chartText).
            if(updateSelection(3, chartText, false) && indexProvider != null) {
                indexProvider.updateTimeType(3);
            }
        } else if(v == fullscreenImage) {
            if(indexProvider != null) {
                indexProvider.listener.onFullScreenClick();
            }
        } else if(v == moreLayout) {
            View anchor = bottomDivider;
            // Created once and reused. This view is its dismiss listener.
            if(morePopup == null) {
                morePopup = new KlineTimeTypePopup(getContext());
                morePopup.setOnDismissListener(this);
            }
            // Guards against reopening a popup that is already showing. pendingType is set before
            // restoreSelection so that the popup highlights the current code.
            if(!morePopup.isShowing()) {
                morePopup.timeTypeListener = this;
                morePopup.pendingType = getType();
                morePopup.restoreSelection();
                morePopup.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
                moreLayout.setSelected(true);
            }
        } else if(v == indexLayout) {
            View anchor = bottomDivider;
            if(indexPopup == null) {
                indexPopup = new KlineIndexPopup(getContext());
                indexPopup.setOnDismissListener(this);
            }
            // The index popup opens only once a provider exists, because it is handed that
            // provider as its settings.
            if(!indexPopup.isShowing() && indexProvider != null) {
                indexPopup.settings = indexProvider;
                indexPopup.volumeVisible = volIndexVisible;
                indexPopup.refreshSelection();
                indexPopup.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM);
                indexLayout.setSelected(true);
            }
        }
    }

    /**
     * Both popups share this listener, so both triggers are deselected whichever popup closed.
     */
    @Override
    public void onDismiss() {
        moreLayout.setSelected(false);
        indexLayout.setSelected(false);
    }

    /**
     * Called back by the "more" popup, which has this view as its timeTypeListener. The null view
     * routes the chosen code into the "more" label.
     */
    @Override
    public void onIndexChanged(int index) {
        selectAndNotify(index, null);
    }

    /**
     * The provider hears of a change only when the code actually changed.
     */
    public final void selectAndNotify(int type, View view) {
        if(updateSelection(type, view, false) && indexProvider != null) {
            indexProvider.updateTimeType(type);
        }
    }

    /**
     * Without force, a code equal to the current one returns false and touches nothing. For
     * example, tapping 1h while type is 2 does nothing. Choosing 4 from the popup deselects the
     * old button, shows the 5m text in the highlight colour, clears selectedView, sets type to 4
     * and returns true. An unknown code with a null view resets the label.
     */
    public final boolean updateSelection(int type, View view, boolean force) {
        if(force || type != this.type) {
            if(selectedView != null) {
                selectedView.setSelected(false);
            }
            if(view != null) {
                view.setSelected(true);
                // Picking a bar button returns the "more" label to its default text and colours.
                resetMoreLabel();
            } else if(type == -1) {
                moreText.setText(AppUtils.getString(R.string.ts_1m));
                moreText.setTextColor(AppUtils.getColor2(R.color.color_0053da));
            } else if(type == 4) {
                moreText.setText(AppUtils.getString(R.string.ts_5m));
                moreText.setTextColor(AppUtils.getColor2(R.color.color_0053da));
            } else if(type == 6) {
                moreText.setText(AppUtils.getString(R.string.ts_30m));
                moreText.setTextColor(AppUtils.getColor2(R.color.color_0053da));
            } else if(type == 8) {
                moreText.setText(AppUtils.getString(R.string.ts_8h));
                moreText.setTextColor(AppUtils.getColor2(R.color.color_0053da));
            } else if(type == 9) {
                moreText.setText(AppUtils.getString(R.string.ts_1w));
                moreText.setTextColor(AppUtils.getColor2(R.color.color_0053da));
            } else if(type == 10) {
                moreText.setText(AppUtils.getString(R.string.ts_1month));
                moreText.setTextColor(AppUtils.getColor2(R.color.color_0053da));
            } else {
                resetMoreLabel();
            }
            // Stored so that the next change can deselect this view.
            this.selectedView = view;
            this.type = type;
            return true;
        } else {
            return false;
        }
    }

    public void setFullScreenViewVisibility(boolean visible) {
        fullscreenImage.setVisibility(visible? VISIBLE : GONE);
    }

    /**
     * The provider must not be null, since its timeType is read at once. That value is copied into
     * type without refreshing any views, and selectType can refresh them afterwards. The top
     * divider is shown only when the provider's name equals "options".
     */
    public void setKlineIndexProvider(KLineIndexSettings klineIndexInfo) {
        this.indexProvider = klineIndexInfo;
        this.type = indexProvider.timeType;
        if(TextUtils.equals(klineIndexInfo.name, "options") && topDivider != null) {
            topDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * Takes effect the next time the index popup opens.
     */
    public void setVolIndexVisibility(boolean visible) {
        this.volIndexVisible = visible;
    }

    /**
     * Both constructors call this. The 1h button is preselected to match the default type of 2.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_details_time_sharing_options_layout, this);
        option15mText = findViewById(R.id.option15M);
        option1hText = findViewById(R.id.option1H);
        option1dText = findViewById(R.id.option1D);
        option4hText = findViewById(R.id.option4H);
        chartText = findViewById(R.id.optionChart);
        fullscreenImage = findViewById(R.id.optionFullscreen);
        moreLayout = findViewById(R.id.optionMoreLayout);
        indexLayout = findViewById(R.id.optionIndexLayout);
        moreText = findViewById(R.id.optionMoreTV);
        bottomDivider = findViewById(R.id.bottomDivider);
        topDivider = findViewById(R.id.topDivider);
        option15mText.setOnClickListener(this);
        option1hText.setOnClickListener(this);
        option1dText.setOnClickListener(this);
        option4hText.setOnClickListener(this);
        chartText.setOnClickListener(this);
        fullscreenImage.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        indexLayout.setOnClickListener(this);
        selectedView = option1hText;
        selectedView.setSelected(true);
    }

    /**
     * Restores the default text and the selected/unselected colour list, and deselects the "more"
     * trigger.
     */
    public final void resetMoreLabel() {
        moreText.setText(AppUtils.getString(R.string.more));
        moreText.setTextColor(getColorStateList());
        moreLayout.setSelected(false);
    }
}
