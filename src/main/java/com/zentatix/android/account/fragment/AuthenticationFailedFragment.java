/*
 * Shows a rejected verification: the submitted country, name and ID number, plus the deny reason,
 * all taken from a CertificationData argument. Tapping the status row hides it and reveals the
 * content block. Tapping the commit button replaces this screen with a new AuthenticationFragment
 * so the user can start over.
 */
package com.zentatix.android.account.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.data.CertificationData;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;

import locale.manager.LocaleManager;

public class AuthenticationFailedFragment extends MultipleFragment {

    @BindView(R2.id.authStatusItemLayout)
    public RelativeLayout authStatusItemLayout;

    @BindView(R2.id.contentLayout)
    public LinearLayout contentLayout;

    @BindView(R2.id.nationalityOptions)
    public TextView nationalityOptions;

    @BindView(R2.id.realNameOptions)
    public TextView realNameOptions;

    @BindView(R2.id.numberOptions)
    public TextView numberOptions;
    @BindView(R2.id.certificateOptions)
    public TextView certificateOptions;

    @OnClick(R2.id.authStatusItemLayout)
    public void clickStatusItem(){
        // The switch goes one way only; nothing in this class shows the status row again.
        authStatusItemLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.commitTV)
    public void clickResetAuth(){
        replaceFragment(new AuthenticationFragment());
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_authentication_failed_layout, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // The key must match the one the caller puts into the arguments. A null result leaves all
        // four views at their layout defaults.
        CertificationData certificationData = (CertificationData) getArguments().getSerializable("CertificationData");
        if(certificationData != null){
            nationalityOptions.setText(certificationData.getCountry());
            realNameOptions.setText(certificationData.getRealname());
            numberOptions.setText(certificationData.getIdcard());
            // The reason field gets three lines when the locale manager reports English and two
            // lines otherwise.
            certificateOptions.setLines(LocaleManager.getInstance().isEnglish() ? 3 : 2);
            certificateOptions.setText(certificationData.getDeny_reason());
        }
    }
}
