/*
 * Shows or hides a tab view with a slide-and-fade animation, driven by an Integer scroll state
 * held in a ScrollOffsetChangedViewModel shared through the context's view model provider. The
 * constructor subscribes to that state and queues a one-time entrance animation on the calling
 * thread's message queue. Each later value of 3 slides the view in and a value of 1 slides it out.
 */
package com.zentatix.android.derivatives.options.listener;

import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.vm.ScrollOffsetChangedViewModel;

import app.options.animation.ViewAnimationBuilder;
import f.d.a.context.LifecycleContext;
import app.core.base.viewmodel.BaseViewModelProviders;

/**
 * 根据滚动状态对 Tab 视图做显示/隐藏动画
 */
public class OptionsTabViewAnimObserver implements Observer<Integer> {
    /**
     * The view being animated; its current height sets how far it slides.
     */
    public View view;
    /**
     * Runs when the constructing thread's queue has no pending messages, so the view's height is
     * read after the constructor, not inside it.
     */
    public MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
        @Override
        public boolean queueIdle() {
            ViewAnimationBuilder builder = new ViewAnimationBuilder();
            builder.target = view;
            // The top margin moves from minus the height to 0; for example, a 120-pixel view goes
            // from -120 to 0 and slides down into place.
            builder.topMargin(-view.getHeight(), 0.0F);
            builder.alpha(0.0F, 1.0F);
            builder.duration(100L);
            builder.start();
            // Returning false removes this handler from the queue, so the entrance animation plays
            // only once.
            return false;
        }
    };

    public OptionsTabViewAnimObserver(LifecycleContext lifecycleContext, View view) {
        this.view = view;
        ScrollOffsetChangedViewModel scrollOffsetChangedViewModel = BaseViewModelProviders
            .viewModelProviderForContext(lifecycleContext.getContext()).get(ScrollOffsetChangedViewModel.class);
        // The LiveData is created on demand, so observe below never runs on null, and every
        // observer on the same provider shares this one instance.
        if (scrollOffsetChangedViewModel.scrollOffset == null) {
            scrollOffsetChangedViewModel.scrollOffset = new MutableLiveData<>();
        }
        // The cast needs the context to be a LifecycleOwner, or it throws ClassCastException;
        // LiveData stops delivering values once that owner is destroyed.
        scrollOffsetChangedViewModel.scrollOffset.observe((LifecycleOwner) lifecycleContext, this);
        // Looper.myQueue needs a Looper on the current thread, and the handler runs on that
        // thread.
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    @Override
    public void onChanged(Integer offset) {
        // A null value is ignored, and any value other than 3 or 1 runs no animation.
        if (offset != null) {
            if (offset == 3) {
                ViewAnimationBuilder builder = new ViewAnimationBuilder();
                builder.target = view;
                builder.topMargin(-view.getHeight(), 0.0F);
                builder.alpha(0.0F, 1.0F);
                builder.duration(300L);
                builder.start();
            } else if (offset == 1) {
                ViewAnimationBuilder builder = new ViewAnimationBuilder();
                builder.target = view;
                // This is the reverse of the entrance: the margin goes from 0 to minus the height
                // and the view fades out.
                builder.topMargin(0.0F, -view.getHeight());
                builder.alpha(1.0F, 0.0F);
                builder.duration(300L);
                builder.start();
            }
        }
    }
}
