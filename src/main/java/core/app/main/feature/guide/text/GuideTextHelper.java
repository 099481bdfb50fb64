/*
 * Builds spanned text for the guide pages from plain strings, with an optional link that can be
 * tapped.
 */
package core.app.main.feature.guide.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

/**
 * Texts of the guide pages.
 */
public class GuideTextHelper {

    /**
     * content followed by linkText, which opens url when tapped (the TextView needs a
     * LinkMovementMethod). Without a url the link text is shown as plain text.
     */
    public static CharSequence buildLinkText(String content, String linkText, String url) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (content != null) {
            builder.append(content);
        }
        if (!TextUtils.isEmpty(linkText)) {
            // The span starts after the content, e.g. content "Read " and link "terms" make the
            // span cover characters 5 to 10. A null content starts the span at 0. An empty
            // linkText drops the url as well.
            int start = builder.length();
            builder.append(linkText);
            if (!TextUtils.isEmpty(url)) {
                builder.setSpan(new URLSpan(url), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
