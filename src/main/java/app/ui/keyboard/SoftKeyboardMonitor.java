/*
 * Detects the soft keyboard by listening to global layout passes of the activity's decor view.
 * Each pass compares the content view's height with the bottom of the visible window frame.
 * register adds the listener once and stores the callback; unregister removes it and drops the
 * callback. The listening flag keeps both calls idempotent. While registered, each pass reports
 * visibility, the visible bottom and the covered height, then writes a verbose log line.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.common.util.AppUtils;

import com.gyf.immersionbar.ImmersionBar;

public class SoftKeyboardMonitor implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardStateChanged(boolean isVisible, int diplayHeight, int keyboardHeight);
    }

    public View decorView;
    public View contentView;
    public boolean listening;
    public KeyboardListener listener;

    /**
     * The fragment must be attached, since getActivity() is dereferenced; the content view is cast
     * to FrameLayout.
     */
    public SoftKeyboardMonitor(Fragment fragment) {
        decorView = fragment.getActivity().getWindow().getDecorView();
        contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
    }

    public void unregister() {
        if (listening) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            listening = false;
        }
        listener = null;
    }

    public void register(KeyboardListener listener) {
        this.listener = listener;

        if (!listening) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
        }
    }

    @Override
    public void onGlobalLayout() {

        if (!listening) {
            return;
        }
        int navigationBarHeight = ImmersionBar.getNavigationBarHeight((Activity)contentView.getContext());
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: a content view 2340 px tall with a visible bottom of 1500 gives 840, which
        // counts as shown beside a 130 px navigation bar.
        int softKeyboardHeight = contentView.getHeight() - rect.bottom;

        // the keyboard counts as shown once the covered area exceeds the navigation bar
        boolean keyboardVisible = navigationBarHeight < softKeyboardHeight;

        if (listener != null) {
            listener.onKeyboardStateChanged(keyboardVisible, rect.bottom, softKeyboardHeight);
        }
        AppUtils.logErrorVerbose("SoftkeyboardMonitor", "[" + keyboardVisible + "," + rect.bottom + "," + softKeyboardHeight + "]");
    }


}
