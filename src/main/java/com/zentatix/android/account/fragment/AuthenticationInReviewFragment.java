/*
 * Shows the pending-review state. When the arguments carry the verifyflag string "-1", the hint
 * turns red, its text becomes the reset hint and the reset button is shown. Tapping reset replaces
 * this screen with a new AuthenticationFragment.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;

public class AuthenticationInReviewFragment extends MultipleFragment {

    @BindView(R2.id.inreviewHintText)
    public TextView inreviewHintText;
    @BindView(R2.id.reset)
    public TextView reset;

    @OnClick(R2.id.reset)
    public void clickResetAuth(){
        replaceFragment(new AuthenticationFragment());
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_authentication_inreview_layout,null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        Bundle bundle = getArguments();
        // getArguments() must not be null. A missing key yields null, which does not equal "-1",
        // so the default in-review layout stays unchanged.
        String verify_flag = bundle.getString("verifyflag");
        if(TextUtils.equals("-1",verify_flag)){
            inreviewHintText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb5757));
            inreviewHintText.setText(getString(R.string.reset_auth_hint));
            reset.setVisibility(View.VISIBLE);
        }
    }
}
