/*
 * Fills the personal info screen from AccountData: the email, a masked mobile number, the
 * registration country and the identity verification state. A field that is empty leaves its view
 * unchanged, and a null AccountData changes nothing.
 */
package app.account.observers;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.common.util.AppUtils;
import com.zentatix.android.account.R;
import com.zentatix.android.account.ac.PersonalActivity;
import com.zentatix.android.account.api.data.AccountData;

public class PersonalAccountObserver implements Observer {
    public final PersonalActivity activity;

    public PersonalAccountObserver(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AccountData accountData = (AccountData) o;
        if (accountData != null) {
            if (!TextUtils.isEmpty(accountData.getEmail())) {
                activity.emailTextTV.setText(accountData.getEmail());
                // Passing 0 for all four drawables removes any icon already set on the email row
                // once an email is shown.
                activity.emailTextTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (!TextUtils.isEmpty(accountData.getMobile())) {
                String mobile = accountData.getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    mobile = "";
                } else if (mobile.length() == 11) {
                    // 隐藏11位号码的中间几位
                    char[] chars = mobile.toCharArray();
                    // Indices 3 to 8 are replaced, so 12345678901 becomes 123******01. Numbers of
                    // any other length are shown as they are.
                    for (int i = 3; i < 9; i++) {
                        chars[i] = '*';
                    }
                    mobile = String.valueOf(chars);
                }
                activity.phoneTextTV.setText(mobile);
                // As with the email row, any icon on the phone row is removed once a number is
                // shown.
                activity.phoneTextTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // An empty registration country leaves the country text as it was.
            if (!TextUtils.isEmpty(accountData.getReg_country())) {
                activity.countryTextTV.setText(accountData.getReg_country());
            }

            // 设置个人信息
            if (accountData.getIdentityInfo() != null) {
                // The identity checks run in the order authSuccess, unauth, fail, inprogress, and
                // the first one that is true wins. If none is true, the auth views stay as they
                // were.
                if (accountData.getIdentityInfo().authSuccess()) {
                    // On success, the state text and the arrow are hidden and the success label is
                    // shown. The other branches only change the state text and its colour, never
                    // the visibility.
                    activity.authStateTextTV.setVisibility(View.GONE);
                    activity.authItemArrow.setVisibility(View.GONE);
                    activity.authSuccessTV.setVisibility(View.VISIBLE);
                    activity.showIdentityInfo(accountData.getIdentityInfo());
                } else if (accountData.getIdentityInfo().unauth()) {
                    // Each branch other than success sets a text and a colour from resources, then
                    // calls showIdentityInfo, just as the success branch does.
                    String authSuccess = AppUtils.getString(R.string.unauthentication);
                    int color = AppUtils.getColor2(R.color.color_848e9c);
                    activity.authStateTextTV.setText(authSuccess);
                    activity.authStateTextTV.setTextColor(color);

                    activity.showIdentityInfo(accountData.getIdentityInfo());
                } else if (accountData.getIdentityInfo().fail()) {
                    String authSuccess = AppUtils.getString(R.string.auth_fail);
                    int color = AppUtils.getColor2(R.color.color_eb5757);
                    activity.authStateTextTV.setText(authSuccess);
                    activity.authStateTextTV.setTextColor(color);

                    activity.showIdentityInfo(accountData.getIdentityInfo());
                } else if (accountData.getIdentityInfo().inprogress()) {
                    String authSuccess = AppUtils.getString(R.string.in_review);
                    int color = AppUtils.getColor2(R.color.color_0053da);
                    activity.authStateTextTV.setText(authSuccess);
                    activity.authStateTextTV.setTextColor(color);

                    activity.showIdentityInfo(accountData.getIdentityInfo());
                }
            }
        }
    }
}
