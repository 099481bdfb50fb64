/*
 * Gives back the text of an address or memo to whichever screen opened this activity. The opener
 * passes the "qrcode_from" number; the text typed into scanResultET goes back with that number
 * when the confirm button is pressed. Blank input stays on the page with a toast. Valid input is
 * trimmed, posted once on EventBus's default bus, and the activity closes.
 */
package com.zentatix.android.asset.qrcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;

import app.common.util.AppUtils;
import asset.tuple.IndexedText;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans an address or memo for the screen that opened it. The camera is a device this build has
 * no access to: the text a scan reads is entered (or pasted) here instead. The result goes back on
 * the EventBus as an IndexedText tagged with the "qrcode_from" extra, which tells the opening
 * screen which field it is for.
 */
public class QRCodeScannerActivity extends BaseActivityWrapper implements View.OnClickListener {

    public int qrcodeFrom;
    public EditText scanResultET;
    public View confirmBtn;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_qrcode_scanner_layout, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        setTitleRes(R.string.asset_scan_qrcode_title);
        // With no intent or no extra, the tag is 0. Openers that want to tell their fields apart
        // must pass a value.
        qrcodeFrom = getIntent() != null ? getIntent().getIntExtra("qrcode_from", 0) : 0;
        scanResultET = contentView.findViewById(R.id.scanResultET);
        confirmBtn = contentView.findViewById(R.id.scanConfirmBtn);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null Editable becomes a null string, which onScanResult refuses like an empty one.
        onScanResult(scanResultET.getText() == null ? null : scanResultET.getText().toString());
    }

    /** A code was read: hands it to the opening screen and closes; an empty read is refused. */
    public void onScanResult(String text) {
        // Whitespace-only input such as "   " trims to empty and is refused the same way as "".
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            AppUtils.showToast(AppUtils.getString(R.string.invalid_qrcode));
            return;
        }
        // The text is trimmed before posting, so " 0xab " arrives as "0xab". finish follows the
        // post, and the activity closes only after a valid result is sent.
        EventBus.getDefault().post(new IndexedText(qrcodeFrom, text.trim()));
        finish();
    }
}
