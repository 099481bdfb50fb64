/*
 * Keeps the signed-in account for the app process and answers questions about it. The constructor
 * loads the saved account from a preferences file chosen per process. After that, saveAccount
 * replaces the account in memory, in AppConfig.accessToken, in storage and in the push service's
 * enabled state. Being logged in means holding an account with a non-empty access token, and the
 * string getters return "" otherwise. The same object hands out app config from the shared
 * DomainSourceManager, the country list and the current exchange rate, each fetched lazily when
 * missing. getInstance creates the instance on its first call.
 */
package app.account.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.data.CountryData;
import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.account.data.PasswordResult;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.push.api.i.IPushService;

import app.account.api.AccountService;
import app.account.state.BinaryState;
import app.util3.FragmentUtils;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import app.network.http.core.AppConfig;
import app.router.Router2;
import app.ui.mvp.BasePresenterObserver;
import app.util2.AppContext;
import app.util2.KeyValueStore;
import app.util2.SecureStorage;

import domain.config.DomainSource;
import domain.config.DomainSourceManager;

import java.util.List;

public class AccountManager {
    public static AccountManager instance;
    public AccountData accountData;
    /**
     * Outside the main process the constructor swaps in the process name, so each process reads
     * and writes its own file.
     */
    public String prefsName = "sp_zentatix_account";
    public AccountService accountService = new AccountService();
    public DomainSourceManager configCache;
    public ExchangeRateManager exRateManager;
    public List<CountryData> countries;

    public AccountManager() {
        // Creates the shared DomainSourceManager if none exists yet, so configCache is the same
        // object as INSTANCE.
        if (DomainSourceManager.INSTANCE == null) {
            DomainSourceManager.INSTANCE = new DomainSourceManager();
        }
        configCache = DomainSourceManager.INSTANCE;
        exRateManager = new ExchangeRateManager();

        if (!AppBootstrap.isMainProcess(AppContext.application)) {
            prefsName = AppBootstrap.getProcessName(AppContext.application);
        }

        // Runs after prefsName is settled, so the account is read from this process's file. Every
        // getter allows for a null result.
        accountData = FragmentUtils.loadAccount(prefsName);
    }

    public static AccountManager getInstance() {
        if (instance == null) instance = new AccountManager();
        return instance;
    }

    public void saveAccount(AccountData data) {
        accountData = data;
        // accountData must be assigned first because getAccessToken reads it. Saving null
        // therefore sets AppConfig.accessToken to "".
        AppConfig.accessToken = getAccessToken();
        // 持久化账户信息，写入失败时忽略
        try {
            if (data != null) {
                String json = JSON.toJSONString(data);
                FragmentUtils.getPrefs(prefsName).edit().putString("user_account_info", json).apply();
            } else {
                // Saving null removes the stored JSON rather than writing an empty value.
                FragmentUtils.getPrefs(prefsName).edit().remove("user_account_info").apply();
            }
        } catch (Exception ignored) {
        }
        // Push is enabled for a saved account and disabled for null. Nothing happens if no push
        // service is registered.
        boolean pushEnabled = data != null;
        IPushService pushService = Router2.getInstance().findService(IPushService.class);
        if (pushService != null) {
            pushService.setPushEnabled(pushEnabled);
        }
    }

    public void onLoggedIn(AccountData data) {
        saveAccount(data);
        MarketCacheManageApi cache = MarketCacheManageApi.getInstance();
        if (cache.isServiceAvailable()) {
            cache.getService().clearCache();
        }
    }

