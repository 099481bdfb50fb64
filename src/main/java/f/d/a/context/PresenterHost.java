/*
 * Declares access to an ActivityMonitor presenter and a release call.
 */
package f.d.a.context;

import f.d.a.lifecycle.ActivityMonitor;

public interface PresenterHost {
    ActivityMonitor getPresenter();
    void release();
}
