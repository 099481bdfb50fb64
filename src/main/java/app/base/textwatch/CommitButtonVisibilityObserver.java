/*
 * Calls showResult on a CommitButton when a lifecycle event leaves its owner below STARTED. The
 * owner's current state is checked, not the event: after ON_PAUSE it is still STARTED, so nothing
 * happens; after ON_STOP it is CREATED, so showResult runs.
 */
package app.base.textwatch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.base.component.view.CommitButton;

import java.util.Objects;

public final class CommitButtonVisibilityObserver implements LifecycleEventObserver {
    public final CommitButton commitButton;

    public CommitButtonVisibilityObserver(CommitButton commitButton) {
        this.commitButton = commitButton;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        CommitButton commitButton = this.commitButton;
        // A null button fails here with NullPointerException on the first event, not at
        // construction.
        Objects.requireNonNull(commitButton);
        if (!lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            commitButton.showResult();
        }
    }
}
