/*
 * Colors the search highlight line of a hidden-assets view by focus: one color while focused and
 * the other when focus is lost.
 */
package app.asset.ui;

import android.view.View;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.view.HiddenAssetsView;

import app.common.util.AppUtils;

public final class HiddenAssetsFocusListener implements View.OnFocusChangeListener {

    public final HiddenAssetsView hiddenView;

    public HiddenAssetsFocusListener(HiddenAssetsView hiddenView) {
        this.hiddenView = hiddenView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        HiddenAssetsView thiz = hiddenView;
        View line = thiz.searchHighlightLine;
        // The line may be absent, and then focus changes have no visible effect.
        if (line != null) {
            line.setBackgroundColor(AppUtils.getColor2(hasFocus ? R.color.color_1665e3 : R.color.color_1a676f81));
        }
    }
}
