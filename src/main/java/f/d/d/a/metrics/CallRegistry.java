package f.d.d.a.metrics;

import com.zentatix.net.http.eventlistener.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

/**
 * okHttp的 request call 注册表
 */
public class CallRegistry {
    /**
     * 每个call对应的网络采集信息
     */
    public static ConcurrentHashMap<Call, NetworkInfo> infoByCall = new ConcurrentHashMap<>();
}
