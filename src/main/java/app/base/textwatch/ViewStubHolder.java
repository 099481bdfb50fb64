/*
 * getView returns the stub's content, inflating it on first use and afterwards reusing it through
 * a weak reference, making it visible again if it was hidden. setStub, called directly or through
 * the one-argument constructor, must run before getView.
 */
package app.base.textwatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import java.lang.ref.WeakReference;

/**
 * Lazily inflates a ViewStub and keeps a weak reference to the inflated view.
 */
public class ViewStubHolder {
    public ViewStub stub;
    public int layoutResId;
    /**
     * Captured before inflation, because ViewStub.inflate removes the stub from its parent; it
     * backs the single fallback re-inflation.
     */
    public ViewParent parent;
    public WeakReference<View> inflatedView;

    public ViewStubHolder(ViewStub stub) {
        this.setStub(stub);
    }

    public ViewStubHolder() {
    }

    public View getView() {
        View view;

        if (inflatedView != null) {
            view = inflatedView.get();

            if (view != null && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            // First call only: a ViewStub can be inflated once, so later calls go through
            // inflatedView instead.
            view = stub.inflate();
            inflatedView = new WeakReference<>(view);
        }

        // If the weakly held view was collected, the saved layout is inflated into the saved
        // parent; clearing parent afterwards allows this only once, after which null can be
        // returned.
        if (view == null && parent != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(stub.getContext());
            view = layoutInflater.inflate(layoutResId, (ViewGroup) parent);
            inflatedView = new WeakReference<>(view);
            parent = null;
        }

        return view;
    }

    public void setStub(ViewStub stub) {
        this.stub = stub;
        layoutResId = stub.getLayoutResource();
        parent = stub.getParent();
    }
}
