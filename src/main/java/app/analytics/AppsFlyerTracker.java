/*
 * Starts attribution tracking through one shared instance. initAppsFlyer builds a listener whose
 * four callbacks write conversion data, attribution data or error messages to the debug log under
 * the tag "AppsFlyer", and pass the data nowhere else. It then hands the listener to the library's
 * init and calls start.
 */
package app.analytics;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppsFlyerTracker {

    /**
     * Created eagerly when the class loads, so callers reach initAppsFlyer through this field
     * without building their own tracker.
     */
    public static AppsFlyerTracker instance = new AppsFlyerTracker();

    public void initAppsFlyer(Application application) {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("AppsFlyer", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("AppsFlyer", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet())
                    Log.d("AppsFlyer", "attribute: " + attrName + " = " + attributionData.get(attrName));
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("AppsFlyer", "error onAttributionFailure : " + errorMessage);
            }
        };
        // init registers the listener and must run before start, which begins tracking for this
        // Application.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, application);
        AppsFlyerLib.getInstance().start(application);
    }
}
