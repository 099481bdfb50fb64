/*
 * A tip banner that inflates a single message label, sets a fixed background colour and 4dp side
 * padding, and starts hidden. setMessage shows the banner only when the message is not empty, and
 * hides it again for null or empty text.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.R;

import app.common.util.AppUtils;

public class CommonTipsView extends ConstraintLayout
{
    public TextView promptTV;

    public CommonTipsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }

    public CommonTipsView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public final void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.base_tips_layout, this);
        promptTV = findViewById(R.id.promptTV);

        setBackgroundColor(AppUtils.getColor2(R.color.color_e6effd));

        int dp4 = AppUtils.dpToPx((float) 4.);
        setPadding(dp4, 0, dp4, 0);

        // The banner stays hidden until setMessage receives text.
        setVisibility(GONE);
    }

    public void setMessage(String message)
    {
        if (promptTV != null)
        {
            promptTV.setText(message);
        }

        // For example, setMessage("") clears the label and hides the banner, while setMessage("a")
        // shows it.
        setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
