/*
 * Base fragment for the support-fragment stack, holding its per-fragment state in a
 * FragmentDelegate. onAttach links that delegate to the host activity and shares the activity's
 * FragmentTransactionHelper. All start and pop calls go through that helper. Started and poppable
 * flags persist across recreation; visibility is driven by onResume, by the end of an enter
 * animation, and by onPause. When it is destroyed, a ResultRecord in its arguments is delivered to
 * the fragment that asked for it.
 */
package com.zentatix.android.fragmentationx;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.fragmentationx.record.ResultRecord;

import app.fragment.core.ActivityFragmentHost;
import app.fragment.core.ActivityDelegate;
import app.fragment.core.FragmentDelegate;
import app.fragment.core.FragmentTransactionHelper;
import app.fragment.core.SupportFragmentCallbacks;
import fragment.lazyload.LazyLoadHelper;

public abstract class SupportFragmentX extends Fragment implements SupportFragmentCallbacks {
    public SupportActivityX activity;
    /**
     * Built with the field, so getFragmentDelegate never returns null; its activity links and
     * transaction helper are filled in by onAttach.
     */
    public final FragmentDelegate helper = new FragmentDelegate(this);

    @Override
    public FragmentDelegate getFragmentDelegate() {
        return helper;
    }

    /**
     * 加入某个容器的startFragment的事务操作
     */
    public void start(SupportFragmentCallbacks targetFragment) {
        // Uses the parent manager, so the new fragment joins the same container stack as this one.
        helper.transactionHelper.dispatchStartTransaction(helper.fragment.getParentFragmentManager(), helper.host, targetFragment, 0, 0, 0);
    }

    /**
     * 加入某个容器的startFragment的事务操作
     */
    public void startWithPop(SupportFragmentCallbacks targetFragment) {
        // Same as start except for the last flag, 4 instead of 0.
        helper.transactionHelper.dispatchStartTransaction(helper.fragment.getParentFragmentManager(), helper.host, targetFragment, 0, 0, 4);
    }

    /**
     * 按类型在子FragmentManager中查找
     */
    public <T extends SupportFragmentCallbacks> T findStackFragment(Class<T> fragmentClass) {
        // Searches only this fragment's child manager, not the parent stack; the result is cast to
        // the requested type.
        return FragmentTransactionHelper.findFragmentByClass(fragmentClass, getChildFragmentManager());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast on attach when the host activity does not implement ActivityFragmentHost,
        // before any delegate field is set.
        if (!(context instanceof ActivityFragmentHost)) {
            throw new RuntimeException(context.getClass().getSimpleName() + " must impl ISupportActivity!");
        }
        ActivityFragmentHost host = helper.activityDelegate = (ActivityFragmentHost) context;
        helper.activity = (FragmentActivity) context;
        ActivityDelegate activityDelegate = host.getSupportDelegate();
        // Creates the activity's helper if the activity has not yet done so, so this fragment and
        // its activity use one shared instance.
        if (activityDelegate.transactionHelper == null) {
            activityDelegate.transactionHelper = new FragmentTransactionHelper(activityDelegate.host);
        }
        helper.transactionHelper = activityDelegate.transactionHelper;
        // The host must also be a SupportActivityX, or this cast throws ClassCastException.
        activity = (SupportActivityX) helper.activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lazy-load helper receives the saved state, so it can see what was saved when the
        // fragment is recreated.
        LazyLoadHelper lazyLoadHelper = helper.getLazyLoadHelper();
        if (savedInstanceState != null) {
            lazyLoadHelper.arguments = savedInstanceState;
        }
        if (savedInstanceState != null) {
            // Keys match onSaveInstanceState. When a key is absent, the defaults are not started
            // and poppable. Visibility is not restored: a new instance becomes visible (and runs
            // its lazy init) through its own dispatch, as a recreated pager page must.
            helper.started = savedInstanceState.getBoolean("s_fragmentation_fragment_start_prop", false);
            helper.popEnabled = savedInstanceState.getBoolean("s_fragmentation_fragment_pop_prop", true);
        }
        Bundle arguments = helper.fragment.getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a fragment started without it gets
            // container id 0.
            helper.containerId = arguments.getInt("fragmentation_arg_container");
        }
    }

    @Override
    public void onNewBundle(Bundle savedInstanceState) {

    }

    /**
     * Empty hook for subclasses; it is not called from this class.
     */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Fragment fragment = helper.fragment;
        try {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                // Deliver a pending result to the fragment that requested it
                ResultRecord record = (ResultRecord) arguments.getParcelable("fragment_arg_result_record");
                if (record != null) {
                    // Reads back the fragment reference stored under this key in the arguments;
                    // getFragment throws IllegalStateException when that fragment is no longer
                    // active, which the catch swallows so destruction still completes.
                    SupportFragmentCallbacks target = (SupportFragmentCallbacks) fragment.getParentFragmentManager()
                            .getFragment(fragment.getArguments(), "fragmentation_state_save_result");
                    if (target != null) {
                        target.onFragmentResult(record.requestCode, record.resultCode, record.resultBundle);
                    }
                }
            }
        } catch (IllegalStateException ignored) {
        }
        // Clears the lazy-load flag so a later instance runs its lazy init again instead of
        // treating it as done.
        helper.getLazyLoadHelper().initialized = false;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View fragmentView = helper.fragment.getView();
        // Use the theme's window background when the view has none
        if (fragmentView != null && fragmentView.getBackground() == null) {
            TypedArray array = helper.activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            // getResourceId gives 0 when the theme's windowBackground is not a resource;
            // setBackgroundResource(0) then leaves the view with no background.
            int resourceId = array.getResourceId(0, 0);
            array.recycle();
            fragmentView.setBackgroundResource(resourceId);
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        // A nextAnim of 0 means no custom animation, so the default handling from the superclass
        // is used.
        if (nextAnim > 0) {
            Animation anim = AnimationUtils.loadAnimation(activity, nextAnim);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only entering animations end by making the fragment visible; exits leave
                    // visibility to onPause.
                    if (enter) {
                        helper.dispatchVisible();
                        helper.enterAnimationRunning = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            return anim;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The start and pop flags are read back in onCreate under the same keys.
        outState.putBoolean("s_fragmentation_fragment_start_prop", helper.started);
        outState.putBoolean("s_fragmentation_fragment_pop_prop", helper.popEnabled);
        outState.putBoolean("s_fragmentation_fragment_visible_prop", helper.isSupportVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While an enter animation is running, visibility waits for that animation's end listener,
        // so it is dispatched there rather than here.
        if (!helper.enterAnimationRunning) {
            helper.dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the lazy helper's fragment invisible before its onPauseSupport hook runs.
        SupportFragmentX fragment = helper.getLazyLoadHelper().fragment;
        fragment.helper.isSupportVisible = false;
        fragment.onPauseSupport();
    }

    /****************************对用户暴露的可扩展的方法***********************************/

    public void onResumeSupport() {
    }

    public void onPauseSupport() {

    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void popFragment() {
        // Pops from the parent manager through the shared helper, so this fragment's own stack is
        // the one popped.
        helper.transactionHelper.pop(helper.fragment.getParentFragmentManager());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle resultBundle) {
    }
}
