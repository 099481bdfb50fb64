/*
 * Closes out the timing record for a call once the rest of the chain has returned a response. It
 * takes the NetworkInfo that NetworkEventListener.callStart put in CallRegistry, stamps the end
 * time and protocol, and reports it as JSON when a ReportSwitch is set. Because the entry is
 * removed here, later listener callbacks for the same call find nothing.
 */
package f.d.d.a.interceptor;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zentatix.net.http.eventlistener.NetworkInfo;

import app.log.report.LogReporter;

import f.d.d.a.metrics.CallRegistry;
import f.d.d.a.metrics.ReportSwitch;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp的报文 拦截器
 */
public class ReportInterceptor implements Interceptor {

    /** 上下文 */
    public Context context;
    /** 是否开启采集开关 */
    public ReportSwitch reportSwitch;

    /**
     * 构造器
     * @param context 上下文对象
     */
    public ReportInterceptor(Context context, ReportSwitch reportSwitch) {
        this.context = context;
        this.reportSwitch = reportSwitch;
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
        Call realCall = chain.call();
        Request request = chain.request();
        // Proceeding first means the end time below follows the response; if proceed throws, the
        // entry is left in the registry for callFailed to take and report.
        Response response = chain.proceed(request);

        // 是否开启数据采集功能
        ReportSwitch reportSwitch = this.reportSwitch;
        // 取出并移除该call的采集信息
        NetworkInfo info = CallRegistry.infoByCall.get(realCall);
        CallRegistry.infoByCall.remove(realCall);
        if (info == null) {
            return response;
        }

        info.setCet(System.currentTimeMillis());
        String protocol = null;
        if (response != null) {
            // name() gives the enum constant's name, for example HTTP_2 rather than h2.
            protocol = response.protocol().name();
        }
        info.setPt(protocol);
        if (reportSwitch != null) {
            LogReporter.getInstance().report("api", "info", JSON.toJSONString(info));
        }
        return response;
    }



}
