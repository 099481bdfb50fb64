/*
 * Copies the content at inputUri into outputUri on one of the picture library's background
 * threads, then hands the new file's path to the gallery saver. doInBackground's return value is
 * what the library passes to onSuccess.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import app.common.util.AppUtils;

import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.OutputStream;

public final class SaveImageTask extends PictureThreadUtils.SimpleTask {
    public final Context context;
    public final Uri outputUri;
    public final Uri inputUri;

    public SaveImageTask(final Context context, final Uri outputUri, final Uri inputUri) {
        this.context = context;
        this.outputUri = outputUri;
        this.inputUri = inputUri;
    }

    @Override
    public Object doInBackground() throws Throwable {
        String outPutPath = "";
        // The path stays empty when bufferCopy reports failure or any stream call throws, and that
        // empty string still reaches onSuccess and the gallery saver.
        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(outputUri);
            if (PictureFileUtils.bufferCopy(okio.Okio.buffer(okio.Okio.source(context.getContentResolver().openInputStream(inputUri))), outputStream)) {
                outPutPath = PictureFileUtils.getPath(context, outputUri);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return outPutPath;
    }

    @Override
    public void onSuccess(final Object result) {
        String path = (String) result;
        PictureThreadUtils.cancel(PictureThreadUtils.getIoPool());
        AppUtils.saveImageToGallery(context, path);
    }
}
