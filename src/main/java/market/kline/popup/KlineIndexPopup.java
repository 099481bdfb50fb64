/*
 * Popup of toggles for chart indicators, kept in sync with a KLineIndexSettings object supplied by
 * the caller. Codes 20 and 21 are the two main-chart options and only one may be selected; 30 is
 * the volume option, toggled on its own; 31, 32 and 33 are mutually exclusive sub-chart options. A
 * tap flips the view's selected state, clears its rivals, and writes the code plus the new
 * visibility into the matching slot of settings through applyIndex. refreshSelection goes the
 * other way, painting the views from settings when the content view is built, so settings and
 * volumeVisible must be assigned first.
 */
package market.kline.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.android.market.R;

import app.market.details2.KLineIndexSettings;
import app.ui.popup.BasePopupWindow;

public class KlineIndexPopup extends BasePopupWindow implements View.OnClickListener {
    public KLineIndexSettings settings;

    public TextView mainMaTv, mainBollTv;
    public TextView subVolTv, subMacdTv, subKdjTv, subRsiTv;

    /**
     * Hides the volume option when false; applied only by refreshSelection.
     */
    public boolean volumeVisible = true;

    public KlineIndexPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pw_kline_select_indextype_layout, null);

        mainMaTv = view.findViewById(R.id.mainMATV);
        mainBollTv = view.findViewById(R.id.mainBOLLTV);
        subVolTv = view.findViewById(R.id.subVOLTV);
        subMacdTv = view.findViewById(R.id.subMACDTV);
        subKdjTv = view.findViewById(R.id.subKDJTV);
        subRsiTv = view.findViewById(R.id.subRSITV);

        mainMaTv.setOnClickListener(this);
        mainBollTv.setOnClickListener(this);
        subVolTv.setOnClickListener(this);
        subMacdTv.setOnClickListener(this);
        subKdjTv.setOnClickListener(this);
        subRsiTv.setOnClickListener(this);
        view.setOnClickListener(this);

        refreshSelection();
        return view;
    }

    @Override
    public int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismissed() {
        // After closing, applyIndex ignores taps until settings is assigned again.
        settings = null;
    }

    /**
     * Example: MA selected and tapped again becomes unselected, BOLL is cleared, and
     * applyIndex(20, false, 1) stores main index 20 as hidden. The boolean result is always true.
     */
    public final boolean onMainIndexClick(int index, View v) {
        if (index == 20) {
            v.setSelected(!v.isSelected());
            mainBollTv.setSelected(false);
        } else if (index == 21) {
            v.setSelected(!v.isSelected());
            mainMaTv.setSelected(false);
        }
        // A null view, reachable only with a code other than 20 or 21, stores main index 0 as
        // hidden.
        if (v != null) applyIndex(index, v.isSelected(), 1);
        else applyIndex(0, false, 1);
        return true;
    }

    /**
     * Volume (30) writes to slot type 2 and clears nothing; each of 31 to 33 clears the other two
     * and writes slot type 3.
     */
    public final boolean onSubIndexClick(int index, View v) {
        if (index == 30) {
            v.setSelected(!v.isSelected());
            applyIndex(index, v.isSelected(), 2);
        } else if (index == 31) {
            v.setSelected(!v.isSelected());
            subRsiTv.setSelected(false);
            subKdjTv.setSelected(false);
            applyIndex(index, v.isSelected(), 3);
        } else if (index == 32) {
            v.setSelected(!v.isSelected());
            subMacdTv.setSelected(false);
            subRsiTv.setSelected(false);
            applyIndex(index, v.isSelected(), 3);
        } else if (index == 33) {
            v.setSelected(!v.isSelected());
            subKdjTv.setSelected(false);
            subMacdTv.setSelected(false);
            applyIndex(index, v.isSelected(), 3);
        }
        return true;
    }

    public final void refreshSelection() {
        if (subVolTv != null)
            subVolTv.setVisibility(volumeVisible ? View.VISIBLE : View.GONE);

        // Without settings or its indexGroup, only volume visibility is applied and every
        // selection state stays as it is.
        if (settings == null || settings.indexGroup == null)
            return;

        // Main
        if (settings.indexGroup.getMainIndex() != null) {
            int index = settings.indexGroup.getMainIndex().getIndex();
            boolean visible = settings.indexGroup.getMainIndex().isVisible();
            // A main code other than 20 or 21 leaves both main options unselected.
            if (index == 20) {
                mainMaTv.setSelected(visible);
                mainBollTv.setSelected(false);
            } else if (index == 21) {
                mainBollTv.setSelected(visible);
                mainMaTv.setSelected(false);
            } else {
                if (mainMaTv != null) mainMaTv.setSelected(false);
                if (mainBollTv != null) mainBollTv.setSelected(false);
            }
        }

        // Vol
        if (settings.indexGroup.getVolIndex() != null) {
            int index = settings.indexGroup.getVolIndex().getIndex();
            boolean visible = settings.indexGroup.getVolIndex().isVisible();
            // Only code 30 marks the volume option; any other code leaves it unchanged.
            if (index == 30)
                subVolTv.setSelected(visible);
        }

        // Sub
        if (settings.indexGroup.getSubIndex() != null) {
            int index = settings.indexGroup.getSubIndex().getIndex();
            boolean visible = settings.indexGroup.getSubIndex().isVisible();
            if (index == 31) {
                subMacdTv.setSelected(visible);
                subKdjTv.setSelected(false);
                subRsiTv.setSelected(false);
            } else if (index == 32) {
                subKdjTv.setSelected(visible);
                subMacdTv.setSelected(false);
                subRsiTv.setSelected(false);
            } else if (index == 33) {
                subRsiTv.setSelected(visible);
                subMacdTv.setSelected(false);
                subKdjTv.setSelected(false);
            } else {
                if (subMacdTv != null) subMacdTv.setSelected(false);
                if (subKdjTv != null) subKdjTv.setSelected(false);
                if (subRsiTv != null) subRsiTv.setSelected(false);
            }
        }
    }

    /**
     * Each branch updates the existing index object in place through chained setters and passes it
     * back to the matching settings update method, so the slot object for the chosen type must be
     * non-null. Types other than 1 to 3 change nothing.
     */
    public final void applyIndex(int index, boolean visible, int type) {
        if (settings == null)
            return;

        // type: 1 = main index, 2 = volume index, 3 = sub index
        if (type == 1)
            settings.updateMainIndex(settings.indexGroup.getMainIndex().setIndex(index).setVisible(visible));
        else if (type == 2)
            settings.updateVolIndex(settings.indexGroup.getVolIndex().setIndex(index).setVisible(visible));
        else if (type == 3)
            settings.updateSubIndex(settings.indexGroup.getSubIndex().setIndex(index).setVisible(visible));
    }

    /**
     * Taps on the root view, outside every option, close the popup.
     */
    @Override
    public void onClick(View v) {
        if (v == mainMaTv)
            onMainIndexClick(20, mainMaTv);
        else if (v == mainBollTv)
            onMainIndexClick(21, mainBollTv);
        else if (v == subVolTv)
            onSubIndexClick(30, subVolTv);
        else if (v == subMacdTv)
            onSubIndexClick(31, subMacdTv);
        else if (v == subKdjTv)
            onSubIndexClick(32, subKdjTv);
        else if (v == subRsiTv)
            onSubIndexClick(33, subRsiTv);
        else
            dismiss();
    }
}
