/*
 * Base for full-window dialog fragments: subclasses supply a layout, and this class inflates it,
 * stretches the window, applies an animation style and wires up dismissal. Each instance registers
 * with the default EventBus when its dialog is created and unregisters on dismiss, so a posted
 * ClickCallbackHolder event closes every dialog still registered. showDialog will not show into a
 * finishing or destroyed activity or add a second fragment with the same tag, and a dismiss that
 * fails is caught and printed.
 */
package com.zentatix.android.base.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.base.component.R;

import app.click.ClickCallbackHolder;
import f.a.b.b.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Passed to getLayoutId; when false, onCreateView also keeps reapplying the system UI flags
     * through hideSystemUi.
     */
    public boolean fullScreen = true;
    public boolean animated = true;
    public int animationStyle = R.style.BaseDialog_TransferAnimation;
    /**
     * When true, a click on the inflated root view dismisses; when false, touches outside the
     * dialog are also made non-cancelling.
     */
    public boolean cancelableOnTouch = true;


    public abstract int getLayoutId(boolean fullScreen);

    /**
     * Dismisses while allowing state loss, so it still works after the host has saved its state;
     * any exception is only printed, and EventBus unregistration runs either way.
     */
    public void dismissDialog() {
        try {
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * The name most dialogs call and override; it dismisses the same way as dismissDialog().
     */
    public void dismissDialog2() {
        dismissDialog();
    }

    // Dialog全屏显示所需设置
    public void hideSystemUi() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null)
            return;

        if (window.getDecorView() == null) {
            return;
        }

        // Writes the flag value 5894 only when the decor view holds a different value; because the
        // visibility-change listener also calls this method, the check stops it from rewriting a
        // value already in place.
        if (window.getDecorView().getSystemUiVisibility() != 5894) {
            window.getDecorView().setSystemUiVisibility(5894);
        }
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public int getAnimationStyle() {
        return animationStyle;
    }

    public void showDialog(Context context) {
        // The simple class name is the fragment tag, so at most one dialog of each class sits in
        // the manager at a time.
        String className = getClass().getSimpleName();

        // A context that is not a FragmentActivity, or an activity that is finishing or destroyed,
        // makes this call a silent no-op.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity)context;

            if(!activity.isFinishing() && !activity.isDestroyed()){
                try {
                    if (!isAdded() && !isVisible() && !isRemoving() && activity.getSupportFragmentManager().findFragmentByTag(className) == null) {
                        show(activity.getSupportFragmentManager(), className);
                    } else {
                        Logger.info("BWBaseDialog","isAdded(): "+isAdded()+" getActivity(): "+activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }



    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super.onCreateDialog, which builds the Dialog with the theme chosen here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog);
        // Guarded because EventBus throws when the same subscriber registers twice, and
        // onCreateDialog can run again for one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fullScreen and cancelableOnTouch are read here, so they must be set before the view is
        // created; later changes do not affect the current view.
        View view = inflater.inflate(getLayoutId(fullScreen), container, false);
        if (view != null && cancelableOnTouch) {
            view.setOnClickListener(outsideClickListener);
        }

        if (!cancelableOnTouch) {
            getDialog().setCanceledOnTouchOutside(cancelableOnTouch);
        }

        // 去除window默认样式
        Window window = getDialog().getWindow();
        if (window != null) {
            // Zero padding, a full-size layout and bottom gravity let the inflated layout cover
            // the whole window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);

            if (!fullScreen) {
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        hideSystemUi();
                    }
                });
                hideSystemUi();
            }

            if (animated) {
                // Read through getAnimationStyle so a subclass can override the animation without
                // changing the field.
                window.setWindowAnimations(getAnimationStyle());
            }


        }

        return view;
    }



    public final View.OnClickListener outsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    };

    /**
     * Runs on the main thread; any non-null holder posted to the default bus closes this dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushClickEvent(ClickCallbackHolder holder) {
        if (holder != null) {
            dismissDialog();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment first so that a stale instance does not block the new show;
            // failures such as committing after state save are printed instead of thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
