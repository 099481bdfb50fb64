package app.push;

/**
 * Keeps a final reference to the PushHelper passed in at construction.
 */
public final class PushHelperWrapper {
    public final PushHelper helper;

    public PushHelperWrapper(final PushHelper helper) {
        this.helper = helper;
    }
}
