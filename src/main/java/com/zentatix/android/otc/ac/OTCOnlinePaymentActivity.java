/*
 * Lets the user create or edit an online payment method by collecting an account id, a fund
 * password and an uploaded QR image, then sending an insert or update request through the
 * presenter's repository. onContentViewCreated must run first, because it builds the presenter
 * that every other method reads, attaches the view-model observers and text watchers, and fills in
 * existing values. Edits to the password, account and name fields all lead to updateCommitButton.
 * The password format result arrives through the InputBinder callbacks and is kept in
 * passwordValid. Both the commit step and the button state read the QR address from
 * presenter.payUrl.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.account.api.vm.SelectImageViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.data.AddPaytypeParams;
import com.zentatix.android.otc.data.SetupPaymentMethodData;
import com.zentatix.android.otc.presenter.OTCOnlinePaymentPresenter;
import com.zentatix.android.otc.view.OTCEditText;
import com.zentatix.android.otc.vm.PayTypeViewModel;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.otc.order.observer.OnlinePaymentAccountObserver;
import app.otc.order.observer.OnlinePaymentUnreadObserver;
import app.otc.order.observer.QrImageObserver;
import app.otc.order.observer.QrImageTarget;
import app.otc.callback.OnlinePayAccountObserver;
import app.otc.callback.OnlinePaymentObserver;
import app.otc.callback.QrUploadObserver;
import app.otc.api.OtcRepository;
import app.launch.AppBootstrap;
import app.ui.input.EditTextWatcher;
import app.ui.input.InputBinder;
import app.network.ApiPaths;
import app.util2.TextUtil;
import app.util3.FragmentUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OTCOnlinePaymentActivity extends BaseActivityWrapper implements LifecycleContext, InputBinder {
    /**
     * Index of the picked image that gets uploaded; only the first selection is used, and the same
     * value is stored in the ImgInfo.
     */
    private static final int DEFAULT_INDEX = 0;

    @BindView(R2.id.pwdErrorTV)
    public TextView pwdErrorTV;
    @BindView(R2.id.commitTV)
    public CommitButton commitTV;
    @BindView(R2.id.financialPasswordET)
    public PasswordEditText passwordEditText;
    @BindView(R2.id.nameET)
    public TextView nameET;
    @BindView(R2.id.accountIdTitle)
    public TextView accountIdTitle;
    @BindView(R2.id.accountIdET)
    public OTCEditText accountIdET;
    @BindView(R2.id.qrErrorTV)
    public TextView qrErrorTV;
    @BindView(R2.id.qrImgLayout)
    public FrameLayout qrImgLayout;
    @BindView(R2.id.uploadImgLayer)
    public TextView uploadImgLayer;
    @BindView(R2.id.qrImgIV)
    public ImageView qrImgIV;
    @BindView(R2.id.qrLoadingTV)
    public TextView qrLoadingTV;
    @BindView(R2.id.qrUploadTV)
    public TextView qrUploadTV;
    @BindView(R2.id.accountIdErrorTV)
    public TextView accountIdErrorTV;

    public OTCOnlinePaymentPresenter presenter;

    /**
     * Set only by setEditable for the password field, so it stays false until that callback
     * reports a valid value and the commit button starts disabled.
     */
    public boolean passwordValid;
    // 输入监听器
    public EditTextWatcher textWatcher = new EditTextWatcher() {
        // Shared by the password, account id and name fields, so an edit in any one of them
        // re-checks the whole commit button state.
        @Override
        public void onTextUpdated() {
            updateCommitButton();
        }
    };

    /**
     * Validates in a fixed order. The password comes first and returns early when it fails, so
     * account and QR errors stay hidden until the password passes. The account id and QR URL are
     * then both checked, so both of their errors can show at once. Each accepted value is written
     * into presenter.addParams before the request.
     */
    @OnClick(R2.id.commitTV)
    public void clickCommit(View v) {
        String pwd = TextUtil.getTrimmedText(passwordEditText.getCleanableEditText());
        // Example: "abc123" matches, while "abc 123" and "" fail, because \S+ needs one or more
        // non-whitespace characters from start to end.
        boolean valid = AppUtils.matchesRegex("^\\S+$", pwd);
        if (!valid) {
            pwdErrorTV.setText(R.string.user_password_format);
            pwdErrorTV.setVisibility(View.VISIBLE);
            return;
        }
        pwdErrorTV.setVisibility(View.GONE);
        presenter.addParams.setTrade_pwd(pwd);

        boolean allValid = true;
        String exchangeAccountId = TextUtil.getTrimmedText(accountIdET);
        if (TextUtils.isEmpty(exchangeAccountId)) {
            accountIdErrorTV.setVisibility(View.VISIBLE);
            allValid = false;
        } else {
            accountIdErrorTV.setVisibility(View.GONE);
            // One input feeds one of two params: setAlipay_id when presenter.isAlipay() is true,
            // otherwise setWeixin_id. The other id in addParams is left as it was.
            if (presenter.isAlipay()) {
                presenter.addParams.setAlipay_id(exchangeAccountId);
            } else {
                presenter.addParams.setWeixin_id(exchangeAccountId);
            }
        }

        String qrUrl = presenter.payUrl;
        if (TextUtils.isEmpty(qrUrl)) {
            qrErrorTV.setVisibility(View.VISIBLE);
            allValid = false;
        } else {
            qrErrorTV.setVisibility(View.GONE);
            presenter.addParams.setPic_url(qrUrl);
        }

        // isNewPaymentMethod decides between insertPayType and updatePayType; both send the same
        // addParams object filled above.
        if (allValid) {
            AddPaytypeParams params = presenter.addParams;
            (presenter.isNewPaymentMethod() ? presenter.repository.insertPayType(params) : presenter.repository.updatePayType(params))
                    .as(presenter.bindToLifecycle()).subscribe(new OnlinePaymentObserver(presenter, presenter.viewModel, 666));
        }
    }

    /**
     * Enabled only when all four conditions hold, for example a valid password, a non-empty name,
     * account id "abc" and a non-empty payUrl. An account id made only of spaces trims to empty
     * and keeps the button disabled.
     */
    public final void updateCommitButton() {
        commitTV.setEnabled(passwordValid && !TextUtils.isEmpty(TextUtil.getViewString(nameET)) && !TextUtils.isEmpty(TextUtil.getTrimmedText(accountIdET)) && !TextUtils.isEmpty(presenter.payUrl));
    }

    /**
     * Both the upload text and the image frame open the same picker, so the user can pick again
     * after an image is shown.
     */
    @OnClick({R2.id.qrUploadTV, R2.id.qrImgLayout})
    public void clickUploadImg(View v) {
        FragmentUtils.openImagePicker(this);
    }

    @Override
    public void onContentViewCreated(View content) {
        Intent intent = getIntent();
        // The edited method comes from the "java_object" extra and the type from "type", which
        // defaults to 1 when the extra is absent.
        presenter = new OTCOnlinePaymentPresenter(this, intent != null?(SetupPaymentMethodData)intent.getSerializableExtra("java_object"):null, intent != null?intent.getIntExtra("type", 1):null);

        PayTypeViewModel viewModel = AppBootstrap.viewModelProviderForActivity(this).get(PayTypeViewModel.class);
        // The LiveData may not exist yet on a fresh view model, so it is created before observe is
        // called on it.
        if (viewModel.accountLiveData == null) {
            viewModel.accountLiveData = new MutableLiveData<>();
        }
        viewModel.accountLiveData.observe(this, OnlinePaymentAccountObserver.of(this));
        AppBootstrap.viewModelProviderForOwner(this).get(SelectImageViewModel.class).getImageIndex().observe(this, OnlinePaymentUnreadObserver.of(this));
        viewModel.getImgInfoLiveData().observe(this, QrImageObserver.of(this));

        // Two flags pick one of four titles: set or modify, for either the isAlipay branch or the
        // other branch.
        if (presenter.isAlipay()) {
            setTitleRes(presenter.isNewPaymentMethod() ? R.string.otc_set_alipay : R.string.otc_modify_alipay);
        } else {
            setTitleRes(presenter.isNewPaymentMethod() ? R.string.otc_set_wx : R.string.otc_modify_wx);
        }
        // 密码设置
        passwordEditText.setHint(R.string.otc_input_fund_pwd_hint);
        // The activity is its own format checker: getInputText supplies the pattern and
        // setEditable receives the result.
        passwordEditText.setFormatCheckListener(this);
        // 密码监控更新按钮状态
        passwordEditText.addTextWatcher(textWatcher);
        // 支付账号监听器
        accountIdET.addTextChangedListener(textWatcher);
        nameET.addTextChangedListener(textWatcher);
        // 初始化提交按钮
        commitTV.bind(this);

        String accountIdTitleStr;
        String accountIdHint;
        String qrHint;
        String initAccountId = null;
        String initUrl = null;
        // Labels always follow the payment type. Prefill values are read from
        // presenter.paymentMethod only when editing, so a new method keeps both as null and
        // nothing is prefilled.
        if (presenter.isAlipay()) {
            accountIdTitleStr = AppUtils.getString(R.string.otc_alipay_id);
            accountIdHint = AppUtils.getString(R.string.otc_input_alipay_hint);
            qrHint = AppUtils.getString(R.string.otc_qr_alipay);
            if (!presenter.isNewPaymentMethod()) {
                initAccountId = presenter.paymentMethod.getAlipay_id();
                initUrl = presenter.paymentMethod.getAlipay_url();
            }
        } else {
            accountIdTitleStr = AppUtils.getString(R.string.otc_wx_id);
            accountIdHint = AppUtils.getString(R.string.otc_input_wx_hint);
            qrHint = AppUtils.getString(R.string.otc_qr_wx);
            if (!presenter.isNewPaymentMethod()) {
                initAccountId = presenter.paymentMethod.getWeixin_id();
                initUrl = presenter.paymentMethod.getWeixin_url();
            }
        }
        accountIdTitle.setText(accountIdTitleStr);
        accountIdET.setHint(accountIdHint);
        qrUploadTV.setText(qrHint);

        if (!TextUtils.isEmpty(initAccountId)) {
            accountIdET.setText(initAccountId);
        }

        // With an existing URL, the loading text is shown and the upload prompt is hidden while
        // Glide loads the image into QrImageTarget. Without a URL, only the upload prompt is
        // shown.
        if (!TextUtils.isEmpty(initUrl)) {
            qrLoadingTV.setVisibility(View.VISIBLE);
            // 加载图片
            Glide.with(this).load(initUrl).into(new QrImageTarget(this));
            qrUploadTV.setVisibility(View.GONE);
        } else {
            qrUploadTV.setVisibility(View.VISIBLE);
        }

        // The account request is subscribed only when a non-null stream comes back.
        if (FragmentUtils.requestPayAccounts("0") != null) {
            FragmentUtils.requestPayAccounts("0").as(presenter.bindToLifecycle()).subscribe(new OnlinePayAccountObserver(presenter));
        }
    }

    @Override
    public String getInputText() {
        // The same no-whitespace pattern as the check in clickCommit, so the live check and the
        // commit check agree.
        return "^\\S+$";
    }

    /**
     * Any input event on a bound field hides the password error. The null check covers calls that
     * arrive while the views are not bound.
     */
    @Override
    public void bindInput(EditText editText) {
        if (pwdErrorTV != null) {
            pwdErrorTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEditable(EditText editText, boolean status) {
        // Only the password's inner edit text is handled. A true status hides the error and marks
        // the password valid; false shows the format message and makes the next updateCommitButton
        // disable commit.
        if (editText == passwordEditText.getCleanableEditText()) {
            pwdErrorTV.setVisibility(status ? View.GONE : View.VISIBLE);
            pwdErrorTV.setText(R.string.user_password_format);
            passwordValid = status;
        }
    }

    /**
     * Upload path for a picked image: only the first result is used, and an empty result list does
     * nothing.
     */
    public OnResultCallbackListener imageResultCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (AppUtils.isListNotEmpty(result)) {
                int index = DEFAULT_INDEX;
                LocalMedia media = result.get(index);
                // 优先选择被压缩的图片
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                ImgInfo info = new ImgInfo(index, path);
                OtcRepository repository = presenter.repository;
                MultipartBody.Part part = MultipartBody.Part.createFormData("qrcode_file", info.image.getName(),
                        RequestBody.create(MediaType.parse("image/*"), info.image));
                repository.api.uploadQrImage(ApiPaths.basePath, part).subscribe(new QrUploadObserver(presenter, info));
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_otc_online_payment_layout, null);
    }

    @Override
    public void onDestroy() {
        // Clears the image picker's cache directory after the base teardown. Any exception there
        // is swallowed, so it does not interrupt destruction.
        super.onDestroy();
        try {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } catch (Exception e) {
            // ignore exception
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the LifecycleContext context.
        return this;
    }
}
