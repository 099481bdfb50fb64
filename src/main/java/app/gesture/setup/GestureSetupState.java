/*
 * Mutable state for a gesture-password screen. It holds flags for errors and drawing, the
 * passwords entered so far, and hint texts that the constructor loads once from resources.
 */
package app.gesture.setup;

import com.zentatix.android.base.component.R;

import app.common.util.AppUtils;

/**
 * 状态
 *
 */

public class GestureSetupState {

    public boolean hasError = false;

    public boolean drawing = false;

    public boolean verified;

    public String minPointsHint;

    public String firstPassword;

    public String drawAgainHint;

    public String setupSuccessHint;

    public String unlockSuccessHint;

    public String repeatErrorHint;

    public String tempPassword;

    public String confirmPassword;

    public String password;

    public int pointCount;

    public GestureSetupState(String password) {
        this.password = password;
        this.drawAgainHint = AppUtils.getString(R.string.draw_again);
        this.setupSuccessHint = AppUtils.getString(R.string.setup_success);
        // The unlock hint is a fixed literal, not a string resource.
        this.unlockSuccessHint = "解锁成功！";
        this.minPointsHint = AppUtils.getStringWithArgs(R.string.at_least_4_points_required, 4);
        this.repeatErrorHint = AppUtils.getString(R.string.again_set_gesture_password_error_hint);
    }

    public final String getInvalidPasswordHint() {
        // Counts how many points short of five the last gesture was, never going below zero: a
        // pointCount of 3 gives 2, and a pointCount of 7 gives 0.
        int left = this.pointCount < 5 ? 5 - this.pointCount : 0;
        return AppUtils.getStringWithArgs(R.string.invalid_password_hint, left);
    }
}
