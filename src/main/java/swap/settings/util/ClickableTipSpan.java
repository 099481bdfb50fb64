/*
 * A span for a tappable stretch of text. It draws in a fixed color with no underline. On a tap it
 * opens a tips dialog titled by the string resource textResId, with the stored styled content as
 * its body. Taps that come too quickly one after another are ignored.
 */
package swap.settings.util;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.AppUtils;
import app.util2.ViewUtil;

import com.zentatix.android.base.component.dialog.TipsStyle2Dialog;

/**
 * A ClickableSpan that displays a tooltip when clicked.
 */
public class ClickableTipSpan extends ClickableSpan {
    public int color;
    public int textResId;
    public SpannableString content;

    public ClickableTipSpan(int color, int textResId, SpannableString content) {
        this.color = color;
        this.textResId = textResId;
        this.content = content;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        ((TextView) view).setHighlightColor(view.getContext().getResources().getColor(R.color.transparent));
        TipsStyle2Dialog.newInstanceWithSpanned(AppUtils.getString(textResId), this.content).showDialog(view.getContext());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        // Replaces the link color and underline that ClickableSpan applies by default.
        paint.setColor(this.color);
        paint.setUnderlineText(false);
    }
}
