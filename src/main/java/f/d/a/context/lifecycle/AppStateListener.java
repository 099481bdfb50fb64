/*
 * Receives onForeground and onBackground callbacks from whoever dispatches them.
 */
package f.d.a.context.lifecycle;

public interface AppStateListener {
    void onForeground();
    void onBackground();
}
