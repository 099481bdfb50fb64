/*
 * Immutable message of one version check: the constructor stores the flag and the offered version,
 * and subscribers read both final fields directly.
 */
package app.core.base.version.event;

import com.zentatix.android.vupdate.data.ZentatixVersion;

/**
 * Posted on the EventBus after each version check: whether the server offers a newer version than
 * the installed one (the drawer's red dot), and which.
 */
public class NewVersionEvent {
    public final boolean hasNewVersion;
    public final ZentatixVersion version;

    public NewVersionEvent(boolean hasNewVersion, ZentatixVersion version) {
        this.hasNewVersion = hasNewVersion;
        this.version = version;
    }
}
