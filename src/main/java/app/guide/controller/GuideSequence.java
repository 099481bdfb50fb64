/*
 * Holds a guide's steps in display order along with its options. It starts the guide through a new
 * GuideController bound to the fragment's current activity.
 */
package app.guide.controller;

import androidx.fragment.app.Fragment;

import guide.model.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A newbie guide of one or more steps over a fragment's screen, shown once: finishing it stores
 * prefKey as true in the default preferences, and it is not shown again unless alwaysShow is set.
 */
public class GuideSequence {
    public final Fragment fragment;
    public String prefKey;
    public boolean alwaysShow;
    /** A touch on a step that may be closed by touch ends the whole guide rather than the step. */
    public boolean stopOnTouched = true;
    /**
     * Each GuideBuilder is one step; while the list is empty, show never starts a guide.
     */
    public final List<GuideBuilder> highlights = new ArrayList<>();

    public GuideSequence(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null when the guide was already shown or the fragment has no activity.
     */
    public GuideController show() {
        if (fragment.getActivity() == null) {
            return null;
        }
        GuideController controller = new GuideController(this, fragment.getActivity());
        // The controller is returned only when it actually posted the first step.
        return controller.show() ? controller : null;
    }
}
