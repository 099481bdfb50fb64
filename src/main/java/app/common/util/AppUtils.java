/*
 * Static helpers shared across the app. The biggest part is a route table: initRouter fills
 * RouterTables from generated classes, keeping the list of class names in shared preferences tied
 * to the app version, and navigate resolves a RouteBuilder, loading route groups lazily and
 * creating provider instances. The rest builds K-line bars, reads resources and screen metrics,
 * and handles the keyboard, toasts, image headers, bitmaps, network type, a recent-search list
 * kept as comma-joined text, and MD5 request signatures, plus many thin aliases. Public static
 * fields carry the shared state: the context handed to providers, the log switches, the version
 * pair that shouldRebuildRouterMap records and saveLastVersion stores, the recent list and a
 * lazily made main-thread Handler. initRouter must run before navigate, since navigate only finds
 * groups that initRouter loaded.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.zentatix.android.home.data.ChooseEasilyItemData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.MarketParams;
import com.zentatix.android.market.api2.i.IMarketService;
import com.zentatix.android.market.data.KlineResult;
import com.zentatix.android.router.annotation.RouteMeta;
import com.zentatix.android.router.exception.NoRouteFoundException;
import com.zentatix.android.router.template.IProvider;
import com.zentatix.android.router.template.IProviderGroup;
import com.zentatix.android.router.template.IRouteGroup;
import com.zentatix.android.router.template.IRouteRoot;
import com.zentatix.android.share2.R;
import com.zentatix.android.spot.data.SpotMarketInfo;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot2.api.i.ISpotService;
import com.zentatix.android.web.api.i.IWebService;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.tools.SdkVersionUtils;

import app.account.manager.AccountManager;
import app.home.chart.CandleData;
import app.home.util.CoinHistoryTracker;
import app.image.OrientationReader;
import app.image.StreamOrientationReader;
import app.image.StreamTypeReader;
import app.image.TypeReader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.market.details2.KLineIndexSettings;
import app.market.kline.index.TimeLabel;
import app.market.ui.CoinViewHelper;
import app.media.NoOpScanListener;
import app.router.RouteBuilder;
import app.router.Router2;
import lib.app.core.router.RouterCore;
import app.router.scan.RouteMapScanner;
import app.router.tables.RouterTables;
import app.toast.ToastMaker;
import app.util3.FragmentUtils;
import app.util2.AppContext;
import app.util2.NumberUtil;
import app.util2.toast.MainThreadToast;
import locale.manager.LocaleManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

public class AppUtils {
    /**
     * Set by initRouter and later passed to IProvider.init when navigate first creates a provider,
     * so providers created before initRouter would get null.
     */
    public static Context appContext;
    /**
     * Gates logDebug and logErrorDebug; while false, the router's progress and error messages are
     * dropped.
     */
    public static boolean debugLogEnabled;
    /**
     * Gates logVerbose and logErrorVerbose only; the router code never checks it.
     */
    public static boolean verboseLogEnabled;
    /**
     * Filled by shouldRebuildRouterMap only when the installed version differs from the cached
     * one, and read by saveLastVersion, which writes nothing while this is empty.
     */
    public static String savedVersionName;
    /**
     * Paired with savedVersionName; a value of 0 also stops saveLastVersion from writing.
     */
    public static int savedVersionCode;
    /**
     * Rebuilt by setRecentItems from the comma-joined text, newest entry first; addRecentItem
     * reads its size to cap the history.
     */
    public static List<String> recentItems;
    /**
     * Current history as comma-prefixed text such as ",A,B"; addRecentItem reads it but doesn't
     * write it, and an empty value means no history yet.
     */
    public static String recentItemsText;
    /**
     * Created on the first toast requested off the main thread and then reused.
     */
    public static Handler mainHandler;

    /**
     * Builds the route tables once at startup. It finds the generated root and provider classes,
     * either by scanning or from the cached name set, instantiates each one and lets it load its
     * entries into RouterTables.routeGroups or RouterTables.providerRoutes. Route groups
     * themselves stay unloaded until navigate asks for them.
     */
    public static void initRouter(Context context, ThreadPoolExecutor threadPool) throws RuntimeException {
        // Locks the class object, which is the same lock held by the static synchronized
        // loadRouteGroup and navigate, so navigation can't run against half-filled tables.
        synchronized (AppUtils.class) {
            appContext = context;
            try {
                long start = System.currentTimeMillis();
                Set routeMap;
                // When debuggable is true, the || skips shouldRebuildRouterMap, so the saved
                // version fields stay unset and saveLastVersion below writes nothing. Otherwise
                // shouldRebuildRouterMap has already recorded the new version for saveLastVersion.
                if (RouterCore.debuggable || shouldRebuildRouterMap(context)) {
                    logDebug("BWRouter::", "Run with debug mode or new install, rebuild router map.");
                    // Collects the names of classes under the generated routes package; scanning
                    // is the slow path that the cache avoids on later starts.
                    routeMap = RouteMapScanner.scan(appContext, "com.zentatix.android.router.routes");
                    // An empty scan result is not written, so any set cached earlier stays in
                    // preferences.
                    if (!routeMap.isEmpty()) {
                        context.getSharedPreferences("SP_ROUTER_CACHE", 0).edit().putStringSet("ROUTER_MAP", routeMap).apply();
                    }

                    // Runs after the scan so the cache is marked current only once the fresh name
                    // set has been stored.
                    saveLastVersion(context);
                } else {
                    logDebug("BWRouter::", "Load router map from cache.");
                    // Copied into a fresh HashSet instead of holding on to the set that
                    // preferences hand back.
                    routeMap = new HashSet<>(context.getSharedPreferences("SP_ROUTER_CACHE", 0).getStringSet("ROUTER_MAP", new HashSet<>()));
                }

                // The elapsed time covers only finding the names; the timer restarts below to
                // measure class loading on its own.
                logDebug("BWRouter::", "Find router map finished, map size = " + routeMap.size() + ", cost " + (System.currentTimeMillis() - start) + " ms.");
                start = System.currentTimeMillis();
                Iterator iterator = routeMap.iterator();

                while(iterator.hasNext()) {
                    String className = (String)iterator.next();
                    // Matching is by prefix because the generated names carry a suffix. Root
                    // classes map group names to group classes, provider classes map paths to
                    // provider metadata, and any other name is skipped.
                    if (className.startsWith("com.zentatix.android.router.routes.BWRouter$$Root")) {
                        ((IRouteRoot)Class.forName(className).getConstructor().newInstance()).loadInto(RouterTables.routeGroups);
                    } else if (className.startsWith("com.zentatix.android.router.routes.BWRouter$$Providers")) {
                        ((IProviderGroup)Class.forName(className).getConstructor().newInstance()).loadInto(RouterTables.providerRoutes);
                    }
                }

                logDebug("BWRouter::", "Load root element finished, cost " + (System.currentTimeMillis() - start) + " ms.");
                // An empty group table is only logged; init still returns normally, and every
                // later navigate will throw NoRouteFoundException.
                if (0 == RouterTables.routeGroups.size()) {
                    logErrorDebug("BWRouter::", "No mapping files were found, check your configuration please!");
                }
            } catch (Exception e) {
                // Only the message is kept; the original exception is not attached as the cause.
                throw new RuntimeException("BWRouter::Router init logistics center exception! [" + e.getMessage() + "]");
            }
        }
    }

    /**
     * Looks only in providerRoutes, not in routes, so it resolves provider paths alone and returns
     * null for any unknown path instead of throwing.
     */
    public static RouteBuilder createPostcard(String path) {
        RouteMeta postcard = RouterTables.providerRoutes.get(path);
        return null == postcard ? null : new RouteBuilder(postcard.getPath(), postcard.getGroup());
    }

    /**
     * Instantiates the group class registered for this name, lets it add its entries to
     * RouterTables.routes, then removes the group so each group is loaded at most once. A name not
     * in routeGroups does nothing. The instance argument is not read.
     */
    public static synchronized void loadRouteGroup(String group, IRouteGroup instance) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (RouterTables.routeGroups.containsKey(group)) {
            Class<? extends IRouteGroup> groupMeta = (Class)RouterTables.routeGroups.get(group);
            groupMeta.getConstructor().newInstance().loadInto(RouterTables.routes);
            RouterTables.routeGroups.remove(group);
        }
    }

    /**
     * Resolves a RouteBuilder in place: sets its destination and type and, for providers, attaches
     * a shared instance. A path missing from routes triggers loading its group and one more pass.
     */
    public static synchronized void navigate(RouteBuilder postcard) {
        if (postcard == null) {
            throw new RuntimeException("BWRouter::No postcard!");
        } else {
            RouteMeta routeMeta = RouterTables.routes.get(postcard.getPath());
            if (null == routeMeta) {
                // The group was never registered, or was already loaded without this path, so the
                // route can't exist.
                if (!RouterTables.routeGroups.containsKey(postcard.getGroup())) {
                    throw new NoRouteFoundException("BWRouter::There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
                }

                try {
                    if (RouterCore.debuggable) {
                        logDebug("BWRouter::", String.format(Locale.getDefault(), "The group [%s] starts loading, trigger by [%s]", postcard.getGroup(), postcard.getPath()));
                    }

                    // Passes null for the instance; loadRouteGroup only uses the group name.
                    loadRouteGroup(postcard.getGroup(), null);
                    if (RouterCore.debuggable) {
                        logDebug("BWRouter::", String.format(Locale.getDefault(), "The group [%s] has already been loaded, trigger by [%s]", postcard.getGroup(), postcard.getPath()));
                    }
                } catch (Exception e) {
                    throw new RuntimeException("BWRouter::Fatal exception when loading group meta. [" + e.getMessage() + "]");
                }

                // The second pass either finds the path in routes now, or finds the group already
                // removed and throws NoRouteFoundException, so this recursion goes at most one
                // level deep.
                navigate(postcard);
            } else {
                // Destination and type are copied from the route metadata, so the RouteBuilder's
                // own fields don't decide where navigation goes.
                postcard.setDestination(routeMeta.getDestination());
                postcard.setType(routeMeta.getType());
                Uri uri = postcard.uri;
                if (uri != null) {
                    String rawUri = uri.toString();
                    // The full incoming URI is kept in the extras as text so the target can read
                    // the original link.
                    postcard.extras.putString("NTeRQWvye18AkPd6G", rawUri);
                }

                // Route type ordinal 2 resolves a cached provider instance; 2 and 3 both skip interceptors.
                int typeOrdinal = routeMeta.getType().ordinal();
                if (typeOrdinal == 2) {
                    Class providerMeta = routeMeta.getDestination();
                    IProvider instance = RouterTables.providers.get(providerMeta);
                    // Providers are singletons per class: the first navigation creates and inits
                    // one with appContext and caches it by class, and later navigations reuse it.
                    if (null == instance) {
                        try {
                            IProvider provider = (IProvider)providerMeta.getConstructor().newInstance();
                            provider.init(appContext);
                            RouterTables.providers.put(providerMeta, provider);
                            instance = provider;
                        } catch (Exception e) {
                            logErrorDebug("BWRouter::", "Init provider failed!");
                            // The construction or init error is replaced by a plain message, so
                            // the cause is lost.
                            throw new RuntimeException("Init provider failed!");
                        }
                    }

                    postcard.provider = instance;
                    postcard.greenChannel = true;
                } else if (typeOrdinal == 3) {
                    postcard.greenChannel = true;
                }

            }
        }
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isListNotEmpty(List<T> list) {
        return !isListEmpty(list);
    }

    public static boolean isMapNotEmpty(Map map) {
        return map != null && !map.isEmpty();
    }

    public static String getDeviceModel() {
        // Spaces become underscores, for example "Pixel 7" gives "Pixel_7"; a null or empty model
        // gives "".
        String model = Build.MODEL;
        return TextUtils.isEmpty(model) ? "" : model.replace(" ", "_");
    }

    /**
     * Turns a period code into display text by its last letter, case-insensitively. "4h" gives the
     * hour template filled with "4", "15m" gives the minute template with "15", and anything else,
     * such as "1D", comes back unchanged. Null gives "".
     */
    public static String formatTimeUnit(String period) {
        if (period == null) {
            return "";
        } else if (period.toUpperCase().endsWith("H")) {
            period = period.substring(0, period.length() - 1);
            return String.format(getString(R.string.market_chart_unit_hour), period);
        } else {
            if (period.toUpperCase().endsWith("M")) {
                period = period.substring(0, period.length() - 1);
                period = String.format(getString(R.string.market_chart_unit_minute), period);
            }

            return period;
        }
    }

    public static String buildIndexName(String subGroup) {
        // "BTC" gives "BTC_INDEX"; subGroup is not upper-cased here, unlike getIndexCode.
        return String.format("%1$s_%2$s", subGroup, "index".toUpperCase());
    }

    public static String localizeDiscount(String discount) {
        // Only for the English language setting, the discount is turned into a fraction: "8" gives
        // 10 − 8 = 2, then 2 × 0.1 = 0.2, formatted by NumberUtil.formatScale to one decimal.
        // Every other language gets the input back unchanged.
        return TextUtils.equals(LocaleManager.getInstance().getLanguage2(), "en")
                ? NumberUtil.formatScale(NumberUtil.multiply2(NumberUtil.subtract("10", discount), "0.1"), 1)
                : discount;
    }

    public static String formatPairLabel(String first, String second) {
        // Both strings fill the format arguments of a string resource referenced by a raw id, not
        // by an R constant.
        return getStringWithArgs(2131821308, first, second);
    }

    /**
     * Picks the TimeLabel for the series' current timeType; a null series, or no label for that
     * type, makes the bar's date fall back to the raw number.
     */
    public static CandleData buildKlineEntryMillisFromSeries(KlineResult klineResult, String extend, KLineIndexSettings series) {
        TimeLabel timeLabel = null;
        if (series != null) {
            timeLabel = series.periods.get(series.timeType);
        }

        return buildKlineEntryMillis(klineResult, extend, timeLabel);
    }

    /**
     * Treats klineResult.getTime() as seconds and stores milliseconds, so a time of 60 becomes
     * 60000. A null klineResult returns a CandleData with no fields set.
     */
    public static CandleData buildKlineEntryMillis(KlineResult klineResult, String extend, TimeLabel timeLabel) {
        CandleData candle = new CandleData();
        if (klineResult != null) {
            candle.openPrice = NumberUtil.toFloat(klineResult.getOpen());
            candle.closePrice = NumberUtil.toFloat(klineResult.getClose());
            candle.lowPrice = NumberUtil.toFloat(klineResult.getLow());
            candle.highPrice = NumberUtil.toFloat(klineResult.getHigh());
            candle.timestamp = 1000L * klineResult.getTime();
            // Without a label or date format, date holds the millisecond number as text.
            candle.date = timeLabel != null && timeLabel.dateFormat != null ? timeLabel.dateFormat.format(candle.timestamp) : candle.timestamp + "";
            // ema26 and ema12 are reused to carry the two rates from CoinViewHelper; label shows
            // ema12 to two decimals, and index holds the trend colour chosen from ema26's
            // direction.
            candle.ema26 = CoinViewHelper.calcRate(klineResult.getClose(), klineResult.getOpen());
            candle.ema12 = CoinViewHelper.calcChangeRate(klineResult.getClose(), klineResult.getOpen());
            candle.label = NumberUtil.formatFloat(candle.ema12, 2, true, true);
            candle.index = NumberUtil.getTrendColorByDirection(candle.ema26);
            // A non-empty extend routes the raw volume through FragmentUtils.addDurationProperty
            // before it is converted to a float.
            if (!TextUtils.isEmpty(extend)) {
                candle.volume = NumberUtil.toFloat(FragmentUtils.addDurationProperty(klineResult.getVolume(), extend));
            } else {
                candle.volume = NumberUtil.toFloat(klineResult.getVolume());
            }
        }

        return candle;
    }

    /**
     * Same lookup as the millisecond variant, but builds the bar with buildKlineEntrySeconds.
     */
    public static CandleData buildKlineEntrySecondsFromSeries(KlineResult klineResult, String extend, KLineIndexSettings series) {
        TimeLabel timeLabel = null;
        if (series != null) {
            timeLabel = series.periods.get(series.timeType);
        }

        return buildKlineEntrySeconds(klineResult, extend, timeLabel);
    }

    /**
     * Treats klineResult.getTime() as milliseconds and stores seconds; integer division drops the
     * remainder, so 60999 gives 60.
     */
    public static CandleData buildKlineEntrySeconds(KlineResult klineResult, String extend, TimeLabel timeLabel) {
        CandleData candle = new CandleData();
        if (klineResult != null) {
            candle.openPrice = NumberUtil.toFloat(klineResult.getOpen());
            candle.closePrice = NumberUtil.toFloat(klineResult.getClose());
            candle.lowPrice = NumberUtil.toFloat(klineResult.getLow());
            candle.highPrice = NumberUtil.toFloat(klineResult.getHigh());
            candle.timestamp = klineResult.getTime() / 1000L;
            // Converts back to milliseconds only to format the date, so the shown time is the
            // truncated second, not the original millisecond.
            candle.date = timeLabel != null && timeLabel.dateFormat != null ? timeLabel.dateFormat.format(candle.timestamp * 1000L) : candle.timestamp + "";
            candle.ema26 = CoinViewHelper.calcRate(klineResult.getClose(), klineResult.getOpen());
            candle.ema12 = CoinViewHelper.calcChangeRate(klineResult.getClose(), klineResult.getOpen());
            candle.label = NumberUtil.formatFloat(candle.ema12, 2, true, true);
            candle.index = NumberUtil.getTrendColorByDirection(candle.ema26);
            if (!TextUtils.isEmpty(extend)) {
                candle.volume = NumberUtil.toFloat(FragmentUtils.addDurationProperty(klineResult.getVolume(), extend));
            } else {
                candle.volume = NumberUtil.toFloat(klineResult.getVolume());
            }
        }

        return candle;
    }

    /**
     * Splits a pair code on "/" if present, otherwise on "_". "BTC/USDT" and "BTC_USDT" both give
     * ["BTC", "USDT"], "A_B_C" keeps only "A" and "B", and a code with no separator or only one
     * part gives ["--", "--"].
     */
    public static String[] splitPairSymbol(String symbol) {
        String[] splitArray = new String[]{"--", "--"};
        if (!TextUtils.isEmpty(symbol)) {
            String[] spotSplit = null;
            if (symbol.contains("/")) {
                spotSplit = symbol.split("/");
            } else if (symbol.contains("_")) {
                spotSplit = symbol.split("_");
            }

            if (spotSplit != null && 2 <= spotSplit.length) {
                splitArray[0] = spotSplit[0];
                splitArray[1] = spotSplit[1];
            }
        }

        return splitArray;
    }

    /**
     * Builds an object such as {"action": a, "symbol": [..], "type": t}; the list goes under the
     * "symbol" key as a JSON array.
     */
    public static String buildActionJson(String action, List<String> keyList, String type) {
        JSONObject json = new JSONObject();
        json.put("action", action);
        json.put("symbol", keyList);
        json.put("type", type);
        String info = json.toJSONString();
        return info;
    }

    /**
     * Maps deposit status codes 0 to 9 to their string resources; any other code gives "".
     */
    public static String getStatusText(int status) {
        String statusText = "";
        switch(status) {
            case 0:
                statusText = getString(R.string.deposit_haveCancel);
                break;
            case 1:
                statusText = getString(R.string.deposit_unpaid);
                break;
            case 2:
                statusText = getString(R.string.deposit_paid);
                break;
            case 3:
                statusText = getString(R.string.deposit_haveChecked);
                break;
            case 4:
                statusText = getString(R.string.deposit_refund);
                break;
            case 5:
                statusText = getString(R.string.deposit_exchangeing);
                break;
            case 6:
                statusText = getString(R.string.deposit_exchangeComplete);
                break;
            case 7:
                statusText = getString(R.string.deposit_refunding);
                break;
            case 8:
                statusText = getString(R.string.deposit_refunded);
                break;
            case 9:
                statusText = getString(R.string.deposit_exchangeFail);
        }

        return statusText;
    }

    public static String getString(@StringRes int stringId) {
        // All resource helpers read through AppContext.application, which must be set before any
        // of them run.
        return AppContext.application.getString(stringId);
    }

    public static String getStringWithArgs(@StringRes int stringId, Object... args) {
        return AppContext.application.getString(stringId, args);
    }

    public static int getColor2(@ColorRes int colorId) {
        // Uses the Resources.getColor overload without a theme.
        return AppContext.application.getResources().getColor(colorId);
    }

    public static String[] getStringArray2(@ArrayRes int arrayId) {
        return AppContext.application.getResources().getStringArray(arrayId);
    }

    public static Resources getResources() {
        return AppContext.application.getResources();
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int)(dpValue * scale + 0.5F);
    }

    public static void hideKeyboardSafely(Context context) {
        try {
            // The cast throws when context isn't an Activity; that, like any other failure, is
            // printed and ignored.
            hideKeyboard((Activity)context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Installs a TLS socket factory built from the platform's default trust managers; the null
     * KeyStore makes the factory load the system store. If there isn't exactly one
     * X509TrustManager, the IllegalStateException is caught here and the builder is left
     * unchanged.
     */
    public static void applyTrustAllSsl(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore)null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }

            X509TrustManager trustManager = (X509TrustManager)trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws top over the lower edge of bottom, scaled to bottom's width with its aspect kept. With
     * bottom 1080×1920 and top 540×200, scale is 2, top becomes 1080×400 and is drawn at y = 1920
     * − 400 = 1520. The output is always a new ARGB_8888 bitmap of bottom's size.
     */
    public static Bitmap overlayScaledBitmap(Bitmap bottom, Bitmap top) {
        // A null top returns bottom itself, not a copy; a null bottom gives null whatever top is.
        if (top == null && bottom != null) {
            return bottom;
        } else if (bottom == null) {
            return null;
        } else {
            int w = bottom.getWidth();
            int h = bottom.getHeight();
            float scale = (float)w / (float)top.getWidth();
            int wf = w;
            int hf = (int)((float)top.getHeight() * scale);
            Bitmap bitmapf = Bitmap.createScaledBitmap(top, wf, hf, true);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawBitmap(bottom, 0.0F, 0.0F, null);
            // A scaled top taller than bottom gets a negative y, so its upper part is cut off by
            // the canvas.
            canvas.drawBitmap(bitmapf, 0.0F, (float)(h - hf), null);
            return bitmap;
        }
    }

    /**
     * An empty path shows the failure toast. Below Android Q the file is inserted into MediaStore
     * and a media scan is started; from Q on both steps are skipped and only the success toast
     * shows.
     */
    public static void saveImageToGallery(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            showToast(getString(R.string.save_fail));
        } else {
            try {
                if (!SdkVersionUtils.checkedAndroid_Q()) {
                    File file = new File(imageUrl);
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    new PictureMediaScannerConnection(context, file.getAbsolutePath(), NoOpScanListener.INSTANCE);
                }

                showToast(getString(R.string.save_photo_success));
            } catch (Exception e) {
                // An exception skips the success toast and only prints the trace, so the user sees
                // no message.
                e.printStackTrace();
            }

        }
    }

    public static void showSoftKeyboard(@NonNull View view) {
        try {
            // Any failure, including a missing service, is printed and ignored.
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
            imm.showSoftInput(view, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void hideSoftKeyboard(@NonNull View view) {
        // Checks for null even though the parameter is marked NonNull, so a null view is quietly
        // ignored.
        if (view != null) {
            try {
                InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static boolean isSdkAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static Locale getLocaleFromConfig(Configuration config) {
        if (null == config) {
            return null;
        } else {
            // API 24 and later expose a locale list, of which the first entry is the primary;
            // older versions only have the single locale field.
            return isSdkAtLeast(24) ? config.getLocales().get(0) : config.locale;
        }
    }

    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        // With no stream, the type is UNKNOWN without asking any parser.
        if (null == is) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Each parser reads from the start and the reader resets between them, so the stream must
        // support mark; a non-markable stream is wrapped in a buffered stream from the shared
        // array pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB read limit so each parser can reset the stream
        is.mark(5242880);
        return parseImageType(parsers, new StreamTypeReader(is));
    }

    @NonNull
    public static ImageHeaderParser.ImageType parseImageType(@NonNull List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        // Parsers are tried in list order and the first result that isn't UNKNOWN wins, so list
        // order sets priority.
        int size = parsers.size();

        for(int i = 0; i < size; ++i) {
            ImageHeaderParser.ImageType type = reader.read(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getImageOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        // -1 is the 'unknown orientation' value used throughout, both here and in
        // parseOrientation.
        if (null == is) {
            return -1;
        }
        // Wrapped for the same reason as in getImageType: each parser needs to rewind to the
        // start.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB read limit so each parser can reset the stream
        is.mark(5242880);
        return parseOrientation(parsers, new StreamOrientationReader(is, byteArrayPool));
    }

    public static int parseOrientation(@NonNull List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        // The first parser that returns anything other than -1 decides; -1 means no parser
        // recognised an orientation.
        int size = parsers.size();

        for(int i = 0; i < size; ++i) {
            int orientation = reader.read(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap. A view that hasn't been laid out yet is measured
     * with zero specs and laid out at its measured size first. A null view, a zero size or any
     * failure, including OutOfMemoryError, gives null.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (null == view) {
            return null;
        } else {
            Bitmap destBitmap = null;

            try {
                int width = view.getWidth();
                int height = view.getHeight();
                if (height <= 0 || width <= 0) {
                    view.measure(0, 0);
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                    view.layout(0, 0, width, height);
                }

                if (width > 0 && height > 0) {
                    destBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(destBitmap);
                    // The colour -1 has every ARGB bit set, an opaque white, so transparent parts
                    // of the view come out white.
                    canvas.drawColor(-1);
                    view.draw(canvas);
                }
            } catch (OutOfMemoryError | Exception e) {
            }

            return destBitmap;
        }
    }

    /**
     * Moves a symbol to the newest end of the comma-joined history and hands the text to
     * CoinHistoryTracker.recordCoinSearch; recentItemsText itself is not updated here. With
     * ",A,B", adding "A" removes ",A" to get ",B", rebuilds the list as [B], then appends to give
     * ",B,A".
     */
    public static void addRecentItem(String symbolFirstAppend) {
        String mText;
        if (TextUtils.isEmpty(recentItemsText)) {
            // First entry: the text starts with a comma, which setRecentItems later skips as an
            // empty piece.
            mText = "," + symbolFirstAppend;
            CoinHistoryTracker.recordCoinSearch(mText);
        } else {
            mText = recentItemsText;
            // Removing the existing copy first keeps each symbol at most once and moves it to the
            // newest end.
            if (recentItemsText.contains(symbolFirstAppend)) {
                mText = recentItemsText.replace("," + symbolFirstAppend, "");
            }

            // Rebuilds recentItems from the text without the current symbol, so the size check
            // below counts the entries already kept.
            setRecentItems(mText);
            // keep at most six entries: drop the oldest before appending
            if (null != recentItems && recentItems.size() == 6) {
                // After setRecentItems reverses the list, its last element is the oldest entry,
                // and that is what gets removed.
                mText = mText.replace("," + recentItems.get(recentItems.size() - 1), "");
            }

            mText = mText + "," + symbolFirstAppend;
            CoinHistoryTracker.recordCoinSearch(mText);
        }

    }

    /**
     * Splits on commas, drops empty pieces and reverses, so ",A,B" gives [B, A] with the newest
     * first.
     */
    public static void setRecentItems(String recentText) {
        recentItems = new ArrayList<>();

        for(String item : (String[])recentText.split(",").clone()) {
            if (!item.isEmpty()) {
                recentItems.add(item);
            }
        }

        Collections.reverse(recentItems);
    }

    /**
     * Creates an empty ".nomedia" file, which tells Android media scanners to skip the folder; an
     * existing file is left alone and IO errors are only printed.
     */
    public static void createNoMediaFile(File file) {
        File nomedia = new File(file, ".nomedia");

        try {
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the bitmap as PNG into a "cache" folder under a fixed app subfolder and returns that
     * File. Below API 21 the base is the internal cache dir, otherwise the app's external files
     * dir.
     */
    public static File saveBitmapToCache(Bitmap bm, String fileName) {
        File tmpDir = null;
        File cache = null;

        if (Build.VERSION.SDK_INT < 21) {
            try {
                cache = AppContext.application.getCacheDir();
                tmpDir = new File(cache, "zentatix");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cache = AppContext.application.getExternalFilesDir(null);
            tmpDir = new File(cache, "zentatix");
        }

        // The .nomedia marker is only added when this call creates the folder; an existing folder
        // is left as it is.
        if (!tmpDir.exists() && tmpDir.mkdirs()) {
            createNoMediaFile(tmpDir);
        }

        File extDir = new File(tmpDir, "cache");

        boolean isMounted;
        try {
            boolean hasW = ContextCompat.checkSelfPermission(AppContext.application, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            boolean hasR = ContextCompat.checkSelfPermission(AppContext.application, "android.permission.READ_EXTERNAL_STORAGE") == 0;
            // The marker in the cache folder is only written when both storage permissions are
            // granted and external storage reports "mounted"; any error counts as not mounted.
            isMounted = hasW && hasR && Environment.getExternalStorageState().equals("mounted");
        } catch (Exception e) {
            isMounted = false;
        }

        if (!extDir.exists()) {
            extDir.mkdirs();
        }

        if (isMounted) {
            createNoMediaFile(extDir);
        }

        Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.PNG;
        File myCaptureFile = null;
        FileOutputStream fos = null;

        try {
            // The File is assigned before the stream opens, so it is returned even when opening
            // fails and nothing was written.
            myCaptureFile = new File(extDir, fileName);
            fos = new FileOutputStream(myCaptureFile);
            bm.compress(mFormat, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return myCaptureFile;
    }

    public static SpannableString createColoredSpan(String text, int start, int end, @ColorInt int color) {
        SpannableString spannableString = new SpannableString(text);
        // The span is only set for a range that lies inside the text with start before end;
        // otherwise the text comes back unstyled.
        if (text != null && start < end && start >= 0 && end <= text.length()) {
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, 17);
        }

        return spannableString;
    }

    /**
     * Turns the codes from getNetworkType into labels: 0 UNKNOWN, 1 WIFI, 2 to 4 the cellular
     * generations, 5 OTHER; any other value gives "".
     */
    public static String getNetworkTypeName(int type) {
        switch(type) {
            case 0:
                return "UNKNOWN";
            case 1:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 5:
                return "OTHER";
            default:
                return "";
        }
    }

    public static void openWebActivity(Context context, String url) {
        // Opens the route with the url in the extras; navigateIn resolves the route through the
        // router and starts it from this context.
        RouteBuilder postcard = Router2.getInstance().buildPostcard("/web/WebActivity");
        postcard.extras.putString("url", url);
        postcard.navigateIn(context);
    }

    public static void openMarketDetails(Context context, String baseAsset, String quoteAsset) {
        RouteBuilder postcard = Router2.getInstance().buildPostcard("/market/details");
        MarketParams marketParams = new MarketParams(baseAsset, quoteAsset);
        // MarketParams is passed under the shared "java_object" key as a Serializable.
        postcard.extras.putSerializable("java_object", marketParams);
        postcard.navigateIn(context);
    }

    public static void showMarketFromService(Context context, MarketData marketData, String trade) {
        // navigate() on a provider route returns the cached provider instance; when the service
        // can't be resolved, nothing opens.
        IMarketService marketService = (IMarketService)Router2.getInstance().buildPostcard("/market2/service").navigate();
        if (marketService != null) {
            marketService.openTradingPage(context, marketData, trade);
        }

    }

    public static void openMarketMain(Context context, MainRouteParams params) {
        RouteBuilder postcard = Router2.getInstance().buildPostcard("/market2/main");
        // The target reads which fragment to show from MainRouteParams under "main_to_fragment".
        postcard.extras.putSerializable("main_to_fragment", params);
        postcard.navigateIn(context);
    }

    public static void openChooseEasily(Context context, ChooseEasilyItemData data, int type) {
        if (data != null) {
            // The first two MarketGroupRouter fields are left null; only market, category levels
            // and group come from data. A null data opens nothing.
            MarketGroupRouter routeData = new MarketGroupRouter(null, null, data.getMarket(), data.getBig_category(), data.getCategory(), data.getGroup());
            RouteBuilder postcard = Router2.getInstance().buildPostcard("/contract/ChooseEasilyActivity");
            postcard.extras.putParcelable("java_object", routeData);
            postcard.extras.putInt("from", type);
            postcard.navigateIn(context);
        }
    }

    public static void openOtcMain(Context context, String coin) {
        RouteBuilder postcard = Router2.getInstance().buildPostcard("/otc/OTCMainActivity");
        // The coin travels under the "asset" key.
        postcard.extras.putString("asset", coin);
        postcard.navigateIn(context);
    }

    public static boolean bindCoinToView(TextView tvValue, CoinData coinData) {
        // Delegates with 0 as the second argument to CoinViewHelper.bindChange; its meaning lives
        // in that helper.
        return CoinViewHelper.bindChange(tvValue, 0, coinData);
    }

    /**
     * Returns one of the codes that getNetworkTypeName labels: 0 for no context, no service or no
     * connection, 1 for a connection of type 1, 2 to 4 for recognised cellular subtypes, and 5 for
     * anything else.
     */
    public static int getNetworkType(Context context) {
        int networkType = 0;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    return 0;
                }

                if (networkInfo.getType() == 1) {
                    return 1;
                }

                // For connection type 0 the subtype picks the generation; a subtype of 0 falls
                // back to the TelephonyManager network type, and no telephony service gives 5.
                if (networkInfo.getType() == 0) {
                    int subType = networkInfo.getSubtype();
                    if (subType == 0) {
                        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                        if (telephonyManager == null) {
                            return 5;
                        }

                        subType = telephonyManager.getNetworkType();
                    }

                    // The subtype groups map straight to codes 2, 3 and 4; any subtype not listed
                    // falls to 5, OTHER.
                    switch(subType) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            networkType = 2;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            networkType = 3;
                            break;
                        case 13:
                        case 18:
                            networkType = 4;
                            break;
                        default:
                            networkType = 5;
                    }
                } else {
                    // Any connected type other than 1 or 0 is reported as 5.
                    networkType = 5;
                }
            }
        }

        return networkType;
    }

    public static boolean isSpotCoin(CoinData coinData) {
        return isCoinType(coinData, "spot");
    }

    public static boolean isSwapCoin(CoinData coinData) {
        return isCoinType(coinData, "swap");
    }

    public static boolean isOptionsCoin(CoinData coinData) {
        return isCoinType(coinData, "options");
    }

    public static boolean isSwapCoinViaHelper(CoinData coinData) {
        // Unlike isSwapCoin, the check is left to CoinViewHelper.isType, whose matching rules may
        // differ from isCoinType's.
        return CoinViewHelper.isType(coinData, "swap");
    }

    public static boolean isOptionsCoinViaHelper(CoinData coinData) {
        return CoinViewHelper.isType(coinData, "options");
    }

    public static boolean isCoinType(CoinData coinData, String type) {
        // Exact, case-sensitive match on the type; a null coin gives false.
        return coinData != null ? TextUtils.equals(coinData.getType(), type) : false;
    }

    public static boolean containsQuoteAsset(List<MarketData> markets, String quoteAsset) {
        // markets must not be null, and each entry's quote asset must be non-null because equals
        // is called on it; the loop stops at the first match.
        for (MarketData data : markets) {
            if (data.getQuote_asset().equals(quoteAsset)) {
                return true;
            }
        }

        return false;
    }

    public static void checkArgument(boolean condition, @NonNull String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (verboseLogEnabled) {
            // Both debug-style helpers log at info level; the two error helpers use error level.
            Log.i(tag, msg);
        }

    }

    public static void logDebug(String tag, String msg) {
        if (debugLogEnabled) {
            Log.i(tag, msg);
        }

    }

    public static void logErrorVerbose(String tag, String msg) {
        if (verboseLogEnabled) {
            Log.e(tag, msg);
        }

    }

    public static void logErrorDebug(String tag, String msg) {
        if (debugLogEnabled) {
            Log.e(tag, msg);
        }

    }

    public static String prefixWithHost(String path) {
        // Prepends AccountManager's currency symbol to the path with nothing between them, for
        // example "$" and "100" give "$100".
        return String.format("%1$s%2$s", AccountManager.getInstance().getCurrencySymbol(), path);
    }

    public static boolean matchesRegex(String regex, String string) {
        if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(string)) {
            // matches() needs the whole string to fit the pattern, not just part of it; the
            // pattern is compiled again on every call. Empty or null inputs give false.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(string);
            return matcher.matches();
        } else {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            try {
                InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
                // Only hides when the IME is active and a focused view exists, because the window
                // token comes from that view.
                if (imm.isActive() && activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static boolean canOpenWeb(Context context, String url) {
        // false when the web service can't be resolved, otherwise whatever tryOpenUrl reports.
        IWebService webService = (IWebService)Router2.getInstance().buildPostcard("/web/service").navigate();
        if (webService != null) {
            return webService.tryOpenUrl(context, url);
        }

        return false;
    }

    public static void openWebUrl(Context context, String url) {
        IWebService webService = (IWebService)Router2.getInstance().buildPostcard("/web/service").navigate();
        if (webService != null) {
            webService.openUrl(context, url);
        }

    }

    public static void showToast(int fromResId) {
        try {
            // A missing resource falls back to showing the id number itself as the text.
            showToast(getString(fromResId));
        } catch (Resources.NotFoundException e) {
            showToast(String.valueOf(fromResId));
        }

    }

    public static void showToast(CharSequence text) {
        // Toasts must be shown from the main thread. On it, the toast shows at once and errors are
        // ignored; from any other thread a MainThreadToast is posted to the main looper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                ToastMaker.make(AppContext.application, text).show();
            } catch (Exception e) {
            }
        } else {
            MainThreadToast mainThreadToast = new MainThreadToast(text);
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }

            mainHandler.post(mainThreadToast);
        }

    }

    public static int getSpotStatus(boolean hasEnabled) {
        ISpotService spotService = (ISpotService)Router2.getInstance().buildPostcard("/spot/service").navigate();
        if (spotService != null) {
            // 0 when the spot service can't be resolved.
            return spotService.getOrderBookVolumeCal(hasEnabled);
        } else {
            return 0;
        }
    }

    public static void saveLastVersion(Context context) {
        // Writes only when shouldRebuildRouterMap recorded a version in this process; otherwise
        // the stored pair is left untouched.
        if (!TextUtils.isEmpty(savedVersionName) && 0 != savedVersionCode) {
            context.getSharedPreferences("SP_ROUTER_CACHE", 0).edit().putString("LAST_VERSION_NAME", savedVersionName).putInt("LAST_VERSION_CODE", savedVersionCode).apply();
        }

    }

    /**
     * Returns false only when the installed version name and code both equal the pair stored in
     * preferences. On a first install the stored name is null, so equals fails and the result is
     * true. When the versions differ, the installed pair is recorded for saveLastVersion. If
     * package info can't be read, the result is true and nothing is recorded.
     */
    public static boolean shouldRebuildRouterMap(Context context) {
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
        }

        if (null != packageInfo) {
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            SharedPreferences sp = context.getSharedPreferences("SP_ROUTER_CACHE", 0);
            if (versionName.equals(sp.getString("LAST_VERSION_NAME", null)) && versionCode == sp.getInt("LAST_VERSION_CODE", -1)) {
                return false;
            }

            savedVersionName = versionName;
            savedVersionCode = versionCode;
        }

        return true;
    }

    public static void copyToClipboard(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService("clipboard");
        // Uses the older android.text.ClipboardManager, which takes plain text through setText.
        clipboardManager.setText(content);
    }

    public static boolean isMediaContentUri(Uri uri) {
        // true only for URIs with the "content" scheme and the "media" authority.
        return null != uri && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the interfaces are enumerated; null
     * if there is none or enumeration fails.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();

                while(enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void focusAndShowKeyboard(Context context, EditText showEditText) {
        if (showEditText != null) {
            // Focus is requested first because the keyboard attaches to the focused view.
            showEditText.requestFocus();

            try {
                InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
                imm.showSoftInput(showEditText, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void hideKeyboardAndClearFocus(Context context, EditText showEditText) {
        if (context != null && showEditText != null) {
            try {
                InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
                // The keyboard is hidden before focus is cleared, while the field still holds its
                // window token; clearFocus runs even if hiding failed.
                imm.hideSoftInputFromWindow(showEditText.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            showEditText.clearFocus();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        // Requires all three: an active network, connected and available; a missing service gives
        // false.
        return networkinfo != null && networkinfo.isConnected() && networkinfo.isAvailable();
    }

    public static boolean isValidEmail(String email) {
        boolean isValid = false;
        if (email != null) {
            isValid = email.contains("@") && email.contains(".");
            if (isValid && email.length() < 20) {
                isValid = matchesRegex("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", email);
            }
        }

        return isValid;
    }

    public static boolean hasValidPrices(CoinData coinData) {
        // true only when both the last trade price and the 24-hour previous price are zero
        // according to NumberUtil.isZero; coinData must not be null.
        return NumberUtil.isZero(coinData.getTrade()) && NumberUtil.isZero(coinData.getPrev_24());
    }

    public static boolean isPackageInstalled(String pkgName) {
        try {
            // getPackageInfo throws for a package that isn't installed, and the catch turns that
            // into false.
            PackageInfo packageInfo = AppContext.application.getPackageManager().getPackageInfo(pkgName, 0);
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getSpotBaseSymbol(SpotMarketInfo infoData) {
        // Takes the base part of the pair code and cuts it at the first "-": "ABC-D/USDT" gives
        // "ABC-D", then "ABC".
        return splitPairSymbol(infoData.getCode())[0].split("-")[0];
    }

    public static String formatTimestampSeconds(long timestamp, String timeFormat) {
        // The timestamp is in seconds; SimpleDateFormat uses the default locale and time zone. An
        // empty pattern gives "".
        return TextUtils.isEmpty(timeFormat) ? "" : new SimpleDateFormat(timeFormat).format(new Date(timestamp * 1000L));
    }

    public static String formatTimestampMillis(long timestamp, String timeFormat) {
        // Same as formatTimestampSeconds but takes milliseconds directly.
        return TextUtils.isEmpty(timeFormat) ? "" : new SimpleDateFormat(timeFormat).format(new Date(timestamp));
    }

    public static String formatTimestampString(String timestamp, String timeFormat) {
        if (!TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(timeFormat)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
            long ts = 0L;

            try {
                if (!TextUtils.isEmpty(timestamp)) {
                    // Fractional seconds round up: "1.2" gives 2. Text that doesn't parse leaves
                    // ts at 0, so the epoch itself is formatted instead of an error.
                    ts = (long) Math.ceil(Double.parseDouble(timestamp));
                }
            } catch (Exception e) {
            }

            return dateFormat.format(new Date(ts * 1000L));
        } else {
            return "";
        }
    }

    /**
     * Adds URL-decoded name/value pairs from an "a=1&b=2" string to params. Names are trimmed and
     * values are not. A piece without "=" gets an empty value.
     */
    public static void parseQueryInto(String query, Map<String, String> params) throws UnsupportedEncodingException {
        StringTokenizer token = new StringTokenizer(query, "&");

        while(token.hasMoreTokens()) {
            String keyValueString = token.nextToken();
            // indexOf(61) looks for the '=' character; everything after the first '=' is the
            // value, so later '=' signs stay inside it.
            int assignIndex = keyValueString.indexOf(61);
            String paramValue = null;
            String paramName;
            if (assignIndex >= 0) {
                paramName = URLDecoder.decode(keyValueString.substring(0, assignIndex), "UTF-8").trim();
                paramValue = URLDecoder.decode(keyValueString.substring(assignIndex + 1), "UTF-8");
            } else {
                paramName = URLDecoder.decode(keyValueString, "UTF-8").trim();
                paramValue = "";
            }

            // A repeated name concatenates with no separator: "a=1&a=2" stores "12", and a name
            // already in the map, from a query or header, is extended the same way.
            String tempValue = params.get(paramName);
            if (tempValue == null) {
                params.put(paramName, paramValue);
            } else {
                params.put(paramName, tempValue + paramValue);
            }
        }

    }

    public static String formatAmountWithUnit(String number, int decimal, boolean hasSymbol) {
        // The amount is multiplied by the account's exchange rate and truncated, not rounded, to
        // decimal places; with hasSymbol and a non-empty symbol, the result becomes symbol, space,
        // amount.
        String truncateStr = NumberUtil.truncate(NumberUtil.multiply2(number, AccountManager.getInstance().getExchangeRate().getRate()), decimal);
        return hasSymbol && !TextUtils.isEmpty(AccountManager.getInstance().getCurrencySymbol()) ? AccountManager.getInstance().getCurrencySymbol() + " " + truncateStr : truncateStr;
    }

    /**
     * Finds the first order whose oid equals targetUid, clears its undo-in-progress flag and
     * returns its index; -1 for no match or an empty list. Only that first match is changed.
     */
    public static int clearUndoAndFindIndex(List<TradingOrderData> dataList, String targetUid) {
        if (isListNotEmpty(dataList)) {
            int i = 0;

            for(int maxLength = dataList.size(); i < maxLength; ++i) {
                TradingOrderData data = dataList.get(i);
                if (TextUtils.equals(targetUid, data.getOid())) {
                    data.setUndoInProgress(false);
                    return i;
                }
            }
        }

        return -1;
    }

    public static boolean isSizeWithinLimit(int width, int height) {
        // Integer.MIN_VALUE in either dimension gives false; otherwise both must fit within 512 ×
        // 384, so 512 × 384 passes and 513 × 1 fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE ? width <= 512 && height <= 384 : false;
    }

    // MD5 of the URL rebuilt with the sorted query, header and form parameters
    public static String buildRequestSignature(Request request, String[] ignores) {
        String sign = null;

        try {
            // A TreeMap sorts by name, so the signature doesn't depend on parameter order; a later
            // put with the same name replaces the earlier value, so for a repeated query name only
            // the last value counts.
            TreeMap<String, String> params = new TreeMap<>();
            HttpUrl url = request.url();
            int querySize = url.querySize();

            for(int n = 0; n < querySize; ++n) {
                params.put(url.queryParameterName(n), url.queryParameterValue(n));
            }

            // Headers are signed along with the query and go into the same map, so a header
            // overwrites a query parameter of the same name.
            int count = request.headers() != null ? request.headers().size() : 0;

            for(int i = 0; i < count; ++i) {
                String key = request.headers().name(i);
                String value = request.headers().value(i);
                params.put(key, value);
            }

            RequestBody requestBody;
            MediaType mediaType;
            if (request.method().equals("POST")) {
                requestBody = request.body();
                mediaType = requestBody.contentType();
                // A POST with no content type, or one that isn't form-urlencoded, can't be signed
                // and returns null right away.
                if (mediaType == null || !"application".equalsIgnoreCase(mediaType.type()) || !"x-www-form-urlencoded".equalsIgnoreCase(mediaType.subtype())) {
                    return null;
                }

                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                // Reads the body in its declared charset, UTF-8 if none is declared, then merges
                // its pairs through parseQueryInto.
                String body = buffer.readString(mediaType.charset(Charset.forName("UTF-8")));
                parseQueryInto(body, params);
            }

            // Names in ignores are removed after all sources are merged, so they leave the
            // signature whatever source they came from.
            if (null != ignores) {
                int ignoreCount = ignores.length;

                for(int n = 0; n < ignoreCount; ++n) {
                    params.remove(ignores[n]);
                }
            }

            // The URL is rebuilt with an explicit port, the scheme's default when none is given,
            // and the sorted parameters become its query, encoded again by addQueryParameter.
            HttpUrl.Builder builder = new HttpUrl.Builder().scheme(url.scheme()).encodedUsername(url.encodedUsername()).encodedPassword(url.encodedPassword()).host(url.host())
                    .port(url.port() != -1 ? url.port() : HttpUrl.defaultPort(url.scheme()))
                    .addEncodedPathSegments(url.encodedPath());

            for(Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }

            String newUrlStr = builder.toString();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = messageDigest.digest(newUrlStr.getBytes("UTF-8"));
            ByteString byteString = ByteString.of(digestBytes);
            // Lower-case hex of the MD5 digest; any exception along the way leaves sign null.
            sign = byteString.hex();
        } catch (Exception e) {
        }

        return sign;
    }

    /**
     * Both lists null gives null; otherwise a new list with the first list's items followed by the
     * second's, with a null or empty list adding nothing.
     */
    public static <T> List<T> mergeLists(List<T> first, List<T> second) {
        if (first == null && second == null) {
            return null;
        }

        ArrayList<T> merged = new ArrayList<>();
        if (isListNotEmpty(first)) {
            merged.addAll(first);
        }

        if (isListNotEmpty(second)) {
            merged.addAll(second);
        }

        return merged;
    }

    public static boolean isDigitsOnly(String content) {
        // At least one digit is required; empty and null fail inside matchesRegex.
        return matchesRegex("^\\d+$", content);
    }

    // Seconds are only shown while no day or hour part is present and the minutes stay below ten
    public static String formatCountdown(long second, String dUnit, String hUnit, String mUnit, String sUnit) {
        // Trace: 3725 s gives 1 hour, 2 minutes, 5 seconds; the hour clears isPreZero, so the
        // result is "1"+hUnit+"2"+mUnit. 545 s gives 9 minutes 5 seconds and keeps the seconds;
        // 605 s gives 10 minutes, so the 5 seconds are dropped. 0 or a negative input gives "".
        long ms = 1000L * second;
        long day = ms / 86400000L;
        long hour = (ms - 86400000L * day) / 3600000L;
        long minute = (ms - 86400000L * day - 3600000L * hour) / 60000L;
        long s = (ms - 86400000L * day - 3600000L * hour - 60000L * minute) / 1000L;
        StringBuffer buffer = new StringBuffer();
        boolean isPreZero = true;
        if (0L < day) {
            buffer.append(day).append(dUnit);
            isPreZero = false;
        }

        if (0L < hour) {
            buffer.append(hour).append(hUnit);
            isPreZero = false;
        }

        // A zero minute count is left out entirely, while days and hours still show; for example
        // 86405 s gives only the day.
        if (0L < minute) {
            if (minute >= 10L) {
                isPreZero = false;
            }

            buffer.append(minute).append(mUnit);
        }

        if (0L < s && isPreZero) {
            buffer.append(s).append(sUnit);
        }

        return buffer.toString();
    }

    public static String replaceHostParam(String originUrl) {
        HttpUrl mHttpUrl = HttpUrl.parse(originUrl);
        String host = mHttpUrl.queryParameter("host");
        if (TextUtils.isEmpty(host)) {
            return originUrl;
        } else {
            HttpUrl.Builder urlBuilder = mHttpUrl.newBuilder();
            urlBuilder.removeAllQueryParameters("host");
            return urlBuilder.toString().replaceAll("https://tmd", host);
        }
    }

    // ---- members that callers use under other names, or that were missing ----

    public static String R(@StringRes int stringId) {
        // Same lookup as getString; the name R stands as it is used by callers.
        return getString(stringId);
    }

    public static String getString(@StringRes int stringId, Object... args) {
        // This overload takes varargs; a call with only an id still binds to the single-argument
        // getString.
        return getStringWithArgs(stringId, args);
    }

    public static String getString2(@StringRes int stringId) {
        return getString(stringId);
    }

    public static String getStringById(@StringRes int stringId) {
        return getString(stringId);
    }

    public static String getStringRes(@StringRes int stringId) {
        return getString(stringId);
    }

    public static String getStringResource(@StringRes int stringId) {
        return getString(stringId);
    }

    public static String getResString(@StringRes int stringId) {
        return getString(stringId);
    }

    public static String resolveText(@StringRes int stringId) {
        return getString(stringId);
    }

    public static String formatString(@StringRes int stringId, Object... args) {
        // Format arguments are passed through unchanged to the resource's format string.
        return getStringWithArgs(stringId, args);
    }

    public static String getFormattedString(@StringRes int stringId, Object... args) {
        return getStringWithArgs(stringId, args);
    }

    public static String[] getStringArray(@ArrayRes int arrayId) {
        // Returns the resource array as read from the application's resources.
        return getStringArray2(arrayId);
    }

    public static int getColor(@ColorRes int colorId) {
        // Same theme-free colour lookup as getColor2.
        return getColor2(colorId);
    }

    public static int dp2px(float dpValue) {
        // Rounds like dpToPx, to the nearest pixel for positive values.
        return dpToPx(dpValue);
    }

    /** A value and its unit, "12.5 BTC"; an empty unit leaves the value alone. */
    public static String formatTwoArgString(String value, String unit) {
        // String.valueOf turns a null value into the text "null", and a null value with a unit
        // gives "null BTC".
        return TextUtils.isEmpty(unit) ? String.valueOf(value) : value + " " + unit;
    }

    public static String joinWithUnit(String value, String unit) {
        // Same joining rule as formatTwoArgString: a single space goes between value and unit.
        return formatTwoArgString(value, unit);
    }

    public static String formatAmount(String amount, String asset) {
        return formatTwoArgString(amount, asset);
    }

    /** A time given in seconds, in the pattern ("MM-dd  HH:mm"). */
    public static String formatDate(long seconds, String pattern) {
        return formatTimestampSeconds(seconds, pattern);
    }

    public static String formatDuration(long seconds, String dUnit, String hUnit, String mUnit, String sUnit) {
        // Same display rules as formatCountdown; seconds only appear for short spans.
        return formatCountdown(seconds, dUnit, hUnit, mUnit, sUnit);
    }

    public static String formatLocalizedValue(String discount) {
        // Shares localizeDiscount's rule: only the English setting turns the value into a
        // fraction.
        return localizeDiscount(discount);
    }

    /** Tab and menu names come from the server already in the user's language. */
    public static String localize(String name) {
        // No lookup happens; only null is mapped, to "".
        return name == null ? "" : name;
    }

    public static String getLocalizedName(String name) {
        return localize(name);
    }

    /** The index that a quote asset's price follows: "BTC" follows "BTC_INDEX". */
    public static String getIndexCode(String quoteAsset) {
        // Upper-casing with Locale.ROOT keeps the result the same under any device language; an
        // empty or null asset gives null.
        return TextUtils.isEmpty(quoteAsset) ? null : quoteAsset.toUpperCase(Locale.ROOT) + "_INDEX";
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Same rule as isListEmpty, but for any Collection.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isEmailFormat(String text) {
        // Trims before matching and has no length cut-off, unlike isValidEmail.
        return !TextUtils.isEmpty(text) && matchesRegex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", text.trim());
    }

    /** A phone number: 5 to 15 digits (the country code is chosen apart). */
    public static boolean isMobileFormat(String text) {
        // The input is trimmed first, so surrounding spaces don't count against the digit range.
        return !TextUtils.isEmpty(text) && matchesRegex("^\\d{5,15}$", text.trim());
    }

    /** Swaps and options are contracts: they go long and short instead of buying and selling. */
    public static boolean isContractMarket(CoinData coinData) {
        // MarketData is passed here from openTrade, so it must be a CoinData subtype; both checks
        // go through CoinViewHelper.isType.
        return isSwapCoinViaHelper(coinData) || isOptionsCoinViaHelper(coinData);
    }

    /** Only contract markets carry a volume precision of their own. */
    public static boolean isSupported(String marketType) {
        // Exact, case-sensitive match on the market type text; null gives false.
        return TextUtils.equals(marketType, "swap") || TextUtils.equals(marketType, "options");
    }

    public static boolean showChangeRate(TextView textView, CoinData coinData) {
        // Both this and bindChange24h use CoinViewHelper.bindChangeDefault, so they behave the
        // same.
        return CoinViewHelper.bindChangeDefault(textView, coinData);
    }

    public static boolean bindChange24h(TextView textView, CoinData coinData) {
        return CoinViewHelper.bindChangeDefault(textView, coinData);
    }

    public static void addSearchHistory(String symbol) {
        // Empty or null symbols are dropped here before they can reach addRecentItem, which would
        // otherwise store an empty entry.
        if (!TextUtils.isEmpty(symbol)) {
            addRecentItem(symbol);
        }
    }

    public static void showToastRes(@StringRes int resId) {
        // Falls back to showing the id number when the resource is missing, like showToast(int).
        showToast(resId);
    }

    public static void showToastResource(@StringRes int resId) {
        showToast(resId);
    }

    public static void showKeyboard(@NonNull View view) {
        // Shows with flag 0, like showSoftKeyboard; failures are printed and ignored.
        showSoftKeyboard(view);
    }

    public static void showSoftInput(@NonNull View view) {
        showSoftKeyboard(view);
    }

    /** True when signed in; otherwise the login screen opens. */
    public static boolean checkLogin(Context context) {
        // The redirect to login happens inside AccountManager; callers only get the boolean back.
        return AccountManager.getInstance().checkLoginOrRedirect(context);
    }

    public static void openLink(Context context, String url) {
        // Nothing happens when the web service can't be resolved.
        openWebUrl(context, url);
    }

    public static void openUrl(Context context, String url) {
        openWebUrl(context, url);
    }

    /** Opens the trade tab for a market: spot is tab 2, swaps and options tab 3. */
    public static void openTrade(Context context, String code, String type) {
        // Contract types open tab 3 and everything else tab 2. A null type is sent as "spot", and
        // the trade direction is left null.
        boolean contract = TextUtils.equals(type, "swap") || TextUtils.equals(type, "options");
        openMarketMain(context, new MainRouteParams(contract ? 3 : 2, type == null ? "spot" : type, code, null));
    }

    /** Opens the trade tab for the market, on the buy or the sell side. */
    public static void openTrade(Context context, MarketData marketData, String direction) {
        // A null market opens nothing. The contract check goes through CoinViewHelper instead of
        // comparing the type text directly, and the direction is passed on to the trade tab.
        if (marketData != null) {
            String type = marketData.getType() == null ? "spot" : marketData.getType();
            boolean contract = isContractMarket(marketData);
            openMarketMain(context, new MainRouteParams(contract ? 3 : 2, type, marketData.getCode(), direction));
        }
    }

    /** Download clients get the same generous timeouts as the app's own requests. */
    public static void initClientBuilder(OkHttpClient.Builder builder) {
        // Sets a 30-second connect timeout and 60-second read and write timeouts on the given
        // builder; other settings are left as they are.
        builder.connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The position of the order with this id in the list, or -1. */
    public static int indexOfOrder(List<?> orders, String orderId) {
        // Items that aren't TradingOrderData are skipped. Unlike clearUndoAndFindIndex, no order
        // is changed; a null list gives -1.
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                Object item = orders.get(i);
                if (item instanceof TradingOrderData && TextUtils.equals(((TradingOrderData) item).getOid(), orderId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int findOrderIndex(List<?> orders, String orderId) {
        // Like indexOfOrder, returns the first match only.
        return indexOfOrder(orders, orderId);
    }

    public static int indexOf(List<?> orders, String orderId) {
        return indexOfOrder(orders, orderId);
    }

    public static int indexOfKey(List<?> orders, String orderId) {
        return indexOfOrder(orders, orderId);
    }

    /** Take-profit orders then stop-loss orders, in one new list. */
    public static List<TradingOrderData> mergeProfitLoss(List<TradingOrderData> profits, List<TradingOrderData> losses) {
        // Always returns a new list, never null; the inputs themselves are not changed.
        List<TradingOrderData> orders = new ArrayList<>();
        if (profits != null) {
            orders.addAll(profits);
        }
        if (losses != null) {
            orders.addAll(losses);
        }
        return orders;
    }

    /** One bar of a history list, built the same way as the live bars of the same chart. */
    public static CandleData toCandleData(KlineResult klineResult, String extend, TimeLabel timeLabel) {
        // Uses the seconds variant, so getTime is read as milliseconds and the bar's timestamp is
        // stored in seconds.
        return buildKlineEntrySeconds(klineResult, extend, timeLabel);
    }
}
