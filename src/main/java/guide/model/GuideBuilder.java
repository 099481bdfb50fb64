/*
 * Collects the settings for one guide step: highlighted views in insertion order, overlay colour,
 * an optional whole-step layout, whether the step can be cancelled, offsets and a GuideBinder
 * callback. addHighLight links each view's ViewHighLight to its optional tip in both directions
 * before adding it.
 */
package guide.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.zentatix.android.newbieguide.model.HighLight;

import guide.listener.GuideBinder;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    /**
     * 要高亮的所有view的信息和位置
     */
    public List<HighLight> highLights = new ArrayList<>();

    public int overlayColor;
    /** Layout shown over the whole step, 0 for none. */
    public int layoutRes;

    /**
     * The step is cancelable unless a caller sets this to false.
     */
    public boolean cancelable = true;

    public int[] offsets;

    public GuideBinder listener;

    /**
     * Returns this so calls can chain. A null tip adds the highlight without a tip holder, so its
     * getTip returns null.
     */
    public GuideBuilder addHighLight(
            View highlightView,
            HighLight.Shape shape,
            int radius,
            int padding,
            @Nullable GuideTip tip
    ){
        ViewHighLight highLight = new ViewHighLight(highlightView, shape, radius, padding);
        if (tip != null) {
            tip.highLight = highLight;
            TipHolder tipHolder = new TipHolder();
            tipHolder.tip = tip;
            highLight.tipHolder = tipHolder;
        }
        highLights.add(highLight);

        return this;
    }

}
