/*
 * Keeps activities in a public list of weak references, which never keep them alive.
 */
package app.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityRefHolder {
  public List<WeakReference<Activity>> activities = new ArrayList<>();
}
