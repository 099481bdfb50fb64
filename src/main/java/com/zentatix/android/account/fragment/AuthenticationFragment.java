/*
 * Collects identity data for verification. The user picks a document type and a country through
 * dialogs, types a real name and an ID number, then moves on to IDPhotoUploadFragment carrying the
 * filled CertificationPostParams. The selections come back through LiveData observers registered
 * in onCreate on view models obtained from AppBootstrap. updateCertificateType writes the chosen
 * document type into postParams. The presenter and postParams are created in onCreate, which the
 * fragment lifecycle runs before any view exists, so the view callbacks rely on both being set.
 */
package com.zentatix.android.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.data.CertificateType;
import com.zentatix.android.account.data.CertificationPostParams;
import com.zentatix.android.account.dialog.AuthFormatDialog;
import com.zentatix.android.account.dialog.SelectCertificateDialog;
import com.zentatix.android.account.dialog.SelectCountryDialog;
import com.zentatix.android.account.presenter.AuthenticationPresenter;
import com.zentatix.android.account.vm.CertificationViewModel;
import com.zentatix.android.account.vm.SelectCountryViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.dialog.BaseDialog;

import account.callbacks.CertificateTypeObserver;
import account.callbacks.NationalityObserver;
import account.callback.AuthenticationCountryObserver;
import app.launch.AppBootstrap;
import app.base.textwatch.SimpleTextWatcher;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.util2.TextUtil;
import app.modules.network.request.RequestParams;

public class AuthenticationFragment extends MultipleFragment implements LifecycleContext {
    @BindView(R2.id.certificateOptions)
    public TextView certificateOptions;

    @BindView(R2.id.nationalityOptions)
    public TextView nationalityOptions;

    @BindView(R2.id.realNameOptions)
    public AppCompatEditText realNameOptions;

    @BindView(R2.id.numberOptions)
    public AppCompatEditText numberOptions;

    @BindView(R2.id.errorMessage)
    public TextView errorMessage;

    @BindView(R2.id.stepCommit)
    public TextView stepCommit;

    public AuthenticationPresenter presenter;

    /**
     * clickNextStep treats any document type at or below this value as not yet chosen.
     */
    public static final int defaultValue = 0;

    /**
     * Shared form state for the whole screen. updateCertificateType sets the document type here,
     * and clickNextStep adds the name and ID number before handing this same object to the next
     * fragment.
     */
    public CertificationPostParams postParams;

    @OnClick(R2.id.certificateItemLayout)
    public void clickCertificateType(){
        new SelectCertificateDialog().showDialog(getContext());
    }

    @OnClick(R2.id.nationalityItemLayout)
    public void clickNationality(){
        new SelectCountryDialog().showDialog(getContext());
    }

