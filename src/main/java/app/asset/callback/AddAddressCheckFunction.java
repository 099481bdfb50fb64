/*
 * Maps an address-check result to the request that saves a new address book entry. It is an RxJava
 * Function from CheckData to an Observable of String. A valid check reads the presenter's
 * addressParam, builds form fields and posts them through the presenter's api service to
 * ApiPaths.ADD_ADDRESS. A null or invalid check makes no request and emits the marker
 * "address_error". AddAddressResultObserver tests for that same literal, so the two must stay in
 * step.
 */
package app.asset.callback;

import android.text.TextUtils;

import com.zentatix.android.asset.data.AddAddressParamData;
import com.zentatix.android.asset.data.CheckData;
import com.zentatix.android.asset.presenter.AddAddressCheckPwdPresenter;

import asset.api.AssetApiHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import app.network.ApiPaths;

public class AddAddressCheckFunction implements Function<CheckData, Observable<String>> {
  public final AddAddressCheckPwdPresenter presenter;

  public AddAddressCheckFunction(AddAddressCheckPwdPresenter presenter) {
    this.presenter = presenter;
  }


  @Override public Observable<String> apply(CheckData o) throws Exception {
    Observable<String> observable;

    CheckData data = (CheckData)o;

    // A null CheckData is treated like an invalid one, so both end in the "address_error" branch.
    if (data != null && data.isValid()) {
      AssetApiHelper api = this.presenter.api;
      AddAddressParamData param = this.presenter.addressParam;
      // Only non-empty fields become keys, so a blank memo leaves out "memo" entirely, while
      // "category" is always sent as "1".
      HashMap<String, String> map = new HashMap<>();
      if (!TextUtils.isEmpty(param.getAsset())) {
        map.put("asset", param.getAsset());
      }
      if (!TextUtils.isEmpty(param.getChain())) {
        map.put("chain", param.getChain());
      }
      if (!TextUtils.isEmpty(param.getAddress())) {
        map.put("address", param.getAddress());
      }
      if (!TextUtils.isEmpty(param.getMemo())) {
        map.put("memo", param.getMemo());
      }
      if (!TextUtils.isEmpty(param.getName())) {
        map.put("name", param.getName());
      }
      map.put("category", "1");
      if (!TextUtils.isEmpty(param.getEmailCode())) {
        map.put("email_code", param.getEmailCode());
      }
      if (!TextUtils.isEmpty(param.getMobileCode())) {
        map.put("mobile_code", param.getMobileCode());
      }
      if (!TextUtils.isEmpty(param.getGoogleCode())) {
        map.put("google_code", param.getGoogleCode());
      }
      // Whatever string this post emits is passed downstream in place of the check result.
      observable = api.service.post(ApiPaths.ADD_ADDRESS, map);
    } else {
      // Emitting a marker value instead of an error keeps the stream alive, and the result
      // observer turns it into a hint toast.
      observable = Observable.just("address_error");
    }

    return observable;
  }
}
