/*
 * Shows the user's profile: email, phone, country and identity-verification details. When the
 * content view is ready it observes account data from an AccountDataViewModel, creates a
 * PersonalPresenter and asks it to load that data; loading repeats each time the activity
 * restarts. The click handlers read presenter.accountData and open the email, phone or
 * certification screen only while that item is still unverified; they do nothing until data has
 * loaded. showIdentityInfo fills the identity rows for a verified user.
 */
package com.zentatix.android.account.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.R2;
import com.zentatix.android.account.api.data.IdentityInfo;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.presenter.PersonalPresenter;
import com.zentatix.android.account.vm.AccountDataViewModel;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;

import app.account.observers.PersonalAccountObserver;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.router.Router2;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

public class PersonalActivity extends BaseActivityWrapper implements LifecycleContext {

  public static final int DEFAULT_STATE = 0;

  /**
   * These fields are filled by PersonalActivity_ViewBinding using the matching R ids; the R2 ids
   * only serve the annotations.
   */
  @BindView(R2.id.emailTextTV)
  public TextView emailTextTV;
  @BindView(R2.id.phoneTextTV)
  public TextView phoneTextTV;
  @BindView(R2.id.countryTextTV)
  public TextView countryTextTV;
  @BindView(R2.id.authStateTextTV)
  public TextView authStateTextTV;
  @BindView(R2.id.authItemArrow)
  public ImageView authItemArrow;
  @BindView(R2.id.authSuccessTV)
  public TextView authSuccessTV;
  @BindView(R2.id.authNameTextTV)
  public TextView authNameTextTV;
  @BindView(R2.id.authRegionTextTV)
  public TextView authRegionTextTV;
  @BindView(R2.id.authIDNumberTextTV)
  public TextView authIDNumberTextTV;

  /**
   * Null until onContentViewCreated runs; every handler below checks for that.
   */
  public PersonalPresenter presenter;

  @Override
  public View createContentView(LayoutInflater layoutInflater, ViewGroup parent,
      Bundle savedInstanceState) {
    // Inflated without a parent, so the root's layout parameters are not resolved against a
    // container here.
    return layoutInflater.inflate(R.layout.activity_profile_layout, null);
  }

  @OnClick({R2.id.authStateTextTV, R2.id.authItemArrow})
  public void clickAuthItem(View view) {

    // Drops taps that come too close together, so a double tap opens one certification screen.
    if (ViewUtil.isRapidClick()) {
      return;
    }

    if (presenter == null || presenter.accountData == null) {
      return;
    }
    // An already verified user stays here; missing identity info counts as unverified and leads to
    // certification.
    if (presenter.accountData.getIdentityInfo() != null
        && presenter.accountData.getIdentityInfo().authSuccess()) {
      return;
    }
    Router2.getInstance().newPostcard(CertificationActivity.class)
        .navigateIn(this);
  }

  @OnClick({R2.id.emailTitle, R2.id.emailTextTV})
  public void clickEmailItem(View view) {
    // Without loaded auth data, whether email is bound is unknown, so nothing happens.
    if (presenter == null || presenter.accountData == null || presenter.accountData.getAuth() == null) {
      return;
    }

    // Email already bound: no verification screen is opened.
    if (presenter.accountData.getAuth().isEmail()) {
      return;
    }

    Router2.getInstance().newPostcard(EmailVerificationActivity.class)
        .navigateIn(this);
  }

  @OnClick({R2.id.phoneTitle, R2.id.phoneTextTV})
  public void clickPhoneItem(View view) {
    if (presenter == null || presenter.accountData == null || presenter.accountData.getAuth() == null) {
      return;
    }

    // Phone already bound: no verification screen is opened.
    if (presenter.accountData.getAuth().isMobile()) {
      return;
    }

    Router2.getInstance().newPostcard(PhoneVerificationActivity.class)
        .navigateIn(this);
  }

  @Override
  public void onContentViewCreated(View contentView) {
    setTitleRes(R.string.personal_title);
    AccountDataViewModel accountDataViewModel = AppBootstrap.viewModelProviderForOwner(this)
        .get(AccountDataViewModel.class);
    // The observer is tied to this activity's lifecycle through observe(this, ...).
    accountDataViewModel.getAccountData().observe(this, new PersonalAccountObserver(this));

    presenter = new PersonalPresenter(this);

    // First load; onRestart repeats it so changes made on the verification screens show on return.
    presenter.loadAccountData();
  }

  @Override
  public void onRestart() {
    super.onRestart();

    // The null check covers a restart before the content view, and so the presenter, was created.
    if (presenter != null) {
      presenter.loadAccountData();
    }
  }

  @Override
  public Context getContext() {
    // Satisfies LifecycleContext by handing out the activity itself.
    return this;
  }

  /**
   * identityInfo must not be null; each getter result is written straight into its row.
   */
  public final void showIdentityInfo(IdentityInfo identityInfo) {
    authNameTextTV.setText(identityInfo.getRealname());
    String regionCode = identityInfo.getRegion_code();
    // A known region code shows as a formatted country name; an unknown one, for which
    // findCountryByCode returns null, shows the raw code instead.
    CountryData country = FragmentUtils.findCountryByCode(regionCode);
    authRegionTextTV.setText(country != null ? FragmentUtils.formatCountryName(country) : regionCode);
    authIDNumberTextTV.setText(identityInfo.getIdcard());
  }
}
