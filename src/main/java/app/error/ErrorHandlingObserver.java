/*
 * Base RxJava observer that turns any failure of a network call into an error code and a
 * user-facing message, then passes both, with the exception, to the subclass's showError.
 * onSubscribe calls onRequestStart. onError first unwraps the exception chain, then checks
 * connectivity, then tests the exception against a fixed order of types, each mapped to a code
 * from the constants here and a string resource. When ApiPaths.showCode is set, many messages
 * carry the numeric code as a prefix, and several switch to a more specific resource text.
 */
package app.error;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.zentatix.net.R;
import com.zentatix.net.http.cache.NoCacheException;
import com.zentatix.net.http.exceptions.LocalDataException;
import com.zentatix.net.http.exceptions.ServerException;
import com.zentatix.net.http.exceptions.TransformException;

import app.network.ApiPaths;
import app.AppHolder;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 错误统一处理
 */

public abstract class ErrorHandlingObserver<T> implements Observer<T> {

    /**
     * 业务
     */
    public static final int REFRESH_TOKEN_ERROR = 1001;
    /**
     * These codes, together with REFRESH_TOKEN_ERROR, are the ones isBusinessError matches against
     * ServerException.code.
     */
    public static final int URL_INVALID_ERROR = 1002;
    public static final int LOGIN_PWD_INVALID_ERROR = 1003;
    public static final int LOGIN_ERROR = 11050505;

    /**
     * 请求超时
     */
    public static final int SOCKET_TIMEOUT_ERROR = 6002;

    /**
     * 网络不通
     */
    public static final int UNKNOWN_HOST_ERROR = 6003;

    /**
     * 无法连接到服务器
     */
    public static final int CONNECT_ERROR = 6004;

    /**
     * SSL证书错误
     */
    public static final int SSL_HANDSHAKE_ERROR = 6005;

    /**
     * IO异常
     */
    public static final int HTTP_IO_ERROR = 6006;


    /**
     * 解析异常
     */
    public static final int TRANSFORM_ERROR = 11000;

    /**
     * 数据为NULL
     */
    public static final int NULL_POINTER_EXCEPTION = 11001;

    /**
     * 数组越界
     */
    public static final int INDEX_OUT_OF_BOUNDS_EXCEPTION = 11002;

    /**
     * 设备兼容性
     */
    public static final int INCOMPATIBLE_EXCEPTION = 11003;

    /**
     * 缓存异常
     */
    public static final int NO_CACHE_ERROR = 11005;

    /**
     * Reported for NoCacheException, while NO_CACHE_ERROR is reported for LocalDataException.
     */
    public static final int NO_MEMORY_CACHE_ERROR = 11006;

    /**
     * 未知的错误
     */
    public static final int UNKNOWN_ERROR = 1000;

    /**
     * 是否有网络
     */
    public static boolean isNetworkAvailable() {
        // Any failure gives false: a missing ConnectivityManager returns early, and when there is
        // no active network, getActiveNetworkInfo returns null and the resulting exception is
        // swallowed by the catch.
        boolean result = false;
        try {
            Context context = AppHolder.context;
            ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (systemService == null) return result;
            result = systemService.getActiveNetworkInfo().isAvailable();
        } catch (Throwable e) {
        }
        return result;
    }

    public final String getErrorText(@StringRes int res) {
        // Reads from the application context held in AppHolder, so that context must be set before
        // errors are handled.
        return AppHolder.context.getString(res);
    }

    /**
     * 业务上的错误
     */
    public boolean isBusinessError(Throwable e) {
        // Only a ServerException whose code is 1001, 1002, 1003 or 11050505 counts; null and every
        // other type give false.
        if (e == null) return false;
        if (!(e instanceof ServerException)) return false;
        int errorCode = ((ServerException) e).code;
        switch (errorCode) {
            case REFRESH_TOKEN_ERROR:
            case URL_INVALID_ERROR:
            case LOGIN_PWD_INVALID_ERROR:
            case LOGIN_ERROR:
                return true;
        }
        return false;
    }

    /**
     * 订阅开始时调用
     */
    public abstract void onRequestStart();

    /**
     * 处理错误
     */
    public abstract void showError(int errorCode, String message, Throwable e);

