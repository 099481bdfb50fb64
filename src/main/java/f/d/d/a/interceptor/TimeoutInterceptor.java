/*
 * Lets a caller set per-request timeouts, in seconds, through three private request headers,
 * applies each positive value to the chain, and strips the headers before the request moves on.
 */
package f.d.d.a.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义超时拦截器，读取请求头中的超时设置
 */
public class TimeoutInterceptor implements Interceptor {

    /**
     * 拦截器的具体实现
     *
     * @param chain 拦截器责任链
     * @return response的对象
     * @throws IOException IO的具体异常对象
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // All three values are parsed before any is applied, so one bad value cancels all:
            // with connect "10" and read "abc", parsing read throws and the connect timeout of 10
            // is never set either.
            Integer hConnectTimeOUt = request.header("custom_connect_timeout") != null
                    ? Integer.valueOf(request.header("custom_connect_timeout")) : 0;

            Integer hReadTimeOUt = request.header("custom_read_timeout") != null
                    ? Integer.valueOf(request.header("custom_read_timeout")) : 0;

            Integer hWriteTimeOUt = request.header("custom_write_timeout") != null
                    ? Integer.valueOf(request.header("custom_write_timeout")) : 0;
            // A missing header, zero or a negative value leaves the chain's own timeout as it was.
            if (hConnectTimeOUt > 0) {
                chain = chain.withConnectTimeout(hConnectTimeOUt, TimeUnit.SECONDS);
            }
            if (hReadTimeOUt > 0) {
                chain = chain.withReadTimeout(hReadTimeOUt, TimeUnit.SECONDS);
            }
            if (hWriteTimeOUt > 0) {
                chain = chain.withWriteTimeout(hWriteTimeOUt, TimeUnit.SECONDS);
            }
        } catch (NumberFormatException ignore) {
        }

        // The headers are removed whether or not parsing succeeded, so they never reach the next
        // interceptor.
        Request newRequest = request.newBuilder()
                .removeHeader("custom_connect_timeout")
                .removeHeader("custom_read_timeout")
                .removeHeader("custom_write_timeout")
                .build();
        Response response = chain.proceed(newRequest);
        return response;
    }
}
