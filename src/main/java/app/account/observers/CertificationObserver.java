/*
 * Picks the fragment that fills the certification activity's container each time the observed
 * certification data changes. The value is tested in a fixed order: null, then unauth, fail,
 * inprogress and authSuccess. The first test that matches wins, and data that matches none of them
 * falls back to the same start fragment used for null. The failed and successful states give the
 * whole data object to their fragment as a serializable argument. The in-review state passes only
 * the verify flag string.
 */
package app.account.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.R;
import com.zentatix.android.account.ac.CertificationActivity;
import com.zentatix.android.account.data.CertificationData;
import com.zentatix.android.account.fragment.AuthenticatedFragment;
import com.zentatix.android.account.fragment.AuthenticationFailedFragment;
import com.zentatix.android.account.fragment.AuthenticationFragment;
import com.zentatix.android.account.fragment.AuthenticationInReviewFragment;

public class CertificationObserver implements Observer {

    public final CertificationActivity activity;

    public CertificationObserver(CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {

        // The cast throws ClassCastException if the source ever emits another type, while a null
        // value passes the cast and is handled by the first branch.
        CertificationData data = (CertificationData) value;

        if (data == null){
            activity.loadRootFragment(R.id.container, new AuthenticationFragment());
        }
        else if (data.unauth()){
            activity.loadRootFragment(R.id.container, new AuthenticationFragment());
        }
        else if (data.fail()){
            AuthenticationFailedFragment fragment = new AuthenticationFailedFragment();
            // A fragment built with new has no arguments yet, so a fresh Bundle is created; the
            // fallback keeps any arguments that are already present.
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putSerializable("CertificationData", data);
            fragment.setArguments(arguments);
            activity.loadRootFragment(R.id.container, fragment);
        }
        else if (data.inprogress()){
            String verifyflag = data.getVerifyflag();
            AuthenticationInReviewFragment fragment = new AuthenticationInReviewFragment();
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            // Stored under the key "verifyflag", so the fragment that reads it must use the same
            // key string.
            arguments.putString("verifyflag", verifyflag);
            fragment.setArguments(arguments);
            activity.loadRootFragment(R.id.container, fragment);
        }
        else if (data.authSuccess()){
            AuthenticatedFragment fragment = new AuthenticatedFragment();
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putSerializable("CertificationData", data);
            fragment.setArguments(arguments);
            activity.loadRootFragment(R.id.container, fragment);
        }
        else {
            activity.loadRootFragment(R.id.container, new AuthenticationFragment());
        }
    }
}
