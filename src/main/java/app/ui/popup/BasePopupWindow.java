/*
 * Base class for popup windows. The constructor asks the subclass for its content view, then sizes
 * and configures the popup. Width defaults to the screen width, the height comes from the
 * subclass, and the popup is focusable and dismissable by outside touches. Every dismiss listener
 * set on it is wrapped so that onDismissed runs first. setBackgroundAlpha dims or restores the
 * host Activity's window.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.common.util.AppUtils;

public abstract class BasePopupWindow<T> extends PopupWindow {
    public Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        // These calls happen inside the superclass constructor chain, so subclass fields are not
        // yet assigned when createContentView and getPopupHeight run.
        setContentView(createContentView());
        initPopup();
    }

    public abstract View createContentView();

    public abstract int getPopupHeight();

    public int getPopupWidth() {
        return AppUtils.getScreenWidth();
    }

    /**
     * 初始化弹窗
     */
    public void initPopup() {
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());

        setOutsideTouchable(true);
        setFocusable(true);

        // Passing null still installs the wrapper, so onDismissed fires even when no outside
        // listener exists.
        setOnDismissListener(null);
        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The context must be an Activity, because the cast needs one and the window attributes
        // are read from it.
        Activity activity = (Activity) context;
        if (activity == null) {
            return;
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An alpha of exactly 1 counts as restored, so the dim flag is cleared, and any other
        // value sets it. The attributes are then written back, and only that write applies the
        // alpha.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void setOnDismissListener(final OnDismissListener dismissListener) {
        // The caller's listener is captured in the wrapper, so setting a new one replaces it
        // completely.
        super.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                onDismissed();

                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Hook that subclasses may override; it does nothing by default and runs before any
     * caller-supplied dismiss listener.
     */
    public void onDismissed() {

    }
}
