/*
 * Glide listener that waits for the image to load and then turns the share text into a QR bitmap.
 * It hands that bitmap to the share view, with the subscription bound to the view's context as
 * lifecycle owner.
 */
package app.rebate.share;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.rebate.view.InvitationShareView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.util3.FragmentUtils;

import io.reactivex.Observable;

/**
 * Glide 请求监听
 */
public class GlideImageListener implements RequestListener<Drawable> {

  public final InvitationShareView view;
  public final String text;

  public GlideImageListener(InvitationShareView view, String text) {
    this.view = view;
    this.text = text;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    // Returning false leaves failure handling to Glide's default behaviour for the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    Observable
        .just(text)
        .map(ShareTextMapper.instance)
        .as(FragmentUtils.bindLifecycleOwner((LifecycleOwner) view.getContext()))
        .subscribe(new ShareImageConsumer(view));
    // Returning false lets Glide still set the drawable on its target.
    return false;
  }

}
