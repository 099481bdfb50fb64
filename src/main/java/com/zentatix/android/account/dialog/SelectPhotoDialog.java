/*
 * showWithCallback keeps the host and shows the dialog on the host's context. Choosing an option
 * posts 1 or 2 to the SelectImageViewModel got for that host, and every click closes the dialog. A
 * choice only reaches someone when the dialog was opened through showWithCallback.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.vm.SelectImageViewModel;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Bottom sheet that asks where a photo comes from: 1 take a photo (camera), 2 choose from the
 * album. The choice is posted to the host's SelectImageViewModel, whose observer opens the picker.
 */
public class SelectPhotoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only in showWithCallback; when it is null, postChoice does nothing.
     */
    public LifecycleContext host;

    public TextView takePhotosTV;
    public TextView photoAlbumTV;
    public TextView cancelTV;

    /**
     * Shows the dialog over the host; the host's SelectImageViewModel receives the choice.
     */
    public void showWithCallback(LifecycleContext host) {
        this.host = host;
        showDialog(host.getContext());
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_select_photo_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        takePhotosTV = view.findViewById(R.id.takePhotosTV);
        photoAlbumTV = view.findViewById(R.id.photoAlbumTV);
        cancelTV = view.findViewById(R.id.cancelTV);
        takePhotosTV.setOnClickListener(this);
        photoAlbumTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == takePhotosTV) {
            postChoice(1);
        } else if (v == photoAlbumTV) {
            postChoice(2);
        }
        // Cancel posts nothing and only closes.
        dismissDialog();
    }

    public void postChoice(int type) {
        // Looked up through AppBootstrap with the host as owner, so the value lands in the host's
        // own view model.
        if (host != null) {
            AppBootstrap.viewModelProviderForOwner(host).get(SelectImageViewModel.class)
                    .getImageIndex().setValue(type);
        }
    }
}
