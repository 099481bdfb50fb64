/*
 * Builds its only view in code: a black, full-screen ImageView that scales the image to fit. It
 * loads the image named by the "url" extra into it with Glide and closes on any tap.
 */
package com.zentatix.android.otc.ac;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * 查看聊天中的图片：全屏显示 extras "url" 指向的图片，点击关闭
 */
public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(this);
        setContentView(imageView);

        // A missing intent, a missing extra or an empty string leaves the screen black with
        // nothing loaded, and a tap still closes it.
        String url = getIntent() != null ? getIntent().getStringExtra("url") : null;
        if (!TextUtils.isEmpty(url)) {
            // Glide.with(this) ties the load to this activity, so the request stops when the
            // activity is destroyed.
            Glide.with(this).load(url).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