    public void refreshAccount(final boolean notify) {
        // No request is sent without a token. A successful check overwrites the whole account
        // through saveAccount, and BinaryState(2) is posted on the default EventBus only when
        // notify is set.
        if (isLoggedIn()) {
            accountService.api.checkLogin(ApiPaths.host, "android").subscribe(new BasePresenterObserver<AccountData>() {
                @Override
                public void onNext(AccountData data) {
                    saveAccount(data);
                    if (notify) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new BinaryState(2));
                    }
                }
            });
        }
    }

    public AppConfigData getAppConfig() {
        DomainSource config = configCache.getSource();
        // An empty AppConfigData is created and kept on the source when none is loaded. Callers
        // therefore always get an object they can write to, as setSwapVolumeUnitType does.
        if (config.config == null) {
            config.config = new AppConfigData();
        }
        return config.config;
    }

    public String getAccessToken() {
        return isLoggedIn() ? accountData.getAccess_token() : "";
    }

    public List<CountryData> getCountries() {
        List<CountryData> data = this.countries;
        // A null or empty list starts a fetch, but the request is asynchronous. This call returns
        // the current value, possibly null or empty, and CountryListSubscriber stores the list for
        // later calls.
        if (data == null || data.isEmpty()) {
            accountService.getCountryList().subscribe(new CountryListSubscriber(this));
        }
        return countries;
    }

    public String getEmail() {
        return isLoggedIn() ? accountData.getEmail() : "";
    }

    public ExRateData getExchangeRate() {
        ExchangeRateManager manager = exRateManager;
        // Tries the in-memory rate first. Next it uses the saved selection when hasSavedRate is
        // set, else the JSON under "use_exchange_rate_lng". If all are missing, an empty
        // ExRateData is returned at once and a fetch starts whose ExRateConsumer may replace it.
        // The placeholder keeps later calls from repeating the fetch.
        if (manager.currentRate == null) {
            ExRateData backup = null;
            if (manager.hasSavedRate) {
                backup = FragmentUtils.getSavedExRate();
            } else {
                String savedRateJson = FragmentUtils.getDefaultPrefs().getString("use_exchange_rate_lng", null);
                if (!TextUtils.isEmpty(savedRateJson)) {
                    backup = JSON.parseObject(savedRateJson, ExRateData.class);
                }
            }
            manager.currentRate = backup;
        }
        if (manager.currentRate == null) {
            manager.currentRate = new ExRateData();
            manager.fetchExchangeRates().subscribe();
        }
        return manager.currentRate;
    }

    public String getCurrencySymbol() {
        return getExchangeRate().getSymbol();
    }

    public String getLoginName() {
        if (isLoggedIn()) {
            // Prefers reg_account, then mobile, then email. With reg_account and mobile empty and
            // email set, the email is returned, and if all three are empty the result is "".
            return !TextUtils.isEmpty(accountData.getReg_account()) ? accountData.getReg_account() :
                    (!TextUtils.isEmpty(accountData.getMobile()) ? accountData.getMobile() :
                    (!TextUtils.isEmpty(accountData.getEmail()) ? accountData.getEmail() : ""));
        }
        return "";
    }

    public String getMobile() {
        return isLoggedIn() ? accountData.getMobile() : "";
    }

    public String getUserId() {
        return isLoggedIn() ? accountData.getId() : "";
    }

    public boolean isIdentityVerified() {
        // Each auth check returns false when no account or no auth object is held, whatever the
        // token says.
        return (accountData != null) && (accountData.getAuth() != null) && accountData.getAuth().isIdentity_verified();
    }

    public boolean isEmailBound() {
        return (accountData != null) && (accountData.getAuth() != null) && accountData.getAuth().isEmail();
    }

    public boolean isMobileBound() {
        return (accountData != null) && (accountData.getAuth() != null) && accountData.getAuth().isMobile();
    }

    public boolean isGoogleAuthBound() {
        return accountData != null && accountData.getAuth() != null && accountData.getAuth().isGoogle_auth();
    }

    public boolean isLoggedIn() {
        // An account object whose access token is empty counts as logged out.
        return (accountData != null) && !TextUtils.isEmpty(accountData.getAccess_token());
    }

    public boolean isTradePasswordSet() {
        return (accountData != null) && (accountData.getAuth() != null) && accountData.getAuth().isTrade_pwd();
    }

    public void clearCache() {
        // Reloads the current source's config when there is one and refetches rates. The fetched
        // list is used only through ExRateConsumer's side effects.
        DomainSource config = configCache.getSource();
        if (config != null) {
            config.loadConfig();
        }
        exRateManager.fetchExchangeRates().subscribe();
    }

    public void openLogin(Context ctx) {
        Router2.getInstance().newPostcard(LoginActivity.class).navigateIn(ctx);
    }

    public boolean checkLoginOrRedirect(Context ctx) {
        // The login screen is opened before false is returned.
        if (!isLoggedIn()) {
            openLogin(ctx);
            return false;
        }
        return true;
    }

    public void setSwapVolumeUnitType(int swapVolType) {
        AppConfigData config = getAppConfig();
        // Updates the in-memory config, and persists the value under "swap_show_volume_unit_type"
        // only when the key-value store is available.
        config.setSwap_vol_type(swapVolType);
        KeyValueStore kv = KeyValueStore.createDefault();
        if (kv.isAvailable()) {
            kv.putInt("swap_show_volume_unit_type", swapVolType);
        }
    }

    public void updateTradePassword(PasswordResult result) {
        // Copies only the trade_pwd flag. A missing account, auth object or result leaves
        // everything unchanged.
        if (accountData != null && accountData.getAuth() != null && result != null) {
            accountData.getAuth().setTrade_pwd(result.isTrade_pwd());
        }
    }

    // ---- the names other screens call these by ----

    /**
     * True when logged in; otherwise the login page opens and false comes back.
     */
    public boolean checkLogin(Context ctx) {
        return checkLoginOrRedirect(ctx);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * This install's device id (the one the device id collector keeps).
     */
    public String getPhysicalID() {
        return SecureStorage.getCachedId();
    }
}
