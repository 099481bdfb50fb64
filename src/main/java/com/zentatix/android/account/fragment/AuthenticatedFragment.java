/*
 * Shows an identity that has already been verified. After inflating its layout, the fragment reads
 * a CertificationData from its arguments under the key "CertificationData". It then copies the
 * country, real name and ID number into three bound text views, which the companion binding class
 * assigns.
 */
package com.zentatix.android.account.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.data.CertificationData;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;

public class AuthenticatedFragment extends MultipleFragment {

    public CertificationData certificationData ;

    @BindView(R2.id.nationalityOptions)
    public TextView nationalityOptions;

    @BindView(R2.id.realNameOptions)
    public TextView realNameOptions;

    @BindView(R2.id.numberOptions)
    public TextView numberOptions;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_authenticated, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // getArguments() must not be null here, or this line throws. A missing key only yields
        // null, and then the three views keep their layout defaults.
        certificationData = (CertificationData) getArguments().getSerializable("CertificationData");
        if(certificationData != null){
            nationalityOptions.setText(certificationData.getCountry());
            realNameOptions.setText(certificationData.getRealname());
            numberOptions.setText(certificationData.getIdcard());
        }
    }
}
