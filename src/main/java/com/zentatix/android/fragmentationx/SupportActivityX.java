/*
 * Base activity that hosts a stack of support fragments through one ActivityDelegate. Root loads,
 * start-with and replace calls go to the delegate's FragmentTransactionHelper, some by enqueueing
 * a task and some by dispatching directly. Back presses are queued as tasks. onBackPressedSupport
 * then either pops a fragment or finishes the activity. The fragment animator survives recreation
 * through the saved-state Bundle. A FragmentConfig mode turns on a debug view of the fragment
 * stack, either by shaking the device (set up in onCreate, torn down in onDestroy) or through a
 * floating button (added in onPostCreate).
 */
package com.zentatix.android.fragmentationx;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.fragmentationx.animation.FragmentAnimator;

import app.fragment.core.ActivityDelegate;
import app.fragment.core.ActivityFragmentHost;
import app.fragment.core.BackPressTask;
import app.fragment.core.FragmentConfig;
import app.fragment.core.FragmentTransactionHelper;
import app.core.base.fragment.LoadRootTask;
import app.core.base.fragment.StartWithTask;
import app.fragment.core.SupportFragmentCallbacks;
import debug.hierarchy.FragmentHierarchyDebugger;
import debug.hierarchy.HierarchyDialogClickListener;

import java.util.List;

public abstract class SupportActivityX extends AppCompatActivity implements ActivityFragmentHost {
    /**
     * Created with the field, before onCreate runs, so fragments attaching later can always reach
     * it through getSupportDelegate.
     */
    public final ActivityDelegate helper = new ActivityDelegate(this);

    @Override
    public ActivityDelegate getSupportDelegate() {
        return helper;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return helper.animator;
    }

    public void loadRootFragment(int containerId, @NonNull SupportFragmentCallbacks toFragment) {
        FragmentTransactionHelper transactionHelper = helper.transactionHelper;
        FragmentManager manager = helper.getSupportFragmentManager();
        // Queued rather than committed directly, so it runs in order with other queued tasks on
        // the same manager.
        transactionHelper.enqueueTransaction(manager, new LoadRootTask(transactionHelper, 3, containerId, toFragment, manager));
    }

    public void loadMultiRootFragment(int containerId, int showPosition, SupportFragmentCallbacks... toFragments) {
        // Adds several roots to one container in a single call; showPosition chooses which of
        // toFragments is shown.
        helper.transactionHelper.loadMultipleRootTransaction(helper.getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void startWithFragment(SupportFragmentCallbacks fromFragment, SupportFragmentCallbacks toFragment) {
        FragmentTransactionHelper transactionHelper = helper.transactionHelper;
        FragmentManager manager = helper.getSupportFragmentManager();
        // Queued like loadRootFragment, passing both the current and the new fragment to the task.
        transactionHelper.enqueueTransaction(manager, new StartWithTask(transactionHelper, manager, fromFragment, toFragment));
    }

    public void replaceFragment(SupportFragmentCallbacks toFragment) {
        // Starts toFragment from whatever fragment is currently on top of the activity's own
        // manager.
        helper.transactionHelper.dispatchStartTransaction(helper.getSupportFragmentManager(),
                FragmentTransactionHelper.getTopFragment(helper.getSupportFragmentManager()), toFragment, 0, 0, 0);
    }

    @Override
    public void onBackPressedSupport() {
        // Only the activity's own manager is scanned, so fragments nested in child managers do not
        // count here.
        List<Fragment> fragments = helper.getSupportFragmentManager().getFragments();
        int count = 0;
        for (Fragment fragment : fragments) {
            if (fragment instanceof SupportFragmentCallbacks) {
                SupportFragmentCallbacks callbacks = (SupportFragmentCallbacks) fragment;
                // A fragment counts only when it is both started and allows popping; with none,
                // even one visible root fragment lets the activity close.
                if (callbacks.getFragmentDelegate().popEnabled && callbacks.getFragmentDelegate().started) {
                    count++;
                }
            }
        }
        // Pop while a started, poppable fragment remains; otherwise close the activity
        if (count > 0) {
            helper.transactionHelper.pop(helper.getSupportFragmentManager());
        } else {
            // Finishes after any shared-element exit transition has run, not at once.
            ActivityCompat.finishAfterTransition(helper.activity);
        }
    }

    @Override
    public final void onBackPressed() {
        // final so subclasses cannot bypass the queue; the press is handled as a task in order
        // with pending transactions.
        helper.transactionHelper.taskQueue.enqueue(new BackPressTask(helper, 2));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the animator under the same key onSaveInstanceState writes; when nothing
            // was saved, the delegate's current animator stays.
            FragmentAnimator animator = (FragmentAnimator) savedInstanceState.getParcelable("s_fragmentation_fragment_animator");
            if (animator != null) {
                helper.animator = animator;
            }
        }
        // The helper is created lazily; SupportFragmentX.onAttach does the same check, so
        // whichever runs first creates the one instance both share.
        if (helper.transactionHelper == null) {
            helper.transactionHelper = new FragmentTransactionHelper(helper.host);
        }
        helper.transactionHelper = helper.transactionHelper;
        FragmentHierarchyDebugger debugger = helper.hierarchyDebugger;
        int stackViewMode = FragmentConfig.getInstance().state;
        // Mode 1: show the fragment stack when the device is shaken
        if (stackViewMode == 1) {
            // Uses the sensor service and default sensor type 1 (accelerometer) at delay 3 (normal
            // rate); the manager is stored so onDestroy can unregister.
            SensorManager sensorManager = (SensorManager) debugger.activity.getSystemService("sensor");
            debugger.sensorManager = sensorManager;
            sensorManager.registerListener(debugger, sensorManager.getDefaultSensor(1), 3);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("s_fragmentation_fragment_animator", helper.animator);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        FragmentHierarchyDebugger debugger = helper.hierarchyDebugger;
        int stackViewMode = FragmentConfig.getInstance().state;
        // Mode 2: show a floating button that opens the fragment stack
        if (stackViewMode == 2) {
            View view = debugger.activity.findViewById(android.R.id.content);
            if (view instanceof FrameLayout) {
                FrameLayout layout = (FrameLayout) view;
                ImageView stackView = new ImageView(debugger.activity);
                stackView.setImageResource(R.drawable.fragmentation_ic_stack);
                // -2 is WRAP_CONTENT for both width and height.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                // Gravity.END
                params.gravity = 8388613;
                // Converts 18dp to pixels; at a density of 2.0 size is 36, giving a 252px top
                // margin, a 36px right margin and 9 for the drag listener.
                int size = (int) TypedValue.applyDimension(1, 18.0F, debugger.activity.getResources().getDisplayMetrics());
                params.topMargin = size * 7;
                params.rightMargin = size;
                stackView.setLayoutParams(params);
                layout.addView(stackView);
                stackView.setOnTouchListener(new FragmentHierarchyDebugger.DragTouchListener(stackView, size / 4));
                stackView.setOnClickListener(new HierarchyDialogClickListener(debugger));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentHierarchyDebugger debugger = helper.hierarchyDebugger;
        SensorManager sensorManager = debugger.sensorManager;
        // The manager is only set by the shake mode in onCreate, so in other modes there is
        // nothing to unregister.
        if (sensorManager != null) {
            sensorManager.unregisterListener(debugger);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