    @Override
    public void onError(@NonNull Throwable throwable) {
        // 沿异常链向下，取最内层异常的直接包装者
        Throwable t = throwable;
        // Example: for A caused by B caused by C the loop ends with t = B; for A caused by B it
        // keeps A; an exception with no cause stays itself.
        Throwable current = throwable;
        while (current.getCause() != null) {
            t = current;
            current = current.getCause();
        }
        throwable = t;
        // Lack of connectivity overrides the exception type, so every error while offline is
        // reported as CONNECT_ERROR with the offline text.
        if (!isNetworkAvailable()) {
            showError(CONNECT_ERROR, getErrorText(R.string.api_error_text1), throwable);
        } else if (throwable instanceof retrofit2.HttpException) {
            //HTTP错误
            retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
            // The HTTP status, such as 404, becomes the error code; with showCode the message
            // reads "404 " followed by the text.
            showError(
                    httpException.code(),
                    ApiPaths.showCode ? httpException.code() + " " + getErrorText(R.string.api_error_text2) : getErrorText(R.string.api_error_text2),
                    throwable
            );
        } else if (throwable instanceof ServerException) {
            //服务器返回的错误
            ServerException serverException = (ServerException) throwable;
            // For the four business codes, a non-empty server message is replaced by a fixed
            // resource text by overwriting the exception's msg field, so anyone holding that
            // exception sees the change.
            if (isBusinessError(throwable) && !TextUtils.isEmpty(serverException.msg)) {
                serverException.msg = getErrorText(R.string.api_error_text14);
            }
            showError(serverException.code, serverException.msg, throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            // With showCode the message is "6002" followed directly by the timeout text, with no
            // separator.
            String errorCode = SOCKET_TIMEOUT_ERROR + "";
            showError(SOCKET_TIMEOUT_ERROR,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text4) : getErrorText(R.string.api_error_text4),
                    throwable);

        } else if (throwable instanceof UnknownHostException) {
            String errorCode = UNKNOWN_HOST_ERROR + "";
            showError(UNKNOWN_HOST_ERROR,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text5) : getErrorText(R.string.api_error_text5),
                    throwable);

        } else if (throwable instanceof ConnectException) {
            showError(CONNECT_ERROR,
                    getErrorText(R.string.api_error_text6),
                    throwable);

        } else if (throwable instanceof SSLHandshakeException) {
            String errorCode = SSL_HANDSHAKE_ERROR + "";
            showError(SSL_HANDSHAKE_ERROR,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text7) : getErrorText(R.string.api_error_text2),
                    throwable);

        } else if (throwable instanceof TransformException) {
            String errorCode = TRANSFORM_ERROR + "";
            showError(TRANSFORM_ERROR,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text8) : getErrorText(R.string.api_error_text2),
                    throwable);

        } else if (throwable instanceof NullPointerException) {
            String errorCode = NULL_POINTER_EXCEPTION + "";
            showError(NULL_POINTER_EXCEPTION,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text9) : getErrorText(R.string.api_error_text2),
                    throwable);

        } else if (throwable instanceof IndexOutOfBoundsException) {
            String errorCode = INDEX_OUT_OF_BOUNDS_EXCEPTION + "";
            showError(INDEX_OUT_OF_BOUNDS_EXCEPTION,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text10) : getErrorText(R.string.api_error_text2),
                    throwable);

        } else if (throwable instanceof WindowManager.BadTokenException) {
            String errorCode = INCOMPATIBLE_EXCEPTION + "";
            showError(INCOMPATIBLE_EXCEPTION,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text10) : getErrorText(R.string.api_error_text2),
                    throwable);

        } else if (throwable instanceof IOException) {
            // This branch must stay after the timeout, unknown-host, connect and SSL branches,
            // because those exceptions are IOException subclasses and would otherwise land here.
            String errorCode = HTTP_IO_ERROR + "";
            showError(HTTP_IO_ERROR,
                    ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text10) : getErrorText(R.string.api_error_text2),
                    throwable);
        } else if (throwable instanceof LocalDataException) {
            // The exception's own message is shown unchanged, whatever showCode is.
            showError(NO_CACHE_ERROR, throwable.getMessage(), throwable);
        } else if (throwable instanceof NoCacheException) {
            // Here showCode picks which resource to show instead of adding a prefix.
            int res = ApiPaths.showCode ? R.string.api_error_text11 : R.string.api_error_text2;
            showError(NO_MEMORY_CACHE_ERROR, getErrorText(res), throwable);
        } else {
            // Connectivity is queried again; if it is down, an unrecognized error is reported as
            // UNKNOWN_HOST_ERROR, and a new UnknownHostException built from the original's text is
            // passed on in place of the original.
            if (!isNetworkAvailable()) {
                String errorCode = UNKNOWN_HOST_ERROR + "";
                showError(UNKNOWN_HOST_ERROR,
                        ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text5) : getErrorText(R.string.api_error_text1),
                        new UnknownHostException(throwable.toString()));
            } else {
                String errorCode = UNKNOWN_ERROR + "";
                // Anything still unmatched while the network is up falls back to code 1000.
                showError(UNKNOWN_ERROR,
                        ApiPaths.showCode ? errorCode + getErrorText(R.string.api_error_text12) : getErrorText(R.string.api_error_text13),
                        throwable);
            }

        }
        // Prints the exception chosen after unwrapping, not the one originally received.
        throwable.printStackTrace();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Runs for each subscription, before RxJava delivers any item or error.
        onRequestStart();
    }
}
