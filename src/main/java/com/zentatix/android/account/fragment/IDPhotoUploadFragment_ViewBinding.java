/*
 * Binds the upload fragment's views and click handlers: the constructor looks up each id in the
 * given root view, stores it in the fragment's field and attaches a click listener that calls the
 * matching fragment method. The six clickable views are also kept in this object so that unbind
 * can detach their listeners. unbind clears every fragment field and listener. It may run only
 * once, because it drops the target reference it checks.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

/**
 * One instance exists per view binding and holds the fragment until unbind is called.
 */
public class IDPhotoUploadFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    public IDPhotoUploadFragment target;

    /**
     * These six views carry click listeners and are kept only so unbind can remove those
     * listeners.
     */
    public View photoSurfaceLayoutView;
    public View neSurfaceLayoutView;
    public View passportLayoutView;
    public View sampleImgView;
    public View handheldImgView;
    public View commitView;

    /**
     * Must run on the UI thread. Each required lookup throws if its id is missing or has the wrong
     * type, and the description string names the field in that error.
     */
    @UiThread
    public IDPhotoUploadFragment_ViewBinding(IDPhotoUploadFragment target, View source) {
        this.target = target;

        View view;
        // -------------------------------------------------------------------------
        // 正面照。
        view = Utils.findRequiredView(source, R.id.uploadPhotoSurfaceLayout, "field 'uploadPhotoSurfaceLayout' and method 'clickPhotoSurface'");
        // The view is looked up once and then cast, so the same instance is used both for the
        // field and for the listener.
        target.uploadPhotoSurfaceLayout = Utils.castView(view, R.id.uploadPhotoSurfaceLayout, "field 'uploadPhotoSurfaceLayout'", FrameLayout.class);
        photoSurfaceLayoutView = view;
        // The debouncing listener filters rapid repeated taps so clickPhotoSurface is not started
        // twice by one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPhotoSurface();
            }
        });
        target.uploadPhotoSurfaceIV = Utils.findRequiredViewAsType(source, R.id.uploadPhotoSurfaceIV, "field 'uploadPhotoSurfaceIV'", ImageView.class);
        target.uploadPhotoSurfaceHint = Utils.findRequiredViewAsType(source, R.id.uploadPhotoSurfaceHint, "field 'uploadPhotoSurfaceHint'", TextView.class);
        target.uploadPhotoSurfaceLayer = Utils.findRequiredViewAsType(source, R.id.uploadPhotoSurfaceLayer, "field 'uploadPhotoSurfaceLayer'", TextView.class);
        target.uploadPhotoSurfaceWatermark = Utils.findRequiredViewAsType(source, R.id.uploadPhotoSurfaceWatermark, "field 'uploadPhotoSurfaceWatermark'", TextView.class);

        // -------------------------------------------------------------------------
        // 反面照。
        view = Utils.findRequiredView(source, R.id.uploadNESurfaceLayout, "field 'uploadNESurfaceLayout' and method 'clickNESurface'");
        target.uploadNESurfaceLayout = Utils.castView(view, R.id.uploadNESurfaceLayout, "field 'uploadNESurfaceLayout'", FrameLayout.class);
        neSurfaceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickNESurface();
            }
        });
        target.uploadNESurfaceIV = Utils.findRequiredViewAsType(source, R.id.uploadNESurfaceIV, "field 'uploadNESurfaceIV'", ImageView.class);
        target.uploadNESurfaceHint = Utils.findRequiredViewAsType(source, R.id.uploadNESurfaceHint, "field 'uploadNESurfaceHint'", TextView.class);
        target.uploadNESurfaceLayer = Utils.findRequiredViewAsType(source, R.id.uploadNESurfaceLayer, "field 'uploadNESurfaceLayer'", TextView.class);
        target.uploadNESurfaceLayerWatermark = Utils.findRequiredViewAsType(source, R.id.uploadNESurfaceLayerWatermark, "field 'uploadNESurfaceLayerWatermark'", TextView.class);

        // -------------------------------------------------------------------------
        // 护照。
        view = Utils.findRequiredView(source, R.id.uploadPassportLayout, "field 'uploadPassportLayout' and method 'clickPassport'");
        target.uploadPassportLayout = Utils.castView(view, R.id.uploadPassportLayout, "field 'uploadPassportLayout'", FrameLayout.class);
        passportLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPassport();
            }
        });
        target.uploadPassportIV = Utils.findRequiredViewAsType(source, R.id.uploadPassportIV, "field 'uploadPassportIV'", ImageView.class);
        target.uploadPassportHint = Utils.findRequiredViewAsType(source, R.id.uploadPassportHint, "field 'uploadPassportHint'", TextView.class);
        target.uploadPassportLayer = Utils.findRequiredViewAsType(source, R.id.uploadPassportLayer, "field 'uploadPassportLayer'", TextView.class);
        target.uploadPassportWatermark = Utils.findRequiredViewAsType(source, R.id.uploadPassportWatermark, "field 'uploadPassportWatermark'", TextView.class);

        // -------------------------------------------------------------------------
        // 手持证件照。
        target.uploadHandheldImgMsg = Utils.findRequiredViewAsType(source, R.id.uploadHandheldImgMsg, "field 'uploadHandheldImgMsg'", TextView.class);
        // 查看样本。
        view = Utils.findRequiredView(source, R.id.viewSampleBitImg, "field 'viewSampleBitImg' and method 'clickViewSampleBitImg'");
        // The cast result is not stored; it only checks that the view is a TextView, because the
        // fragment has no field for it.
        Utils.castView(view, R.id.viewSampleBitImg, "field 'viewSampleBitImg'", TextView.class);
        sampleImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickViewSampleBitImg();
            }
        });

        // 上传手持证件照。
        view = Utils.findRequiredView(source, R.id.uploadHandheldImgIV, "field 'uploadHandheldImgIV' and method 'clickHandheldImg'");
        // For the handheld slot the ImageView itself is the click target, unlike the other slots,
        // which use their FrameLayout.
        target.uploadHandheldImgIV = Utils.castView(view, R.id.uploadHandheldImgIV, "field 'uploadHandheldImgIV'", ImageView.class);
        handheldImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickHandheldImg();
            }
        });
        target.uploadHandheldImgHint = Utils.findRequiredViewAsType(source, R.id.uploadHandheldImgHint, "field 'uploadHandheldImgHint'", TextView.class);
        target.uploadHandheldImgLayer = Utils.findRequiredViewAsType(source, R.id.uploadHandheldImgLayer, "field 'uploadHandheldImgLayer'", TextView.class);
        target.uploadHandheldImgWatermark = Utils.findRequiredViewAsType(source, R.id.uploadHandheldImgWatermark, "field 'uploadHandheldImgWatermark'", TextView.class);
        // -------------------------------------------------------------------------
        // 提交。
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'clickCommitBtn'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCommitBtn();
            }
        });

        // The success hint has no click handler and so is not kept for unbind.
        target.submitSuccessHintLayout = Utils.findRequiredViewAsType(source, R.id.submitSuccessHintLayout, "field 'submitSuccessHintLayout'", FrameLayout.class);
    }

    /**
     * Subclasses that override this must call super so the fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        IDPhotoUploadFragment target = this.target;
        // A second call throws instead of quietly repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so an exception later in this method still leaves the
        // object marked as unbound.
        this.target = null;

        // Nulling the fragment fields lets onImgInfoUploaded's guards and updateCommitButton's
        // null check see that the views are gone.
        target.uploadPhotoSurfaceLayout = null;
        target.uploadPhotoSurfaceIV = null;
        target.uploadPhotoSurfaceHint = null;
        target.uploadPhotoSurfaceLayer = null;
        target.uploadPhotoSurfaceWatermark = null;

        target.uploadNESurfaceLayout = null;
        target.uploadNESurfaceIV = null;
        target.uploadNESurfaceHint = null;
        target.uploadNESurfaceLayer = null;
        target.uploadNESurfaceLayerWatermark = null;

        target.uploadPassportLayout = null;
        target.uploadPassportIV = null;
        target.uploadPassportHint = null;
        target.uploadPassportLayer = null;
        target.uploadPassportWatermark = null;

        target.uploadHandheldImgMsg = null;
        target.uploadHandheldImgIV = null;
        target.uploadHandheldImgHint = null;
        target.uploadHandheldImgLayer = null;
        target.uploadHandheldImgWatermark = null;

        target.commit = null;
        target.submitSuccessHintLayout = null;

        // Detaching each listener removes its reference to the fragment, so the views no longer
        // keep it reachable.
        photoSurfaceLayoutView.setOnClickListener(null);
        photoSurfaceLayoutView = null;

        neSurfaceLayoutView.setOnClickListener(null);
        neSurfaceLayoutView = null;

        passportLayoutView.setOnClickListener(null);
        passportLayoutView = null;

        sampleImgView.setOnClickListener(null);
        sampleImgView = null;

        handheldImgView.setOnClickListener(null);
        handheldImgView = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
