/*
 * Static helpers for the guide UI: side titles for buy and sell, a prefix-plus-link styled text,
 * and the guide dialog. showGuideDialog pairs a process-wide guideShown cache with a stored
 * preference, so whether an automatic show happens depends on that flag. bannerShown is written
 * when the banner is closed.
 */
package app.alvedor.guide;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.alvedor.R;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorGuideDialog;

import app.common.util.AppUtils;
import app.util3.FragmentUtils;
import app.util.StringHelper;
import app.util2.TextUtil;

public class AlveDorGuideHelper {
    /**
     * Static cache; once true, automatic calls stop consulting the stored flag.
     */
    public static boolean guideShown;
    public static boolean bannerShown;

    /** 获取BUY/SELL的标题文本 */
    public static String getSideTitle(String tag) {
        String text;
        // Matching is exact and case-sensitive; any other tag yields an empty string, and a null
        // tag throws NullPointerException from the string switch.
        switch (tag) {
            case "buy":
                text = AppUtils.getString(R.string.mp_it_details_btn_buy);
                break;
            case "sell":
                text = AppUtils.getString(R.string.mp_it_details_btn_sell);
                break;
            default:
                text = "";
        }
        return text;
    }

    /** 快速构造 */
    public static SpannableStringBuilder buildLinkText(String preText, String linkText, String url) {
        // An empty or null part gives null, so callers must handle a null result.
        if (TextUtils.isEmpty(preText) || TextUtils.isEmpty(linkText)) {
            return null;
        }
        String text = StringHelper.concat(preText, linkText);
        int colorTextClick = AppUtils.getColor(R.color.color_custom_text_click_2);
        // The colour and the click span cover the same range, from preText.length() to the end of
        // the combined text; for example, a 5-character prefix and a 5-character link give the
        // range 5 to 10.
        SpannableStringBuilder wordtoSpan = TextUtil.colorSpan(text,
                preText.length(), text.length(), colorTextClick);
        wordtoSpan.setSpan(new LinkClickableSpan(AppUtils.getColor(R.color.color_custom_text_click_2), url), preText.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }

    /**
     * 显示指引弹窗
     */
    public static void showGuideDialog(Context context, boolean autoShow) {
        if (autoShow) {
            if (!AlveDorGuideHelper.guideShown) {
                // Consulted only while the cache is false; the returned value becomes the cache.
                AlveDorGuideHelper.guideShown = FragmentUtils.getAndPutBoolean("guide_alvedor_isshow", true);
            }
            if (!AlveDorGuideHelper.guideShown) {
                BaseDialog dialog = new AlveDorGuideDialog();
                // The dialog is not dismissed by touching outside it.
                dialog.cancelableOnTouch = false;
                dialog.showDialog(context);
            }
        } else {
            // A manual request always shows the dialog, ignoring both flags.
            BaseDialog dialog = new AlveDorGuideDialog();
            dialog.cancelableOnTouch = false;
            dialog.showDialog(context);
        }
    }
}
