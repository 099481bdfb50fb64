package f.d.d.a.interceptor;

import android.text.TextUtils;

import app.util2.SecureStorage;
import app.network.http.core.AppConfig;
import app.network.http.core.Header2;
import locale.manager.LocaleManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 重试拦截器
 */
public class RetryInterceptor implements Interceptor {

    public AppConfig config;

    /**
     * 构造器
     */
    public RetryInterceptor(AppConfig config) {
        this.config= config;
    }


    /**
     * 拦截器的具体实现
     *
     * @param chain 拦截器责任链
     * @return response的对象
     * @throws IOException IO的具体异常对象
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request = chain.request();
        //重试次数
        String retryTimes = request.url().queryParameter("retryTimes");
        // Without a usable retryTimes the default of one retry applies; a value that fails to
        // parse also leaves it at 1, because the assignment never happens.
        int realRetryTimes = 1;
        if (!TextUtils.isEmpty(retryTimes)) {
            try {
                realRetryTimes = Integer.parseInt(retryTimes);
            } catch (Exception ignored) {
            }
        }


        //改变 url 和 http
        HttpUrl httpUrl = request.url();
        String encryptUrl = httpUrl.toString();
        String host = httpUrl.queryParameter("host");
        //对URL换host
        HttpUrl resultHttpUrl = httpUrl;
        if (host != null) {
            String replaceAll = encryptUrl.replaceAll("https://tmd", host);
            HttpUrl parse = HttpUrl.parse(replaceAll);
            HttpUrl.Builder newBuilder = parse.newBuilder();
            // Both control parameters are removed only on this branch; without host, the URL goes
            // out unchanged, including any retryTimes parameter.
            resultHttpUrl = newBuilder.removeAllQueryParameters("host").removeAllQueryParameters("retryTimes").build();
        }

        Request newRequestUrl = request.newBuilder().url(resultHttpUrl).build();

        ArrayList<Header2> headers = new ArrayList<>();//默认heads
        String uid = "";
        if (this.config != null && this.config.holder != null) {
            uid = SecureStorage.getCachedId();
        }

        headers.add(new Header2("User-Device",uid));
        headers.add(new Header2("Client-Type", this.config.clientType));
        headers.add(new Header2("Channel", null));
        headers.add(new Header2("Uuid", uid));
        headers.add(new Header2("Authorization", AppConfig.accessToken));
        String language = "";
        if (this.config != null && this.config.holder != null) {
            language = LocaleManager.getInstance().getLanguageTag();
        }
        headers.add(new Header2("FT-Language", language));
        headers.add(new Header2("Version-Code", this.config.versionCode));

        if (TextUtils.isEmpty(request.header("User-Agent"))) {
            if (this.config != null && this.config.userAgent != null) {
                headers.add(new Header2("User-Agent", this.config.userAgent));
            }
        }
        Request.Builder newReqBuilder = newRequestUrl.newBuilder();
        for (Header2 header2 : headers) {
            // Entries with a null or empty value are dropped rather than sent empty, so Channel is
            // never added, and User-Device and Uuid are sent only when a cached id was read.
            if (header2 != null && !TextUtils.isEmpty(header2.name) && !TextUtils.isEmpty(header2.value)) {
                newReqBuilder.addHeader(header2.name, header2.value);
            }
        }

        newReqBuilder.removeHeader("encrypt_url");
        newRequestUrl = newReqBuilder.build();
        int retryTime = 0;
        try {
            response = chain.proceed(newRequestUrl);
        } catch (Exception e) {
            // With zero or a negative count the first exception is rethrown at once. The loop below
            // never runs because 0 < realRetryTimes is false.
            if (realRetryTimes <= 0) {
                throw e;
            }
            response = null;
        }
        // 失败时重试，最多 realRetryTimes 次，最后一次的响应不关闭直接返回
        while ((null == response || !response.isSuccessful()) && retryTime < realRetryTimes) {
            if (null != response) {
                // Each unsuccessful response is closed before the next attempt so its body is not
                // left open; only the final one is returned unclosed.
                response.close();
            }
            retryTime++;
            try {
                response = chain.proceed(newRequestUrl);
            } catch (Exception e) {
                if (retryTime == realRetryTimes) {
                    throw e;
                }
                response = null;
            }
        }
        return response;
    }
}
