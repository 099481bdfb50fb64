/*
 * Mutable box for a single RxJava Disposable reference.
 */
package app.share.screenshot;

import io.reactivex.disposables.Disposable;

public class ScreenshotDisposableHolder {
    public Disposable disposable;
}
