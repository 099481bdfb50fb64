/*
 * Implements the update library's HttpManager on OkHttp with two working calls. One is an
 * asynchronous GET that passes the response body to the callback as a string. The other is a
 * download that streams the body to a file and reports progress along the way. GETs use the shared
 * client from HttpClientHolder, while downloads use a separate client stored on that holder and
 * built on first use. Download callbacks are all posted through MainHandler.handler in the order
 * onBefore, then progress, then either onResponse or an error. The GET callback runs directly on
 * OkHttp's worker thread.
 */
package com.zentatix.android.vupdate;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;

import app.common.util.AppUtils;
import app.core.base.update.ErrorRunnable;
import app.core.base.update.MainHandler;
import app.core.base.update.ProgressRunnable;
import app.core.net.http.HttpClientHolder;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public class AppUpdateHttpAdapter implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // The params map is not added to the request; only the URL is sent.
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient client = HttpClientHolder.instance.getClient();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's background thread rather than being posted through MainHandler,
                // unlike the download callbacks.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes the response. The HTTP
                // status is not checked on this path.
                callBack.onResponse(response.body().string());
            }
        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {

    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback fileCallback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        HttpClientHolder holder = HttpClientHolder.instance;
        // Download client is created lazily and allows at most two concurrent requests
        if (holder.downloadClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            AppUtils.initClientBuilder(builder);
            holder.downloadClient = builder.build();
            holder.downloadClient.dispatcher().setMaxRequests(2);
            holder.downloadClient.dispatcher().setMaxRequestsPerHost(2);
        }
        Call call = holder.downloadClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network failures are wrapped in ErrorRunnable and posted through
                // MainHandler.handler, so the callback does not run on OkHttp's thread.
                MainHandler.handler.post(new ErrorRunnable(fileCallback, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers codes 200 to 299. Any other status, such as 404, closes the
                // response and reports an IOException reading "Unexpected code 404", and onBefore
                // is never called.
                if (!response.isSuccessful()) {
                    response.close();
                    MainHandler.handler.post(new ErrorRunnable(fileCallback, new IOException("Unexpected code " + response.code())));
                    return;
                }
                // Posted before saveFile starts, so it is queued ahead of every progress post that
                // saving produces.
                MainHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        fileCallback.onBefore();
                    }
                });
                final File file;
                try {
                    // Inside this anonymous class, hashCode() is the callback object's own hash,
                    // and it is passed as the id argument.
                    file = saveFile(response, path, fileName, hashCode(), fileCallback);
                } catch (IOException e) {
                    // On a write failure the response is closed and the error is posted, and no
                    // onResponse follows.
                    response.close();
                    MainHandler.handler.post(new ErrorRunnable(fileCallback, e));
                    return;
                }
                // Reached only after saveFile has returned, so the file on disk is fully written
                // when the callback receives it.
                MainHandler.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        fileCallback.onResponse(file);
                    }
                });

            }
        });
    }

    /**
     * Writes the response body to path/fileName and returns that file. Missing directories are
     * created first, and a progress update is posted each time the rounded percentage changes.
     */
    public File saveFile(Response response, String path, final String fileName, int id, final FileCallback fileCallback) throws IOException {
        File file = new File(path);
        // If the directories cannot be made, Okio.sink below throws FileNotFoundException, which
        // reaches the caller as an IOException.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Okio.sink opens the file for writing from the start, so an existing file with the same
        // name is overwritten.
        file = new File(file, fileName);
        Sink sink = Okio.sink(file);
        Source source = Okio.source(response.body().byteStream());
        final long totalSize = response.body().contentLength();
        BufferedSink bufferedSink = Okio.buffer(sink);
        // writeAll keeps pulling from this wrapping source until it returns -1, so every chunk
        // passes through read below.
        bufferedSink.writeAll(new ForwardingSource(source) {

            // Running byte total and last posted percentage. Each call builds a new wrapper, so
            // these counters belong to a single download.
            long bytesRead = 0;
            int lastPercent = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read != -1L) {
                    bytesRead += read;
                    // The float math keeps the integer division from truncating to 0. For example,
                    // with totalSize 2,000,000 and bytesRead 1,250,000 the ratio is 0.625, which
                    // gives 62.5 and rounds to 63.
                    final int percent = Math.round(bytesRead * 1.0f / totalSize * 100);
                    // Posting only when the value changes limits progress posts to about one per
                    // percent, not one per chunk.
                    if (lastPercent != percent) {
                        MainHandler.handler.post(new ProgressRunnable(fileCallback, percent, totalSize));
                        lastPercent = percent;
                    }
                }
                return read;
            }
        });
        // Flushing pushes the buffered bytes into the file before the sink is closed. closeQuietly
        // then swallows any close error, so only read or write failures propagate.
        bufferedSink.flush();
        Util.closeQuietly(sink);
        Util.closeQuietly(source);
        return file;
    }

}
