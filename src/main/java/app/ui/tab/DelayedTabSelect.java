/*
 * Runnable that CommonTabClickListener posts to report a tab change after a delay. It carries the
 * old and new positions captured at click time.
 */
package app.ui.tab;

public final class DelayedTabSelect implements Runnable {
    public final CommonTabClickListener owner;
    public final int oldPosition;
    public final int newPosition;

    @Override
    public final void run() {
        CommonTabClickListener clickListener = this.owner;
        int positionOld = this.oldPosition;
        int positionNew = this.newPosition;
        OnTabSelectListener listener;
        // The listener is read from the layout when the runnable runs, not when it is posted. If
        // it is null then, nothing is reported.
        if ((listener = clickListener.layout.tabSelectListener) != null) {
            listener.onTabSelected(positionOld, positionNew);
        }

    }

    public DelayedTabSelect(CommonTabClickListener owner, int oldPosition, int newPosition) {
        this.owner = owner;

        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }
}
