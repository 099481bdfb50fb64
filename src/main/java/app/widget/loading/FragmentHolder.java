/*
 * Shared handle between a dialog-driven task and the page that launched it: the dialog reads host
 * for its context and calls dismiss() when finished.
 */
package app.widget.loading;

import f.d.a.context.ContextHolder;

/**
 * Holds the page that started a piece of work shown in a dialog (a vault or BDD transfer opened
 * from an H5 page, for instance). The dialog shows itself with host's context and calls dismiss()
 * once the work is done, so whoever waits on it can go on.
 */
public class FragmentHolder {

    /** The page that shows the dialog; null once it is gone. */
    public ContextHolder host;

    /**
     * Leaves host null, so it must be set before a dialog uses it.
     */
    public FragmentHolder() {
    }

    public FragmentHolder(ContextHolder host) {
        this.host = host;
    }

    /**
     * The work the holder waits on has finished. Subclasses report it to their page.
     */
    public void dismiss() {
    }
}
