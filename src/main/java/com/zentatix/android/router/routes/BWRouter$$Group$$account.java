/*
 * Registers the account module's eight navigation targets into a caller-supplied map keyed by
 * route path. Each value is a RouteMeta from RouteMeta.build with four parts: a kind (ACTIVITY for
 * the six screens, PROVIDER for the two service classes), the target class, a path string and the
 * group name "account". BWRouter$$Root$$account maps "account" to this class, so these entries are
 * added only when an instance is created and loadInto is called.
 */
package com.zentatix.android.router.routes;

import com.zentatix.android.account.ac.CertificationActivity;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.ac.PhoneVerificationActivity;
import com.zentatix.android.account.ac.SafetyManagementActivity;
import com.zentatix.android.account.ac.SetMoneyPasswordActivity;
import com.zentatix.android.account.ac.SetMoneyPasswordPromptActivity;
import com.zentatix.android.account.service.IAccountServiceImpl;
import com.zentatix.android.account.service.IUserServiceImpl;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.annotation.RouteType;
import com.zentatix.android.router.template.IRouteGroup;

import java.util.Map;

public class BWRouter$$Group$$account implements IRouteGroup {
  /**
   * The map must be non-null and must accept put. An existing entry under the same key is
   * replaced, so calling this twice still leaves the same eight entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For activities the key keeps the class name's capitals while the path passed to build is all
    // lowercase: the key is "/account/CertificationActivity" and the built path is
    // "/account/certificationactivity".
    atlas.put("/account/CertificationActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/account/certificationactivity", "account"));
    atlas.put("/account/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/loginactivity", "account"));
    atlas.put("/account/PhoneVerificationActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneVerificationActivity.class, "/account/phoneverificationactivity", "account"));
    atlas.put("/account/SafetyManagementActivity", RouteMeta.build(RouteType.ACTIVITY, SafetyManagementActivity.class, "/account/safetymanagementactivity", "account"));
    atlas.put("/account/SetMoneyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SetMoneyPasswordActivity.class, "/account/setmoneypasswordactivity", "account"));
    atlas.put("/account/SetMoneyPasswordPromptActivity", RouteMeta.build(RouteType.ACTIVITY, SetMoneyPasswordPromptActivity.class, "/account/setmoneypasswordpromptactivity", "account"));
    atlas.put("/account/iservice", RouteMeta.build(RouteType.PROVIDER, IAccountServiceImpl.class, "/account/iservice", "account"));
    atlas.put("/account/iuser", RouteMeta.build(RouteType.PROVIDER, IUserServiceImpl.class, "/account/iuser", "account"));
  }
}
