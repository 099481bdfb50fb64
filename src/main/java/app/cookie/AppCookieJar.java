/*
 * Acts as OkHttp's cookie jar. Cookies from responses go into one shared in-memory list, and each
 * request gets the stored cookies matching its URL plus acf_uid and acf_did cookies built from the
 * cached user id and the app's device id. Both methods synchronize on the jar, so they never
 * interleave.
 */
package app.cookie;

import android.text.TextUtils;

import app.launch.DefaultWsHook;
import app.util2.SecureStorage;

import app.AppHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies are kept in memory only, and saving replaces an older cookie of the same name, domain and path.
 */
public class AppCookieJar implements CookieJar{

    public final List<Cookie> cookies=new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Walking backwards lets remove(i) drop matches without skipping the element that
            // slides into slot i. Because removal happens before the expiry check, an
            // already-expired cookie from the server deletes the stored one and is not added
            // itself.
            for (int i = this.cookies.size() - 1; i >= 0; i--) {
                Cookie old = this.cookies.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    this.cookies.remove(i);
                }
            }
            // OkHttp gives cookies without an expiry a far-future expiresAt, so session cookies
            // pass this check.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                this.cookies.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> temp=new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)){
                temp.add(cookie);
            }
        }
        String userId = null;
        String deviceId = null;
        if(AppHolder.appConfig!=null&&AppHolder.appConfig.holder!=null){
            DefaultWsHook wsHook=(DefaultWsHook)AppHolder.appConfig.holder;
            userId=SecureStorage.getCachedId();
        }
        if(AppHolder.appConfig!=null){
            deviceId=AppHolder.appConfig.deviceId;
        }
        if(!TextUtils.isEmpty(userId)){
            Cookie.Builder cookieBuilder=new Cookie.Builder();
            // These id cookies are scoped to the request host, added to this request only and
            // never stored, so each request carries the current ids.
            Cookie cookie=cookieBuilder.domain(url.host()).name("acf_uid").value(userId).build();
            temp.add(cookie);
        }
        if(!TextUtils.isEmpty(deviceId)){
            Cookie.Builder cookieBuilder=new Cookie.Builder();
            Cookie cookie=cookieBuilder.domain(url.host()).name("acf_did").value(deviceId).build();
            temp.add(cookie);
        }
        return temp;
    }
}