    @OnClick(R2.id.stepCommit)
    public void clickNextStep(){
        final String realName = TextUtil.getTrimmedText(realNameOptions);
        final String idNumber = TextUtil.getTrimmedText(numberOptions);
        // The checks run in a fixed order and stop at the first failure, so only one message is
        // ever shown: document type, then country, then name, then ID number. Example: with type 0
        // and an empty name, the user sees only the document-type message.
        if(postParams.getIdcard_type() <=  defaultValue){
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.unselect_idcard_type);
            return;
        }
        if(TextUtils.isEmpty(postParams.getRegion_code())){
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.unselect_country_type);
            return;
        }
        if(TextUtils.isEmpty(realName)){
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.user_real_name_null);
            return;
        }
        if(TextUtils.isEmpty(idNumber)){
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.user_idnumber_null);
            return;
        }
        // INVISIBLE rather than GONE keeps the message's space in the layout, so the form does not
        // shift.
        errorMessage.setVisibility(View.INVISIBLE);
        postParams.setRealname(realName);
        postParams.setIdcard(idNumber);
        // postParams itself, not a copy, goes into the next fragment's arguments under the key
        // "certificate".
        CertificationPostParams certificate = postParams;
        IDPhotoUploadFragment fragment = new IDPhotoUploadFragment();
        // A newly constructed fragment normally has no arguments, so a new Bundle is created when
        // none exists.
        Bundle args = fragment.getArguments();
        if (args == null) args = new Bundle();
        args.putSerializable("certificate", certificate);
        fragment.setArguments(args);
        start(fragment);
        // The keyboard is hidden after start so it does not stay open over the next screen.
        AppUtils.hideKeyboardSafely(getContext());
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_authentication, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // Each edit clears any earlier validation message and recomputes whether the next button
        // is enabled, based on whether both text fields have input.
        realNameOptions.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                hideErrorMessage();
                updateCommitState();
            }
        });
        numberOptions.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                hideErrorMessage();
                updateCommitState();
            }
        });
        //获取国家列表
        AuthenticationPresenter presenter = this.presenter;
        // The country list request is tied to the presenter's lifecycle binding and handled by
        // AuthenticationCountryObserver, which receives the presenter.
        presenter.repository.api.getCountry(RequestParams.DEFAULT)
                .as(presenter.bindLifecycle())
                .subscribe(new AuthenticationCountryObserver(presenter));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both objects are created once per fragment instance here rather than with the view, so
        // they survive view recreation.
        presenter = new AuthenticationPresenter(this);
        postParams = new CertificationPostParams();

        CertificationViewModel certificationViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(CertificationViewModel.class);
        // The view model's LiveData may be unset, so it is created here to give observe below a
        // target.
        if (certificationViewModel.certificateType == null) {
            certificationViewModel.certificateType = new MutableLiveData<>();
        }
        // Observed with this fragment as owner, so it is removed when this fragment is destroyed.
        certificationViewModel.certificateType.observe(this, new CertificateTypeObserver(this));

        // Country selection is observed with this fragment as owner, like the document type
        // above.
        AppBootstrap.viewModelProviderForContext(getContext()).get(SelectCountryViewModel.class)
                .getCountryData()
                .observe(this, new NationalityObserver(this));
    }

    /**
     * 获取证件类型后更新页面显示
     */
    public final void updateCertificateType(CertificateType certificateType) {
        // A null type is ignored, which leaves the earlier selection and the button state
        // unchanged.
        if(certificateType != null){
            // Type 2 combined with a region the presenter reports as Chinese is replaced by type 1
            // with the ID-card label, and a format dialog that touch cannot dismiss is shown.
            // Example: with a Chinese region, picking type 2 stores idcard_type 1. The check uses
            // the region already in postParams, so choosing the country after the type skips this
            // switch.
            if(certificateType.getType() == 2 && presenter.isChineseCountry(postParams.getRegion_code())){
                certificateType = new CertificateType(1, AppUtils.getString(R.string.id_card));
                BaseDialog authFormatDialog = new AuthFormatDialog();
                authFormatDialog.cancelableOnTouch = false;
                authFormatDialog.showDialog(getContext());
            }
            // certificateOptions is null when a selection arrives while the views are unbound; in
            // that case only postParams is updated.
            if(certificateOptions != null){
                certificateOptions.setText(certificateType.getName());
            }
            postParams.setIdcard_type(certificateType.getType());

            // updateCommitState looks only at the two text fields, so a type change by itself
            // never enables the button.
            updateCommitState();
        }
    }

    public final void hideErrorMessage(){
        // The null check covers calls made while the view bindings are cleared.
        if(errorMessage != null){
            errorMessage.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateCommitState() {
        // The enabled state depends only on the name and ID fields; the document type and country
        // are checked later in clickNextStep.
        boolean canCommit = !TextUtil.isEmptyInput(realNameOptions) && !TextUtil.isEmptyInput(numberOptions);
        if(stepCommit != null){
            stepCommit.setEnabled(canCommit);
        }
    }

}
