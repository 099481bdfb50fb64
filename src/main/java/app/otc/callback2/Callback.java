/*
 * One-method listener told when work completes, with no result passed.
 */
package app.otc.callback2;

public interface Callback {
    void onComplete();
}
