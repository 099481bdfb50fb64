/*
 * Hosts the binding flow as fragments inside R.id.container. This activity only supplies the
 * layout, a title bar with the google_verify text, and the first step as the root fragment.
 */
package com.zentatix.android.account.ac;

import android.view.LayoutInflater;
import android.view.View;

import com.zentatix.android.account.R;
import com.zentatix.android.account.fragment.SetGoogleVerificationStep1Fragment;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragmentActivity;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.router.annotation.Router;

/**
 * Binds the Google authenticator in two steps: the secret and its QR code, then the codes that
 * confirm it.
 */
@Router(path = "/account/GoogleVerificationActivity")
public class GoogleVerificationActivity extends MultipleFragmentActivity {

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_google_verification_layout, null);
    }

    @Override
    public View createTitleBar() {
        return new TitlebarView(this, R.string.google_verify);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // Loaded as the root fragment into the container of the layout inflated above.
        loadRootFragment(R.id.container, new SetGoogleVerificationStep1Fragment());
    }
}
