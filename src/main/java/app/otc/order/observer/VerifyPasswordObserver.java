/*
 * Places an order once the password verification step reports its codes, but only when the
 * result's from value is 1; null results and other from values are ignored. The non-empty codes
 * become an auth list stored on the presenter's shared orderParams, and placeOrder is then
 * subscribed with a SellOrderObserver using the presenter's lifecycle binding.
 */
package app.otc.order.observer;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.otc.callback.SellOrderObserver;

import com.zentatix.android.account.api.data.VerifyPasswordParams;
import com.zentatix.android.otc.ac.OTCSelectPayTypeActivity;
import com.zentatix.android.otc.data.OTCOrderAuth;
import com.zentatix.android.otc.presenter.OTCSelectPayTypePresenter;

import java.util.ArrayList;

public final class VerifyPasswordObserver implements Observer {

    public final OTCSelectPayTypeActivity activity;

    public VerifyPasswordObserver(OTCSelectPayTypeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        OTCSelectPayTypeActivity activity = this.activity;
        VerifyPasswordParams it = (VerifyPasswordParams)o;
        if (it != null && it.getFrom() == 1) {
            OTCSelectPayTypePresenter presenter = activity.presenter;
            // 收集已填写的验证方式
            ArrayList<OTCOrderAuth> authList = new ArrayList<>();
            if (!TextUtils.isEmpty(it.getEmailCode())) {
                authList.add(new OTCOrderAuth("email", it.getEmailCode()));
            }
            if (!TextUtils.isEmpty(it.getFundPwd())) {
                authList.add(new OTCOrderAuth("trade_pwd", it.getFundPwd()));
            }
            if (!TextUtils.isEmpty(it.getMobileCode())) {
                authList.add(new OTCOrderAuth("mobile", it.getMobileCode()));
            }
            if (!TextUtils.isEmpty(it.getGoogleCode())) {
                authList.add(new OTCOrderAuth("google", it.getGoogleCode()));
            }
            // The auth list must be on orderParams before placeOrder runs, because the same params
            // object is what the request is built from.
            presenter.orderParams.setAuth(authList);
            presenter.repository.placeOrder(presenter.orderParams).as(presenter.bindToLifecycle())
                    .subscribe(new SellOrderObserver(presenter, presenter.viewModel, 666));
        }
    }
}
