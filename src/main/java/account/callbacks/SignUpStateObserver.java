/*
 * Hides the sign-up fragment's progress view when the reported state has ordinal 0 or 4; null and
 * all other states leave the view as it is.
 */
package account.callbacks;

import com.zentatix.android.account.fragment.SignUpFragment;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;

public class SignUpStateObserver extends StateDataObserver {

    public final SignUpFragment signUpFragment;

    public SignUpStateObserver(SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }

    @Override
    public void onStateResult(StateData.State state, Object data) {
        if (state == null) {
            return;
        }
        // Matching on ordinals ties this check to the declaration order of StateData.State, so
        // reordering its constants changes which states hide the progress view.
        int ordinal = state.ordinal();
        if (ordinal == 0 || ordinal == 4) {
            if (this.signUpFragment.progressImageView != null) {
                this.signUpFragment.progressImageView.hide();
            }
        }
    }

}
