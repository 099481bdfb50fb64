/*
 * Confirmation dialog for deleting a recharge address. onViewCreated binds the confirm button, the
 * cancel text and the cancel icon to onClick. A confirm click reads the activity and row position
 * from the callback, looks up that address's id in the activity's adapter and sends the delete
 * request through the activity's presenter.
 */
package com.zentatix.android.asset.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.ac.RechargeAddressManagerActivity;
import com.zentatix.android.asset.data.RechargeAddressData;
import com.zentatix.android.asset.presenter.AddressManagerPresenter;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.asset.coinselect.DeleteAddressListener;
import app.asset.callback.DeleteAddressConsumer;
import app.network.ApiPaths;

public class DeleteAddressDialog extends BaseDialog implements View.OnClickListener {

    public TextView confirmButton;
    public ImageView cancelImage;

    public DeleteCallback callback;

    @Override
    public int getLayoutId(boolean embedStyle) {
        return R.layout.dialog_delete_address_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialog_AlphaAnimation;
    }

    @Override
    public void onClick(View v) {
        // 删除地址
        if (v == confirmButton) {
            // The callback must be a DeleteAddressListener and must be set before confirm is
            // tapped. Its position indexes the adapter's current data, so if the list changed
            // meanwhile, the id read belongs to whichever row now sits there.
            DeleteAddressListener listener = (DeleteAddressListener) callback;
            RechargeAddressManagerActivity activity = listener.activity;
            int position = listener.position;
            AddressManagerPresenter presenter = activity.addressManagerPresenter;
            String addressId = ((RechargeAddressData) activity.addressAdapter.data.get(position)).getId();
            // The request is bound to the presenter's lifecycle, and a DeleteAddressConsumer built
            // with the presenter receives the result.
            presenter.model.api.deleteAddress(ApiPaths.baseUrl, addressId).as(presenter.bindLifecycle()).subscribe(new DeleteAddressConsumer(presenter));
        }
        // This runs for confirm and for both cancel views, so the dialog closes right after the
        // request is sent, without waiting for its result.
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        confirmButton = view.findViewById(R.id.confirmBtn);
        TextView cancelButton = view.findViewById(R.id.cancelBtn);
        cancelImage = view.findViewById(R.id.imgCancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);

        getDialog().setOnKeyListener(
                new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Only the key-down of back is consumed, and it finishes the host activity
                        // instead of just closing the dialog. The key-up and every other key pass
                        // on unhandled.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getAction() == KeyEvent.ACTION_DOWN) {
                            // 监听到返回按钮点击事件
                            getActivity().finish();
                            return true;
                        }
                        return false;
                    }
                });
    }

    public interface DeleteCallback {
    }
}
