/*
 * Answers two bridge queries from web pages: the current app language, and a config string built
 * from the user token. Both reply through callback.success, and the method returns true whether or
 * not the service name matched.
 */
package app.jsbridge.handler;

import android.text.TextUtils;

import locale.manager.LocaleManager;

import com.zentatix.android.account.api.export.UserService;

import lib.bridge.plugin.BridgePlugin;
import lib.bridge.plugin.CallbackContext;

import java.util.Locale;

public class LanguageConfigPlugin extends BridgePlugin {
    @Override
    public boolean execute(String service, String params, CallbackContext callback) {
        if (service != null) {
            switch (service) {
                case "LanguageService":
                    Locale locale = LocaleManager.getInstance().getLocale();
                    if (locale != null) {
                        String language;
                        // Chinese in Hong Kong yields "hk", other Chinese yields "zh", and any
                        // other locale yields its language code. For example, zh-HK gives "hk",
                        // zh-CN gives "zh" and en-US gives "en".
                        if (TextUtils.equals(locale.getLanguage(), "zh")) {
                            if (TextUtils.equals(locale.getCountry(), "HK")) {
                                language = "HK";
                                language = language.toLowerCase();
                            } else {
                                language = locale.getLanguage();
                            }
                        } else {
                            language = locale.getLanguage();
                        }
                        callback.success(language);
                    } else {
                        // With no locale from LocaleManager, the page is told "en".
                        callback.success("en");
                    }
                    break;
                case "configService":
                    // The reply is the token with the literal suffix ','Android appended.
                    callback.success(UserService.getInstance().getToken() + "','Android");
                    break;
            }
        }
        return true;
    }
}
