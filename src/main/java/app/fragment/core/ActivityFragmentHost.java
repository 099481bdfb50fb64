/*
 * Implemented by an activity that hosts the fragment stack and its delegate.
 */
package app.fragment.core;

import com.zentatix.android.fragmentationx.animation.FragmentAnimator;

public interface ActivityFragmentHost {
    FragmentAnimator getFragmentAnimator();

    ActivityDelegate getSupportDelegate();

    void onBackPressedSupport();
}
