/*
 * Supplies the push device id and registers the phone-vendor push channels. The id is read lazily
 * from the cloud push service and cached in a field. Registration tries Huawei, Meizu, Xiaomi and
 * Oppo in that order. FCM serves as the fallback and is used only when all four report failure.
 */
package f.d.a.push.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;

public class PushRegistrar {
    /**
     * Stays empty until the service returns a non-empty id, so each getDeviceId2 call asks the
     * service again until one arrives.
     */
    public String deviceId;

    public String getDeviceId2() {
        if (TextUtils.isEmpty(deviceId)) {
            CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
            deviceId = cloudPushService.getDeviceId();
        }
        return deviceId;
    }

    /**
     * Every vendor register call runs regardless of earlier results. The Huawei call casts the
     * application context to Application, so it requires the context to belong to an Application.
     */
    public void registerVendors(Context context) {
        // HUAWEI
        boolean isHuaWeiRegisterSuccess = HuaWeiRegister.register((Application) context.getApplicationContext());

        // MEIZU
        boolean isMeizuRegisterSuccess = MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

        // XIAOMI
        boolean isXiaoMiRegister = MiPushRegister.register(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        // OPPO
        boolean isOppoRegisterSuccess = OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        //google fcm
        if (
                !isHuaWeiRegisterSuccess
                        && !isXiaoMiRegister
                        && !isOppoRegisterSuccess
                        && !isMeizuRegisterSuccess
        ) {
            // Reached only when all four vendor calls returned false; if any one returns true, FCM
            // is not registered.
            GcmRegister.register(context, "YOUR_GCM_SEND_ID", "YOUR_GCM_APPLICATION_ID");
        }
    }
}
