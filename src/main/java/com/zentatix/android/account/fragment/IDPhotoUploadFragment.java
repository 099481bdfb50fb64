/*
 * Runs the photo-upload step of identity certification: a tap on one of four slots records that
 * slot in photoType and opens a photo picker. A picked file is sent as a multipart upload, and
 * onImgInfoUploaded then redraws that slot's overlay, watermark, hint and enabled state. Shared
 * state sits on the presenter: its certificationParams is created in onContentViewCreated and read
 * by updateCommitButton, clickCommitBtn and the sample dialog. onCreate must run before
 * onContentViewCreated, because that method writes into the presenter made there. The destroyed
 * flag set in onDestroyView makes late upload callbacks do nothing.
 */
package com.zentatix.android.account.fragment;

import f.d.a.lifecycle.AppState;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.ImgInfo;
import com.zentatix.android.account.api.vm.SelectImageViewModel;
import com.zentatix.android.account.data.CertificationPostParams;
import com.zentatix.android.account.dialog.HoldingACertificateSampleDialog;
import com.zentatix.android.account.dialog.SelectPhotoDialog;
import com.zentatix.android.account.presenter.IDPhotoUploadPresenter;
import com.zentatix.android.account.vm.CertificationViewModel;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import account.callbacks.PhotoPickerObserver;
import app.account.manager.AccountManager;
import account.callback.IDPhotoUploadStateObserver;
import account.callback.ImgUploadObserver;
import app.account.api.AccountService;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.network.ApiPaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IDPhotoUploadFragment extends MultipleFragment
        implements IDPhotoUploadPresenter.ImgUploadView {

    @BindView(R.id.uploadPhotoSurfaceLayout)
    public FrameLayout uploadPhotoSurfaceLayout;
    @BindView(R.id.uploadPhotoSurfaceIV)
    public ImageView uploadPhotoSurfaceIV;
    @BindView(R.id.uploadPhotoSurfaceHint)
    public TextView uploadPhotoSurfaceHint;
    @BindView(R.id.uploadPhotoSurfaceLayer)
    public TextView uploadPhotoSurfaceLayer;
    @BindView(R.id.uploadPhotoSurfaceWatermark)
    public TextView uploadPhotoSurfaceWatermark;

    @BindView(R.id.uploadNESurfaceLayout)
    public FrameLayout uploadNESurfaceLayout;
    @BindView(R.id.uploadNESurfaceIV)
    public ImageView uploadNESurfaceIV;
    @BindView(R.id.uploadNESurfaceHint)
    public TextView uploadNESurfaceHint;
    @BindView(R.id.uploadNESurfaceLayer)
    public TextView uploadNESurfaceLayer;
    @BindView(R.id.uploadNESurfaceLayerWatermark)
    public TextView uploadNESurfaceLayerWatermark;

    @BindView(R.id.uploadPassportLayout)
    public FrameLayout uploadPassportLayout;
    @BindView(R.id.uploadPassportIV)
    public ImageView uploadPassportIV;
    @BindView(R.id.uploadPassportHint)
    public TextView uploadPassportHint;
    @BindView(R.id.uploadPassportLayer)
    public TextView uploadPassportLayer;
    @BindView(R.id.uploadPassportWatermark)
    public TextView uploadPassportWatermark;

    @BindView(R.id.uploadHandheldImgMsg)
    public TextView uploadHandheldImgMsg;
    @BindView(R.id.uploadHandheldImgIV)
    public ImageView uploadHandheldImgIV;
    @BindView(R.id.uploadHandheldImgHint)
    public TextView uploadHandheldImgHint;
    @BindView(R.id.uploadHandheldImgLayer)
    public TextView uploadHandheldImgLayer;
    @BindView(R.id.uploadHandheldImgWatermark)
    public TextView uploadHandheldImgWatermark;

    @BindView(R.id.commit)
    public TextView commit;
    @BindView(R.id.submitSuccessHintLayout)
    public FrameLayout submitSuccessHintLayout;

    /**
     * Set true in onDestroyView and false in onContentViewCreated; while true, onImgInfoUploaded
     * returns at once so no view is touched.
     */
    public boolean destroyed;
    /**
     * Holds the slot (1 to 4) of the last tap; resultListener reads it when the picker returns, so
     * the upload goes to whichever slot was tapped most recently.
     */
    public int photoType;    //照片类型
    /**
     * Set only by the state 200 branch of onImgInfoUploaded; from then on the back key finishes
     * the activity.
     */
    public boolean submitSuccess;

    /**
     * Created in onCreate, so every method here that reads presenter assumes onCreate has already
     * run.
     */
    public IDPhotoUploadPresenter presenter;

    /**
     * Receives the picker's result; only the first item is used, and nothing happens when the list
     * is empty or upload is disabled on the presenter.
     */
    public OnResultCallbackListener resultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (AppUtils.isListNotEmpty(result)) {
                LocalMedia img = result.get(0);
                // A compressed copy is uploaded when the picker made one; otherwise the original
                // file path is used.
                String path = img.isCompressed() ? img.getCompressPath() : img.getPath();

                //上传图片
                if (presenter.isUploadEnabled()){
                    // The slot comes from photoType at result time, not at the moment the picker
                    // was opened.
                    ImgInfo imgInfo = new ImgInfo(photoType, path);
                    AccountService repository = presenter.repository;
                    MultipartBody.Part part = MultipartBody.Part.createFormData("picfile", imgInfo.image.getName(),
                            RequestBody.create(MediaType.parse("image/*"), imgInfo.image));
                    // ImgUploadObserver receives both the presenter and this ImgInfo, so the
                    // upload result can be reported back for the same slot.
                    repository.api.uploadAvatar(ApiPaths.host, part)
                            .subscribe(new ImgUploadObserver(presenter, imgInfo));
                }
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Redraws one slot from an ImgInfo: state picks the branch and position (1 to 4, matching the
     * photoType values of the click handlers) picks the slot; any other state or position changes
     * nothing.
     */
    @Override
    public void onImgInfoUploaded(ImgInfo imgInfo) {
        // Returns without doing anything when the view is gone, because the bound views are null
        // after unbind.
        if (imgInfo == null || destroyed || isDetached()) {
            return;
        }
        // Any exception thrown while updating the views is swallowed, so a callback cannot crash
        // the fragment.
        try {
            // This branch shows the uploaded file in the slot's ImageView, hides the overlay and
            // hint, shows the watermark, and re-enables the slot for a new pick.
            if (imgInfo.state == 102) {
                if (imgInfo.position == 1) {
                    Glide.with(this).load(imgInfo.image).into(uploadPhotoSurfaceIV);
                    uploadPhotoSurfaceLayer.setVisibility(View.GONE);
                    uploadPhotoSurfaceWatermark.setVisibility(View.VISIBLE);
                    uploadPhotoSurfaceHint.setVisibility(View.GONE);
                    uploadPhotoSurfaceLayout.setEnabled(true);
                } else if (imgInfo.position == 2) {
                    Glide.with(this).load(imgInfo.image).into(uploadNESurfaceIV);
                    uploadNESurfaceLayer.setVisibility(View.GONE);
                    uploadNESurfaceLayerWatermark.setVisibility(View.VISIBLE);
                    uploadNESurfaceHint.setVisibility(View.GONE);
                    uploadNESurfaceLayout.setEnabled(true);
                } else if (imgInfo.position == 3) {
                    Glide.with(this).load(imgInfo.image).into(uploadPassportIV);
                    uploadPassportLayer.setVisibility(View.GONE);
                    uploadPassportWatermark.setVisibility(View.VISIBLE);
                    uploadPassportHint.setVisibility(View.GONE);
                    uploadPassportLayout.setEnabled(true);
                } else if (imgInfo.position == 4) {
                    Glide.with(this).load(imgInfo.image).into(uploadHandheldImgIV);
                    uploadHandheldImgLayer.setVisibility(View.GONE);
                    uploadHandheldImgWatermark.setVisibility(View.VISIBLE);
                    uploadHandheldImgHint.setVisibility(View.GONE);
                    // The handheld slot toggles its ImageView rather than a layout, because that
                    // ImageView is the view wired to clickHandheldImg.
                    uploadHandheldImgIV.setEnabled(true);
                }

                // The commit button is re-checked after every state change, because the pic fields
                // in the params decide whether it is enabled.
                updateCommitButton();
            } else if (imgInfo.state == 101) {
                //上传中，显示浮层
                if (imgInfo.position == 1) {
                    uploadPhotoSurfaceLayer.setVisibility(View.VISIBLE);
                    uploadPhotoSurfaceWatermark.setVisibility(View.GONE);
                    uploadPhotoSurfaceLayout.setEnabled(false);
                } else if (imgInfo.position == 2) {
                    uploadNESurfaceLayer.setVisibility(View.VISIBLE);
                    uploadNESurfaceLayerWatermark.setVisibility(View.GONE);
                    uploadNESurfaceLayout.setEnabled(false);
                } else if (imgInfo.position == 3) {
                    uploadPassportLayer.setVisibility(View.VISIBLE);
                    uploadPassportWatermark.setVisibility(View.GONE);
                    uploadPassportLayout.setEnabled(false);
                } else if (imgInfo.position == 4) {
                    uploadHandheldImgLayer.setVisibility(View.VISIBLE);
                    uploadHandheldImgWatermark.setVisibility(View.GONE);
                    uploadHandheldImgIV.setEnabled(false);
                }

                updateCommitButton();
            } else if (imgInfo.state == 103) {
                //上传失败，取消浮层
                if (imgInfo.position == 1) {
                    // The slot is made visible and clickable again so the user can retry; the hint
                    // visibility is left as it was.
                    uploadPhotoSurfaceLayer.setVisibility(View.GONE);
                    uploadPhotoSurfaceWatermark.setVisibility(View.GONE);
                    uploadPhotoSurfaceLayout.setVisibility(View.VISIBLE);
                    uploadPhotoSurfaceLayout.setEnabled(true);
                } else if (imgInfo.position == 2) {
                    uploadNESurfaceLayer.setVisibility(View.GONE);
                    uploadNESurfaceLayerWatermark.setVisibility(View.GONE);
                    uploadNESurfaceLayout.setVisibility(View.VISIBLE);
                    uploadNESurfaceLayout.setEnabled(true);
                } else if (imgInfo.position == 3) {
                    uploadPassportLayer.setVisibility(View.GONE);
                    uploadPassportWatermark.setVisibility(View.GONE);
                    uploadPassportLayout.setVisibility(View.VISIBLE);
                    uploadPassportLayout.setEnabled(true);
                } else if (imgInfo.position == 4) {
                    uploadHandheldImgLayer.setVisibility(View.GONE);
                    uploadHandheldImgWatermark.setVisibility(View.GONE);
                    uploadHandheldImgIV.setVisibility(View.VISIBLE);
                    uploadHandheldImgIV.setEnabled(true);
                }

                updateCommitButton();
            }else if (imgInfo.state == 200) {
                // Shows the success hint; submitSuccess changes what the back key does.
                submitSuccessHintLayout.setVisibility(View.VISIBLE);
                submitSuccess = true;
            }
        } catch (Exception ignored) {}
    }

    @OnClick({R.id.uploadPhotoSurfaceLayout})
    public void clickPhotoSurface() {
        // The four click handlers differ only in the slot number they store before opening the
        // same picker.
        photoType = 1;
        showSelectPhotoDialog();
    }

    @OnClick({R.id.uploadNESurfaceLayout})
    public void clickNESurface() {
        photoType = 2;
        showSelectPhotoDialog();
    }

    @OnClick({R.id.uploadPassportLayout})
    public void clickPassport() {
        photoType = 3;
        showSelectPhotoDialog();
    }

    @OnClick({R.id.uploadHandheldImgIV})
    public void clickHandheldImg() {
        photoType = 4;
        showSelectPhotoDialog();
    }

    @OnClick(R.id.viewSampleBitImg)
    public void clickViewSampleBitImg() {
        // Falls back to type 1 when no params exist yet; otherwise the params' idcard_type is
        // passed to the sample dialog under the key "type".
        int type = 1;
        CertificationPostParams params = presenter.certificationParams;
        if (params != null) {
            type = params.getIdcard_type();
        }
        // 查看示例图。
        HoldingACertificateSampleDialog sampleDialog
                = new HoldingACertificateSampleDialog();
        // Reuses any bundle the dialog already has, so arguments it sets for itself are kept when
        // "type" is added.
        Bundle args = sampleDialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt("type", type);
        sampleDialog.setArguments(args);
        sampleDialog.showDialog(getContext());
    }

    // 显示图像选择器。
    private void showSelectPhotoDialog() {
        // The fragment is passed as the callback, so the chosen image comes back through this
        // fragment.
        SelectPhotoDialog dialog = new SelectPhotoDialog();
        dialog.showWithCallback(this);
    }

    @OnClick(R.id.commit)
    public void clickCommitBtn() {
        // Does nothing when params are null. The form always carries idcard_type, region_code,
        // idcard and realname, and each pic field only when it is non-empty.
        CertificationPostParams params = presenter.certificationParams;
        if (params != null) {
            AccountService repository = presenter.repository;
            HashMap<String, String> map = new HashMap<>();
            // Concatenating with an empty string turns the int type into text, e.g. 2 becomes "2".
            map.put("idcard_type", "" + params.getIdcard_type());
            map.put("region_code", params.getRegion_code());
            map.put("idcard", params.getIdcard());
            map.put("realname", params.getRealname());
            // Example: pic1 "a", pic2 "b" and pic3 empty send pic1 and pic2 and leave out the pic3
            // key.
            if (!TextUtils.isEmpty(params.getPic1())) {
                map.put("pic1", params.getPic1());
            }
            if (!TextUtils.isEmpty(params.getPic2())) {
                map.put("pic2", params.getPic2());
            }
            if (!TextUtils.isEmpty(params.getPic3())) {
                map.put("pic3", params.getPic3());
            }
            // The request is bound to the presenter's lifecycle, and IDPhotoUploadStateObserver
            // handles its result.
            repository.api.setUserProfile(ApiPaths.host, map)
                    .as(presenter.bindToLifecycle())
                    .subscribe(new IDPhotoUploadStateObserver(presenter));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // After a successful submit, back closes the whole activity instead of returning to an
        // earlier step.
        if (submitSuccess) {
            getActivity().finish();
            return true;
        }
        // Returns false even though super handled the back press.
        super.onBackPressedSupport();
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with no parent; the base class places the returned view.
        return inflater.inflate(R.layout.fragment_id_photo, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // 隐藏Input Method。
        Activity activity = AppState.instance.getActivity();
        // Hides the soft keyboard, using the decor view of the activity held by AppState.
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null && decorView.getContext() != null) {
                // A window token is needed for hiding; the flag 0 hides the keyboard whatever way
                // it was shown.
                InputMethodManager imm = (InputMethodManager) decorView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            }
        }

        // getArguments() must not be null here; a missing "certificate" entry gives empty params
        // rather than null.
        CertificationPostParams params = (CertificationPostParams) getArguments().getSerializable("certificate");
        if (params == null) {
            params = new CertificationPostParams();
        }
        presenter.certificationParams = params;

        // Type 1 shows the two surface slots and hides the passport slot, type 2 does the reverse,
        // and any other type keeps the layout's default visibility.
        if (params.getIdcard_type() == 1) {
            uploadPhotoSurfaceLayout.setVisibility(View.VISIBLE);
            uploadNESurfaceLayout.setVisibility(View.VISIBLE);
            uploadPassportLayout.setVisibility(View.GONE);
        } else if (params.getIdcard_type() == 2) {
            uploadPhotoSurfaceLayout.setVisibility(View.GONE);
            uploadNESurfaceLayout.setVisibility(View.GONE);
            uploadPassportLayout.setVisibility(View.VISIBLE);
        }

        // The handheld message is filled with the current user id and today's date formatted as
        // yyyy-MM-dd in the default locale.
        uploadHandheldImgMsg.setText(
                AppUtils.getStringWithArgs(R.string.upload_handheld_idphoto_hint_msg,
                        AccountManager.getInstance().getUserId(),
                        (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis()))));

        // Cleared here so uploads that finish for this new view are drawn.
        destroyed = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of this lookup is not kept; only the request is made, scoped to this
        // fragment.
        AppBootstrap.viewModelProviderForOwner(this)
                .get(CertificationViewModel.class);
        SelectImageViewModel model
                = AppBootstrap.viewModelProviderForOwner(this).get(SelectImageViewModel.class);
        // Image index changes from the shared picker view model are delivered to
        // PhotoPickerObserver while this fragment is active.
        model.getImageIndex().observe(this, new PhotoPickerObserver(this));

        // Created after the view models are requested and before any view callback, which rely on
        // it.
        presenter = new IDPhotoUploadPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Set before super so a callback arriving during teardown already sees the flag.
        destroyed = true;
        super.onDestroyView();
        // The picture fields are cleared so params that outlive this view do not carry stale
        // uploads.
        CertificationPostParams params = presenter.certificationParams;
        if (params != null) {
            params.setPic1(null);
            params.setPic2(null);
            params.setPic3(null);
        }
        try{
            // Deletes the picker's cache directory; a failure there is ignored so teardown still
            // completes.
            PictureFileUtils.deleteAllCacheDirFile(presenter.getContext());
        }catch (Exception ignored){}
    }

    /**
     * Enables commit only when the required pictures are set; it does nothing before the presenter
     * exists or while commit is unbound. params must be non-null here.
     */
    public final void updateCommitButton() {
        if (presenter != null && commit != null) {
            boolean enabled = true;
            CertificationPostParams params = presenter.certificationParams;
            // Type 1 needs pic1, pic2 and pic3, and type 2 needs pic1 and pic2; for example, type
            // 2 with pic1 "a" and pic2 empty leaves the button disabled, and any other type always
            // disables it.
            if (params.getIdcard_type() == 1) {
                enabled = !TextUtils.isEmpty(params.getPic1())
                        && !TextUtils.isEmpty(params.getPic2())
                        && !TextUtils.isEmpty(params.getPic3());
            } else if (params.getIdcard_type() == 2) {
                enabled = !TextUtils.isEmpty(params.getPic1())
                        && !TextUtils.isEmpty(params.getPic2());
            } else {
                enabled = false;
            }

            commit.setEnabled(enabled);
        }
    }
}
