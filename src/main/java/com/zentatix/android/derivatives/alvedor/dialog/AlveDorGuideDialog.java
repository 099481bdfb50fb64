/*
 * Shows a closable guide dialog. It pages through three fixed layout ids in a banner built on
 * AlveDorBannerAdapter, with an indicator view taken from the dialog's own layout. Tapping the
 * close image dismisses the dialog.
 */
package com.zentatix.android.derivatives.alvedor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.alvedor.adapter.AlveDorBannerAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * 新手引导弹窗
 */
public class AlveDorGuideDialog extends BaseDialog implements View.OnClickListener {

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558561;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView closeImageView = view.findViewById(2131362606);
        Banner banner = view.findViewById(2131362520);
        // The banner shows its pages in the order they are added, so the order of these three adds
        // is the order the user sees.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(2131558709);
        list.add(2131558710);
        list.add(2131558711);
        banner.setIndicator(view.findViewById(2131362114), false);
        // With auto loop off, the user moves between pages by hand.
        banner.isAutoLoop(false);
        AlveDorBannerAdapter adapter = new AlveDorBannerAdapter(list);
        banner.setAdapter(adapter);
        closeImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This listener is set only on the close image, so any click that reaches it dismisses the
        // dialog.
        dismissDialog();
    }
}
