/*
 * Holds a web page's login request open until the user has logged in. Calling execute with
 * "EnsureLogin" starts the login check and keeps the callback. The plugin is registered on
 * EventBus from construction and receives BinaryState events on the main thread. On the first
 * event that is on, it answers the kept callback with "success". onDestroy unregisters the plugin
 * from EventBus.
 */
package app.jsbridge.handler;

import android.text.TextUtils;

import app.account.state.BinaryState;

import com.zentatix.android.account.api.export.UserService;
import com.support.jsbridge.PluginResult;

import lib.bridge.plugin.BridgePlugin;
import lib.bridge.plugin.CallbackContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPlugin extends BridgePlugin {

    /**
     * Holds one pending callback: a second EnsureLogin replaces the first, and the first then gets
     * no answer from this plugin.
     */
    public CallbackContext callback;

    public LoginPlugin() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public boolean execute(String service, String params, CallbackContext callback) {
        //等待用户登录完成后，才能继续H5 的操作
        if (TextUtils.equals(service, "EnsureLogin")) {
            UserService.getInstance().checkLoginState(getActivity());
            this.callback = callback;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            // ignore
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainAccountChangedEvent(BinaryState state) {
        //登录完成后 告诉h5 可以继续执行
        if (state != null && state.isOn()) {
            if (callback != null && callback.isActive()) {
                PluginResult result = callback.pluginResult;
                result.message = "success";
                callback.sendPluginResult(result);
            }
            // Cleared after any on state, whether the callback was active or not, so one login
            // answers a request at most once.
            callback = null;
        }
    }

}
