/*
 * Collects a new pattern over two onPatternDetected calls, keeping the first drawing in
 * GestureSetupState.firstPassword until a second, equal one arrives. Every drawing is first
 * checked against MIN_POINTS and then turned by patternText into ordered comma text, the same form
 * the unlock screen compares. A match saves it through FragmentUtils.saveGesturePassword, sets the
 * gesture flag on the cached account's auth, and closes. A mismatch drops the first drawing so the
 * user starts again. The hint texts shown come from fields of the state object.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.gesture.PatternLockerView;
import com.zentatix.android.router.annotation.Router;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.gesture.setup.GestureSetupState;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

/**
 * Sets the gesture (pattern) lock: the pattern is drawn twice and must join at least 4 points; when
 * both drawings match it is stored and the lock is on.
 */
@Router(path = "/account/GesturesPasswordSettingActivity")
public class GesturesPasswordSettingActivity extends BaseActivityWrapper implements LifecycleContext,
        PatternLockerView.GestureCallback {

    /**
     * A drawing of fewer cells, for example 3, is rejected before it can count as the first or the
     * second drawing.
     */
    public static final int MIN_POINTS = 4;

    public TextView gesturesPasswordHint;
    public TextView gesturesPasswordErrorHint;
    public PatternLockerView patternLockerView;

    /**
     * Holds the first drawing between the two detections, in memory only for this activity
     * instance.
     */
    public GestureSetupState state;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_gestures_password_setting_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.set_gesture_password);
        gesturesPasswordHint = contentView.findViewById(R.id.gesturesPasswordHint);
        gesturesPasswordErrorHint = contentView.findViewById(R.id.gesturesPasswordErrorHint);
        patternLockerView = contentView.findViewById(R.id.patternLockerView);
        state = new GestureSetupState(null);
        gesturesPasswordHint.setText(R.string.draw_pattern);
        gesturesPasswordErrorHint.setVisibility(View.GONE);
        patternLockerView.setGestureCallback(this);
    }

    @Override
    public void onPatternChanged(@NonNull int[] ids) {
        state.drawing = true;
        state.pointCount = ids.length;
        // Starting a new drawing hides the error left over from the last one.
        gesturesPasswordErrorHint.setVisibility(View.GONE);
    }

    @Override
    public void onPatternDetected(@NonNull int[] ids) {
        state.drawing = false;
        state.pointCount = ids.length;
        if (ids.length < MIN_POINTS) {
            // A first drawing that is already kept stays kept, so a short second try does not
            // restart the flow.
            showError(state.minPointsHint);
            return;
        }
        String pattern = patternText(ids);
        if (state.firstPassword == null) {
            // First drawing: keep it and ask for the same pattern again.
            state.firstPassword = pattern;
            state.hasError = false;
            gesturesPasswordHint.setText(state.drawAgainHint);
            // Clears the drawn lines so the second drawing starts on an empty grid.
            patternLockerView.clearPattern();
        } else if (state.firstPassword.equals(pattern)) {
            state.confirmPassword = pattern;
            // The pattern is saved whether or not an account is cached; the auth flag is only set
            // when both the account data and its auth are present.
            FragmentUtils.saveGesturePassword(pattern);
            AccountData accountData = AccountManager.getInstance().accountData;
            if (accountData != null && accountData.getAuth() != null) {
                accountData.getAuth().setGesture_pwd(true);
            }
            AppUtils.showToast(state.setupSuccessHint);
            finish();
        } else {
            // The second drawing differs: start over from the first one.
            state.firstPassword = null;
            gesturesPasswordHint.setText(R.string.draw_pattern);
            showError(state.repeatErrorHint);
        }
    }

    /**
     * Shared by the too-short and mismatch branches: it marks the error, shows the message under
     * the grid and puts the pattern view in its error look.
     */
    public final void showError(String message) {
        state.hasError = true;
        gesturesPasswordErrorHint.setText(message);
        gesturesPasswordErrorHint.setVisibility(View.VISIBLE);
        patternLockerView.showError(true);
    }

    /**
     * The cells in drawing order, e.g. "0,4,8,5".
     */
    public static String patternText(int[] ids) {
        // Example: {6, 3} gives "6,3"; a comma goes before every cell but the first, so there is
        // no trailing comma. The method is static so the unlock screen can build the same text.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(ids[i]);
        }
        return builder.toString();
    }

    @Override
    public Context getContext() {
        // Meets LifecycleContext by handing back the activity itself as the context.
        return this;
    }
}
