/*
 * Clickable span that draws its text in a fixed colour with no underline and opens its URL through
 * AppUtils.openUrl on click, ignoring rapid repeat clicks.
 */
package app.alvedor.guide;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

/**
 * 可点击文本
 */
public class LinkClickableSpan extends ClickableSpan {
    public int color;
    public String url;

    public LinkClickableSpan(int color, String url) {
        this.color = color;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A second click within the fast-double-click window does nothing.
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        ((TextView) widget).setHighlightColor(widget.getContext().getResources().getColor(2131099970));
        // The cast above assumes the span sits in a TextView; the highlight colour is set before
        // the URL is opened.
        AppUtils.openUrl(widget.getContext(), url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        //去除下划线并设置特定颜色
        ds.setColor(color);
        // Colour and underline are applied on every redraw, so the link keeps this look.
        ds.setUnderlineText(false);
    }
}
