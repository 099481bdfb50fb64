/*
 * Opens the PictureSelector picker for the ID photo upload fragment when a LiveData emits a source
 * code. Code 2 opens the gallery and code 1 opens the camera. Both are limited to images, compress
 * the result, exclude GIFs and return through the fragment's resultListener. Null and other codes
 * do nothing.
 */
package account.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zentatix.android.account.fragment.IDPhotoUploadFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.core.android.account.engine.ImageEngineFactory;

public final class PhotoPickerObserver implements Observer<Integer> {

    public final IDPhotoUploadFragment uploadFragment;

    public PhotoPickerObserver(IDPhotoUploadFragment uploadFragment) {
        this.uploadFragment = uploadFragment;
    }

    @Override
    public void onChanged(Integer type) {
        if (type != null) {
            // The gallery branch also sets isPageStrategy(false), which the camera branch does not
            // set; apart from that, both requests use the same options.
            if (type == 2) {
                Fragment fragment = this.uploadFragment;
                // The callback is read from the fragment on each emission, so resultListener must
                // be assigned before any code arrives, or the picker returns to whatever value the
                // field holds.
                OnResultCallbackListener callback = uploadFragment.resultListener;
                PictureSelector.create(fragment)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(ImageEngineFactory.create())
                        .isPageStrategy(false)
                        .selectionMode(1)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .isCompress(true)
                        .isAndroidQTransform(true)
                        .isGif(false)
                        .forResult(callback);
            } else if (type == 1) {
                Fragment fragment = this.uploadFragment;
                OnResultCallbackListener callback = uploadFragment.resultListener;
                // The camera request repeats the image engine, compression and Android Q transform
                // settings of the gallery branch, so photos from both sources go through the same
                // processing before reaching resultListener.
                PictureSelector.create(fragment)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(ImageEngineFactory.create())
                        .selectionMode(1)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .isCompress(true)
                        .isAndroidQTransform(true)
                        .isGif(false)
                        .forResult(callback);
            }
        }
    }

}
