/*
 * Checks a drawn pattern against the stored gesture password and counts wrong tries in a field
 * that survives recreation through the saved instance state. PatternLockerView calls
 * onPatternChanged while the user draws and onPatternDetected when the drawing ends.
 * onPatternDetected turns the cells into ordered comma text with
 * GesturesPasswordSettingActivity.patternText and hands it to
 * FragmentUtils.matchesGesturePassword. A match forwards the start link and finishes; a miss
 * raises the count, shows how many tries are left, and at the limit logs out. When no pattern is
 * stored, onContentViewCreated finishes at once, so the callbacks are only wired when a lock
 * exists.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentatix.android.account.R;
import com.zentatix.android.account.dialog.ForgetPatternPasswordDialog;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.gesture.PatternLockerView;
import com.zentatix.android.router.annotation.Router;

import app.common.util.AppUtils;
import app.gesture.setup.GestureSetupState;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

/**
 * Unlocks the app with the gesture (pattern) lock. A match closes the lock and goes on to the link
 * the app was started with ("cold_start_uri"); after MAX_ATTEMPTS wrong patterns the user is
 * logged out. "Forgot" offers the same logout.
 */
@Router(path = "/account/GesturesPasswordActivity")
public class GesturesPasswordActivity extends BaseActivityWrapper implements LifecycleContext,
        PatternLockerView.GestureCallback, View.OnClickListener {

    /**
     * Tries allowed per lock screen; the hint shows MAX_ATTEMPTS - failures, and the fifth miss
     * logs out instead of showing a hint.
     */
    public static final int MAX_ATTEMPTS = 5;

    public TextView gesturesPasswordHint;
    public TextView gesturesPasswordErrorHint;
    public PatternLockerView patternLockerView;
    public TextView forgetPatternPwdTV;

    public GestureSetupState state;
    /**
     * Wrong patterns so far. It is restored in createContentView and saved in onSaveInstanceState
     * under "failures", so recreating the activity, for example on rotation, keeps the count.
     */
    public int failures;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before any view exists; on a first launch the bundle is null and the count keeps
        // its default of 0.
        if (savedInstanceState != null) {
            failures = savedInstanceState.getInt("failures", 0);
        }
        return inflater.inflate(R.layout.activity_gestures_password_layout, null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("failures", failures);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // The launch opens this screen for every logged-in user: without a pattern there is no lock.
        if (!FragmentUtils.hasPatternPassword()) {
            // The link is only opened when the extra is non-empty; either way the screen closes
            // before the view fields and callbacks below are set.
            String uri = getIntent().getStringExtra("cold_start_uri");
            if (!TextUtils.isEmpty(uri)) {
                AppUtils.openWebUrl(this, uri);
            }
            finish();
            return;
        }
        setTitleRes(R.string.gesture_password);
        gesturesPasswordHint = contentView.findViewById(R.id.gesturesPasswordHint);
        gesturesPasswordErrorHint = contentView.findViewById(R.id.gesturesPasswordErrorHint);
        patternLockerView = contentView.findViewById(R.id.patternLockerView);
        forgetPatternPwdTV = contentView.findViewById(R.id.forgetPatternPwdTV);
        // A fresh drawing state each time the view is built; this screen only writes its drawing,
        // pointCount, verified and hasError fields.
        state = new GestureSetupState(null);
        gesturesPasswordHint.setText(R.string.gesture_password_hint);
        gesturesPasswordErrorHint.setVisibility(View.GONE);
        patternLockerView.setGestureCallback(this);
        forgetPatternPwdTV.setOnClickListener(this);
    }

    @Override
    public void onPatternChanged(@NonNull int[] ids) {
        state.drawing = true;
        state.pointCount = ids.length;
    }

    @Override
    public void onPatternDetected(@NonNull int[] ids) {
        state.drawing = false;
        state.pointCount = ids.length;
        // The pattern goes in as ordered text, so drawing cells 0, 4, 8 passes "0,4,8".
        if (FragmentUtils.matchesGesturePassword(GesturesPasswordSettingActivity.patternText(ids))) {
            state.verified = true;
            String uri = getIntent().getStringExtra("cold_start_uri");
            if (!TextUtils.isEmpty(uri)) {
                AppUtils.openWebUrl(this, uri);
            }
            finish();
            return;
        }
        // Example: after the third miss failures is 3, so the hint below is filled with 5 - 3 = 2.
        failures++;
        state.hasError = true;
        if (failures >= MAX_ATTEMPTS) {
            // Too many wrong patterns: the lock is dropped with the session.
            FragmentUtils.logout(this);
            finish();
            return;
        }
        // A format resource filled with the number of tries left.
        gesturesPasswordErrorHint.setText(AppUtils.getStringWithArgs(R.string.gesture_password_error_hint, MAX_ATTEMPTS - failures));
        gesturesPasswordErrorHint.setVisibility(View.VISIBLE);
        patternLockerView.showError(true);
    }

    @Override
    public void onClick(View v) {
        if (v == forgetPatternPwdTV) {
            // The dialog is shown with this activity as its host; what follows a choice is handled
            // inside ForgetPatternPasswordDialog.
            new ForgetPatternPasswordDialog().showDialog(this);
        }
    }

    /**
     * The lock can't be skipped: back leaves the app instead.
     */
    @Override
    public void onBackPressed() {
        // true moves the whole task back even when this activity is not its root, so the lock is
        // still on top when the app returns.
        moveTaskToBack(true);
    }

    @Override
    public Context getContext() {
        // Meets LifecycleContext by handing back the activity itself as the context.
        return this;
    }
}
