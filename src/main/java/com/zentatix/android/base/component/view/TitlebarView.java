/*
 * Builds a title bar from an inflated layout that holds a back view, a title text and an action
 * view, and offers setters that change each part. Every constructor runs initView first, so the
 * child fields exist before any title or action text is applied; the attribute constructor then
 * reads title_text and action_text from XML. By default a tap on the back view hides the keyboard
 * and finishes the hosting Activity, until setBackViewClickListener replaces that listener.
 */
package com.zentatix.android.base.component.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.R;

import app.common.util.AppUtils;

/**
 * Describe : 自定义的标题视图
 */
public class TitlebarView extends ConstraintLayout implements View.OnClickListener {
    public FrameLayout titleLayout;
    public TextView backView;
    public TextView titleView;
    public TextView actionView;

    public TextView getActionView() {
        return actionView;
    }

    public TextView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TitlebarView(Context context) {
        super(context);
        initView(context);
    }

    public TitlebarView(Context context, @StringRes int titleId) {
        super(context);
        initView(context);
        // setTitle has to follow initView, because before it titleView is null and the null check
        // would drop the title without any error.
        setTitle(titleId);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);

        // -1 marks an attribute that is absent or not a resource reference, and that text then
        // keeps whatever the inflated layout already set.
        int titleTextId = typedArray.getResourceId(R.styleable.TitlebarView_title_text, -1);
        int actionTextId = typedArray.getResourceId(R.styleable.TitlebarView_action_text, -1);

        if (titleView != null && titleTextId != -1) {
            titleView.setText(titleTextId);
        }

        if (actionView != null && actionTextId != -1) {
            actionView.setText(actionTextId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            // Only a context that is itself an Activity gets finished; with any other context the
            // tap does nothing.
            if (getContext() instanceof Activity) {
                AppUtils.hideKeyboardSafely(getContext());
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * It is final because constructors call it, and an override would run before the subclass's
     * own fields are initialised. It registers this view as the back listener, and a later
     * setBackViewClickListener call overwrites that.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.base_titlebar_layout, this);

        titleLayout = findViewById(R.id.titleLayout);
        backView = findViewById(R.id.titleBackIV);
        titleView = findViewById(R.id.titleLableTV);
        actionView = findViewById(R.id.titleActionTV);

        backView.setOnClickListener(this);
    }

    public void setActionIcon(int iconResId, OnClickListener clickListener) {
        if (actionView != null) {
            // The icon is applied while the action view is set to GONE, so it stays hidden until
            // setActionVisibility(VISIBLE) is called.
            actionView.setVisibility(View.GONE);
            actionView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
            setActionClickListener(clickListener);
        }
    }

    public void setActionClickListener(OnClickListener clickListener) {
        if (actionView != null) {
            actionView.setOnClickListener(clickListener);
        }
    }

    public void setActionTextColor(@ColorInt int color) {
        if (actionView != null) {
            actionView.setTextColor(color);
        }
    }

    public void setActionTitle(@StringRes int titleRes) {
        if (actionView != null) {
            actionView.setText(titleRes);
        }
    }

    public void setActionVisibility(int visibility) {
        if (actionView != null) {
            actionView.setVisibility(visibility);
        }
    }

    public void setBackViewClickListener(OnClickListener clickListener) {
        if (backView != null) {
            backView.setOnClickListener(clickListener);
        }
    }

    public void setBackViewIcon(int iconResId) {
        if (backView != null) {
            backView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // This colors the inner titleLayout rather than this view itself.
        titleLayout.setBackgroundColor(color);
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitle(@StringRes int titleRes) {
        if (titleView != null) {
            titleView.setText(titleRes);
        }
    }
}
