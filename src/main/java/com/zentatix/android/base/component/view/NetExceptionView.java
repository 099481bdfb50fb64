/*
 * Fills itself with the network-error layout, which holds an icon, a prompt and a refresh button.
 * What those views show comes from the layout file.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.R;

public class NetExceptionView extends ConstraintLayout {

    public NetExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NetExceptionView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initView(context);
    }

    /**
     * This view is passed as the root and attached, so the layout's children become direct
     * children of this ConstraintLayout.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.base_netexception_layout, this);
        ImageView iconView = findViewById(R.id.netIcon);
        TextView promptView = findViewById(R.id.netPrompt);
        TextView refreshBtn= findViewById(R.id.netRefreshBtn);
    }
}
