/*
 * Collects per-call network timings from OkHttp's event callbacks. callStart creates a NetworkInfo
 * for the call and stores it in the shared CallRegistry map. Each later callback looks the entry
 * up and records the current time, plus details such as the resolved addresses, socket address,
 * byte counts or status code. The entry leaves the map either when callFailed here removes and
 * reports it, or when ReportInterceptor does so after a response arrives. Callbacks that find no
 * entry do nothing, which covers skipped calls and events after removal.
 */
package f.d.d.a.metrics;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.zentatix.net.http.eventlistener.NetworkInfo;

import app.log.report.LogReporter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okHttp的 监听器
 */
public class NetworkEventListener extends EventListener {

    /** 上下文 */
    public Context context;
    /** 是否开启采集开关 */
    public ReportSwitch reportSwitch;

    /**
     * 构造器
     * @param context 上下文对象
     */
    public NetworkEventListener(Context context) {
        this.context = context;

    }

    /**
     * 请求开始
     *
     * @param call request的call
     */
    @Override
    public void callStart(Call call) {
        // Calls whose URL contains the log-upload path get no entry, so every later callback for
        // them returns early and nothing about them is reported.
        if (call.request().url().toString().contains("/pub/report/log")) {
            return;
        }
        NetworkInfo info = new NetworkInfo();
        info.setCsf(System.currentTimeMillis());
        info.setUrl(call.request().url().toString());
        // put replaces any entry already held for the same Call object.
        CallRegistry.infoByCall.put(call, info);
    }

    /**
     * 请求失败
     *
     * @param call 原始的call
     * @param ioe 请求的错误信息
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        // 是否开启数据采集功能
        ReportSwitch reportSwitch = this.reportSwitch;
        NetworkInfo info = CallRegistry.infoByCall.get(call);
        // Removing the entry ends the record, so callbacks that arrive after the failure find
        // nothing.
        CallRegistry.infoByCall.remove(call);
        if (info == null) {
            return;
        }
        // setCft and the exception message are written just before the JSON snapshot, so the
        // report holds every stage stamped up to the failure.
        info.setCft(System.currentTimeMillis());
        info.setErr(ioe.getMessage());
        // Reporting needs a non-null reportSwitch; the constructor leaves it unset, so it must be
        // assigned through the public field for failures to be reported.
        if (reportSwitch != null) {
            LogReporter.getInstance().report("api", "info", JSON.toJSONString(info));
        }

    }

    /**
     * 请求结束
     *
     * @param call request的call
     */
    @Override
    public void callEnd(Call call) {
    }

    /**
     * 请求DNS解析开始
     *
     * @param call request的call
     * @param domainName 域名地址
     */
    @Override
    public void dnsStart(Call call, String domainName) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        // dnsStart and dnsEnd can be skipped when no lookup is needed, in which case setDst and
        // setDet stay unset in the report.
        info.setDst(System.currentTimeMillis());
    }

    /**
     * 请求DNS解析结果
     *
     * @param call request的call
     * @param domainName 域名地址
     * @param inetAddressList DNS解析结果
     */
    @Override
    public void dnsEnd(Call call, String domainName, @Nullable List<InetAddress> inetAddressList) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setDet(System.currentTimeMillis());
        info.setIpp(inetAddressList.toString());

    }

    /**
     * 连接开始
     *
     * @param call request的call
     * @param inetSocketAddress 相关的socket地址
     * @param proxy proxy对象
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        // Each connect attempt for the same call overwrites the values from setTst and setSip, so
        // the entry keeps the last attempt's start time and socket address.
        String ip = inetSocketAddress.toString();

        ReportSwitch reportSwitch = this.reportSwitch;
        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info != null) {
            info.setTst(System.currentTimeMillis());
            info.setSip(ip);
        }
        if (reportSwitch != null) {
            call.request().url().toString();
        }
    }

    /**
     * 安全连接开始
     *
     * @param call request的call
     */
    @Override
    public void secureConnectStart(Call call) {
        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        // This callback is only raised for TLS connections, so for plain http the values from
        // setSst and setSet stay unset.
        info.setSst(System.currentTimeMillis());
    }

    /**
     * 安全连接结束
     *
     * @param call request的call
     * @param handshake 握手参数
     */
    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setSet(System.currentTimeMillis());
    }

    /**
     * 连接到服务端结束
     *
     * @param call request的call
     * @param inetSocketAddress 相关的socket地址
     * @param proxy proxy对象
     * @param protocol 协议
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setTet(System.currentTimeMillis());
    }

    /**
     * 连接到服务端失败
     *
     * @param call request的call
     * @param inetSocketAddress 相关的socket地址
     * @param proxy proxy对象
     * @param protocol 安全协议
     * @param ioe 发生的异常信息
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, @Nullable Proxy proxy, @Nullable Protocol protocol, @Nullable IOException ioe) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        // A failed connection attempt only stamps setCoft and leaves the entry in the map, because
        // the call itself may still go on; only callFailed or ReportInterceptor removes it.
        info.setCoft(System.currentTimeMillis());
    }


    /**
     * 发送请求报文头开始
     *
     * @param call request的call
     */
    @Override
    public void requestHeadersStart(Call call) {
        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setReqhst(System.currentTimeMillis());
    }

    /**
     * 发送请求报文头结束
     *
     * @param call request的call
     * @param request request的对象
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {

        request.headers();
        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }

        info.setReqhet(System.currentTimeMillis());
    }

    /**
     * 请求request的body开始
     *
     * @param call request的call
     */
    @Override
    public void requestBodyStart(Call call) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setRbst(System.currentTimeMillis());
    }

    /**
     * 请求request的body结束
     *
     * @param call request的call
     * @param bytesWritten body的字节大小
     */
    @Override
    public void requestBodyEnd(Call call, long bytesWritten) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setRebl(bytesWritten);

        info.setRbet(System.currentTimeMillis());
    }

    /**
     * 响应response的报文头开始
     *
     * @param call request的call
     */
    @Override
    public void responseHeadersStart(Call call) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setRhst(System.currentTimeMillis());
    }


    /**
     * 响应response的报文头结束
     *
     * @param call request的call
     * @param response response的对象
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {

        int responseCode = response.code();
        response.headers();
        // The URL comes from the request that produced this response. It can differ from the one
        // stored in callStart when an interceptor such as RetryInterceptor rewrote it, and it
        // replaces that earlier value.
        String url = response.request().url().toString();

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setUrl(url);
        // setRc takes the raw status, so a 404 or 500 is stored the same way as a 200; no success
        // check happens here.
        info.setRc(responseCode);
        info.setRhet(System.currentTimeMillis());
    }

    /**
     * 响应response的body开始
     *
     * @param call request的call
     */
    @Override
    public void responseBodyStart(Call call) {

        // If ReportInterceptor has already removed the entry by the time the body is read, this
        // callback and responseBodyEnd record nothing.
        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setRepbst(System.currentTimeMillis());
    }

    /**
     * 响应response的body结束
     *
     * @param call request的call
     * @param bytesRead response数据大小
     */
    @Override
    public void responseBodyEnd(Call call, long bytesRead) {

        NetworkInfo info = CallRegistry.infoByCall.get(call);
        if (info == null) {
            return;
        }
        info.setRepbet(System.currentTimeMillis());
        info.setRpbl(bytesRead);
    }

}
