/*
 * Lifecycle-bound view that receives results as a code plus an untyped object.
 */
package app.ui.mvp;

import f.d.a.context.LifecycleContext;

public interface DataView extends LifecycleContext {

    void onData(int code, Object data);

}
