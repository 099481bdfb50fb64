/*
 * Share dialog that lists the targets of its shareData in a RecyclerView and offers a cancel
 * button. shareData must be assigned before the view is created. When it is null, only the cancel
 * button is wired and no adapter is attached. The adapter reports target clicks back to this
 * dialog as its listener. When screenshotMode is set, the preview area is made visible. Dismissing
 * through dismissDialog2, including from the cancel button, also drops dialogListener.
 */
package com.zentatix.android.share2.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.share2.R;
import com.zentatix.android.share2.adapter.CommonShareDialogAdapter;

import app.share.contract.ShareDialogContract;
import app.share.contract.ShareCallback;
import app.share.model.ShareData;

public class CommonShareDialog extends BaseDialog implements View.OnClickListener, CommonShareDialogAdapter.OnShareClickListener, ShareDialogContract {

    public ViewGroup previewLayout;
    public ImageView previewImage;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    public ShareCallback dialogListener;

    public CommonShareDialogAdapter shareAdapter;

    @Override
    public void dismissDialog2() {
        super.dismissDialog2();
        // Cleared after the base dismissal so the dialog no longer holds the caller's callback.
        dialogListener = null;
    }

    @Override
    public int getLayoutId(boolean fullScreen) {
        return R.layout.dialog_common_share_layout;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismissDialog2();
        }
    }

    public ShareData shareData;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        previewLayout = view.findViewById(R.id.sharePreviewLayout);
        previewImage = view.findViewById(R.id.sharePreviewIV);
        cancelButton = view.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Without shareData there are no targets, so shareAdapter stays null and the list stays
        // empty.
        if (this.shareData == null) {
            return;
        }
        shareAdapter = new CommonShareDialogAdapter(getContext(), this.shareData.shareTargets);
        shareAdapter.listener = this;
        recyclerView.setAdapter(shareAdapter);
        // The preview is only ever shown here and never hidden, so when screenshotMode is false
        // its visibility comes from the layout.
        if (this.shareData != null && this.shareData.screenshotMode) {
            previewLayout.setVisibility(View.VISIBLE);
        }
    }
}
