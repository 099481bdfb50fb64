/*
 * Builds a tree of the activity's fragments and shows it in a dialog when a strong accelerometer
 * reading arrives or a click handler asks for it. showHierarchyDialog walks the activity's
 * top-level fragments. collectFragments recurses through each child fragment manager, building
 * HierarchyNode lists that a DebugHierarchyViewContainer draws inside an AlertDialog. The
 * hierarchyDialog field is shared state that keeps a second dialog from opening while one is
 * showing. The nested DragTouchListener lets a view be dragged by touch and still treats a short
 * tap as a click.
 */
package debug.hierarchy;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.fragmentationx.debug.DebugHierarchyViewContainer;

import app.fragment.core.SupportFragmentCallbacks;

import java.util.ArrayList;
import java.util.List;

public class FragmentHierarchyDebugger implements SensorEventListener {
    public final FragmentActivity activity;
    public SensorManager sensorManager;
    /**
     * Kept so that a repeated trigger while the dialog is showing returns early instead of
     * stacking another dialog.
     */
    public AlertDialog hierarchyDialog;

    public FragmentHierarchyDebugger(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends one node for the fragment to siblings, and a null fragment adds nothing. Children
     * are visited from the last in the child manager's list to the first, so child nodes end up in
     * reverse order. A fragment with no children gets a null child list rather than an empty one.
     */
    public final void collectFragments(List<HierarchyNode> siblings, Fragment fragment) {
        if (fragment == null) {
            return;
        }

        String name = fragment.getClass().getSimpleName();
        if (fragment instanceof SupportFragmentCallbacks) {
            if (((SupportFragmentCallbacks) fragment).getFragmentDelegate().isSupportVisible) {
                // 在可见状态
                name += " \u2600";
            }
        }

        List<HierarchyNode> children = new ArrayList<>();
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments.size() < 1) {
            children = null;
        } else {
            for (int i = childFragments.size() - 1; i >= 0; i--) {
                collectFragments(children, childFragments.get(i));
            }
        }
        siblings.add(new HierarchyNode(name, children));
    }

    /**
     * Top-level fragments are walked in list order, unlike children. An activity with no fragments
     * passes null to the container. Both layout dimensions are MATCH_PARENT (-1), and the single
     * button only closes the dialog.
     */
    public void showHierarchyDialog() {
        if (hierarchyDialog != null && hierarchyDialog.isShowing()) {
            return;
        }
        DebugHierarchyViewContainer container = new DebugHierarchyViewContainer(activity);
        List<HierarchyNode> siblings = new ArrayList<>();
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
        if (fragmentList.size() < 1) {
            siblings = null;
        } else {
            for (Fragment fragment : fragmentList) {
                collectFragments(siblings, fragment);
            }
        }
        container.showHierarchy(siblings);
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        hierarchyDialog = new AlertDialog.Builder(activity)
                .setView(container)
                .setPositiveButton(android.R.string.cancel, null)
                .setCancelable(true)
                .create();
        hierarchyDialog.show();
    }

    /**
     * Any axis reaching 12 in absolute value opens the dialog. For example, values {3, 13, 9.8}
     * trip on y, while a device lying still reads about 9.8 on z and stays below the limit.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // 加速度触发
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        float[] values = event.values;
        final float MAX = 12;
        if (Math.abs(values[0]) >= MAX || Math.abs(values[1]) >= MAX || Math.abs(values[2]) >= MAX) {
            showHierarchyDialog();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Once the finger moves touchSlop pixels or more from the down point on either axis, the
     * target follows it in raw screen coordinates. A touch that never left the slop becomes
     * performClick on release.
     */
    public static class DragTouchListener implements View.OnTouchListener {
        public final View target;
        public final int touchSlop;
        public float offsetX;
        public float offsetY = 0.0F;
        public float downRawX;
        public float downRawY = 0.0F;
        /**
         * True from ACTION_DOWN until a move leaves the slop; false marks the gesture as a drag
         * that must not click.
         */
        public boolean dragging;

        public DragTouchListener(View target, int touchSlop) {
            this.target = target;
            this.touchSlop = touchSlop;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float eventX = event.getRawX();
            float eventY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = true;
                    downRawX = eventX;
                    downRawY = eventY;

                    // Keeps the gap between the view's position and the touch point so the view
                    // stays at the same spot under the finger instead of jumping its corner to it.
                    offsetX = target.getX() - event.getRawX();
                    offsetY = target.getY() - event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Small moves are ignored only while dragging is still true; after the first
                    // large move clears it, even tiny moves reposition the view.
                    if (Math.abs(eventX - downRawX) < touchSlop && Math.abs(eventY - downRawY) < touchSlop && dragging) {
                        dragging = true;
                        break;
                    }
                    dragging = false;
                    target.setX(event.getRawX() + offsetX);
                    target.setY(event.getRawY() + offsetY);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cancel is handled like up. The x check is signed, but any move past the slop
                    // has already cleared dragging, so only an untouched-slop gesture clicks.
                    if (eventX - downRawX < touchSlop && dragging) {
                        // 触发onclick事件
                        target.performClick();
                    }
                    break;

                default:
                    // Other actions are not consumed, so the event can go elsewhere.
                    return false;
            }
            return true;
        }
    }
}
