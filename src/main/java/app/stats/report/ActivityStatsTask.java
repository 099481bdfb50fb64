/*
 * When an activity becomes ready, casts the shared Tasks executor to its default type and queues
 * the single start-session task instance on it.
 */
package app.stats.report;

import android.app.Activity;
import app.stats.lib.core.lifecycle.activity.ActivityListenerBase;
import app.stats.lib.core.lifecycle.executor.Tasks;

public final class ActivityStatsTask extends ActivityListenerBase {

  /** Hands the start-session task to the shared executor. */
  @Override
  public void onActivityReady(Activity activity) {
    ((Tasks.DefaultExecutor) Tasks.executor).execute(StartSessionTask.INSTANCE);
  }
}
