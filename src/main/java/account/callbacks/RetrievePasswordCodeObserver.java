/*
 * Maps integer codes from a LiveData to countdown actions on the email and phone layouts of
 * RetrievePasswordStep2Fragment, using the same code table as GoogleVerificationCodeObserver. For
 * example, 11 starts the email countdown and 15 stops the phone countdown.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.fragment.RetrievePasswordStep2Fragment;

public class RetrievePasswordCodeObserver implements Observer<Integer> {

    public final RetrievePasswordStep2Fragment retrievePasswordStep2Fragment;

    public RetrievePasswordCodeObserver(RetrievePasswordStep2Fragment retrievePasswordStep2Fragment) {
        this.retrievePasswordStep2Fragment = retrievePasswordStep2Fragment;
    }

    @Override
    public void onChanged(Integer start) {
        // The null guard prevents an unboxing exception when the switch reads the Integer.
        if (start != null) {
            switch (start) {
                // Code 11 starts the email countdown and code 14 stops it. Each layout is
                // null-checked because it may not be bound when the code arrives.
                case 11:
                    if (this.retrievePasswordStep2Fragment.emailLayout != null) {
                        this.retrievePasswordStep2Fragment.emailLayout.startCountdown();
                    }
                    break;
                // Code 12 starts the phone countdown and code 15 stops it, so the email and phone
                // countdowns never affect each other.
                case 12:
                    if (this.retrievePasswordStep2Fragment.phoneLayout != null) {
                        this.retrievePasswordStep2Fragment.phoneLayout.startCountdown();
                    }
                    break;
                case 14:
                    if (this.retrievePasswordStep2Fragment.emailLayout != null) {
                        this.retrievePasswordStep2Fragment.emailLayout.stopCountdown();
                    }
                    break;
                case 15:
                    if (this.retrievePasswordStep2Fragment.phoneLayout != null) {
                        this.retrievePasswordStep2Fragment.phoneLayout.stopCountdown();
                    }
                    break;
                // Codes meant for other screens, such as 13 and 16, are ignored here.
                default:
                    break;
            }
        }
    }

}
