/*
 * Saves a payment-code image to the device gallery: Glide downloads the address into a file, the
 * file is decoded to a bitmap, inserted through MediaStore and announced to the media scanner. The
 * result is -1 only when decoding fails, which SavePhotoSuccessConsumer treats as failure, and 200
 * otherwise; exceptions from the download propagate to the stream.
 */
package app.otc.dialog.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.zentatix.android.otc.R;
import com.zentatix.android.otc.dialog.OTCPaymentCodeDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.PictureFileUtils;

import app.util2.AppContext;
import app.common.util.AppUtils;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

public final class SavePaymentCodeFunction implements Function<Object, Object> {
	public final OTCPaymentCodeDialog dialog;

	public SavePaymentCodeFunction(OTCPaymentCodeDialog dialog) {
		this.dialog = dialog;
	}

	// Downloads the image at the given address and stores it in the gallery.
	@Override
	public final Object apply(Object imageUrl) throws InterruptedException, ExecutionException {
		Fragment fragment = this.dialog;
		String url = (String) imageUrl;
		RequestManager requestManager = Glide.with(fragment);
		RequestBuilder<File> fileRequest = requestManager.as(File.class);
		// The shared options object (skip the memory cache) is built once and cached in a static
		// by Glide; later calls reuse it unchanged.
		RequestBuilder<File> request = fileRequest.apply(RequestOptions.skipMemoryCacheOf(true)).load(url);
		// Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is fetched at its original
		// size.
		FutureTarget<File> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
		// get blocks until the download ends, so apply must run off the main thread.
		File file = (File) target.get();
		if (file != null) {
			Uri uri = PictureFileUtils.parUri(fragment.getContext(), file);
			Bitmap bitmap;
			try {
				// A missing file makes openInputStream throw; that is logged and treated like an
				// undecodable image.
				bitmap = BitmapFactory.decodeStream(AppContext.application.getContentResolver().openInputStream(uri));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				bitmap = null;
			}
			if (bitmap == null) {
				AppUtils.showToast(AppUtils.getResString(R.string.save_fail));
				return -1;
			}
			MediaStore.Images.Media.insertImage(fragment.getContext().getContentResolver(), bitmap, "", "");
			fragment.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
		}
		return 200;
	}
}
