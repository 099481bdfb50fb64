/*
 * Contact page: four tappable rows are wired to one click handler, then the contact data is
 * requested and its LiveData observed. The handler reads cnTitle, enTitle and presenter.params,
 * and each tap is ignored while its value is empty or null.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.R;
import com.zentatix.android.account.dialog.WeixinQRcodeDialog;
import com.zentatix.android.account.presenter.ContactUsPresenter;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.router.annotation.Router;

import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.util3.FragmentUtils;
import f.d.a.context.LifecycleContext;

/**
 * 联系我们: the service mailbox (tap to copy), the Telegram groups (Chinese and English) and the
 * official WeChat account (tap for its QR code). The values come from /pub/api/v1/common/index/weixin.
 */
@Router(path = "/account/ContactUsActivity")
public class ContactUsActivity extends BaseActivityWrapper implements LifecycleContext, View.OnClickListener {

    public ContactUsPresenter presenter;

    public TextView emailText;
    public View emailLayout;
    public View telegramCnLayout;
    public View telegramEnLayout;
    public View weixinLayout;

    /**
     * Telegram group links, Chinese and English; null until the contact data arrives.
     */
    public String cnTitle;
    public String enTitle;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_contact_us_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.contact_us);
        emailText = contentView.findViewById(R.id.emailText);
        // The email row is the text view itself, so onClick compares against the same view as
        // emailText.
        emailLayout = emailText;
        telegramCnLayout = contentView.findViewById(R.id.telegramCnLayout);
        telegramEnLayout = contentView.findViewById(R.id.telegramEnLayout);
        weixinLayout = contentView.findViewById(R.id.weixinLayout);
        emailLayout.setOnClickListener(this);
        telegramCnLayout.setOnClickListener(this);
        telegramEnLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);

        presenter = new ContactUsPresenter(this);
        // Created only if the view model has none, so an existing LiveData and its value are kept.
        if (presenter.contactViewModel.contactMap == null) {
            presenter.contactViewModel.contactMap = new MutableLiveData<>();
        }
        // Two ContactUsObserver classes take part. The app.account.observers one renders the
        // LiveData on this activity, and the account.callback one receives the weixin index
        // response through the presenter.
        presenter.contactViewModel.contactMap.observe(this, new app.account.observers.ContactUsObserver(this));
        presenter.repository.api.getWeixinIndex(ApiPaths.host)
                .as(presenter.bindToLifecycle())
                .subscribe(new account.callback.ContactUsObserver(presenter));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored references.
        if (v == emailLayout) {
            CharSequence email = emailText.getText();
            if (!TextUtils.isEmpty(email)) {
                // The copied text is whatever the view shows, so a tap while it is still empty
                // copies nothing.
                AppUtils.copyToClipboard(this, email.toString());
            }
        } else if (v == telegramCnLayout) {
            if (!TextUtils.isEmpty(cnTitle)) {
                AppUtils.openWebUrl(this, cnTitle);
            }
        } else if (v == telegramEnLayout) {
            if (!TextUtils.isEmpty(enTitle)) {
                AppUtils.openWebUrl(this, enTitle);
            }
        } else if (v == weixinLayout) {
            if (presenter.params != null) {
                WeixinQRcodeDialog dialog = new WeixinQRcodeDialog();
                Bundle args = new Bundle();
                // A missing key puts null into the arguments. The dialog is shown only once params
                // exists.
                args.putString("weixin", presenter.params.get("weixin"));
                args.putString("qrcode", presenter.params.get("qrcode"));
                dialog.setArguments(args);
                dialog.showDialog(this);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
