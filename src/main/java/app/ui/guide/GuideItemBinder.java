package app.ui.guide;

import android.view.View;

import com.zentatix.android.R;

import guide.listener.GuideBinder;
import app.guide.controller.GuideController;

/**
 * Stateless binder shared as a singleton; it wires the "know" view in a guide layout to dismiss.
 */
public final class GuideItemBinder implements GuideBinder {
    public static final GuideItemBinder INSTANCE = new GuideItemBinder();

    @Override
    public final void onLayout(View view, GuideController presenter) {
        // The layout must contain tv_know, otherwise setOnClickListener throws a
        // NullPointerException.
        View tvKnow = view.findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(new DismissClickListener(presenter));
    }
}
