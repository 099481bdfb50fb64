/*
 * Holds a public, initially empty, mutable list of AppStateListener observers.
 */
package f.d.a.context.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class AppStateObserverRegistry {
    public List<AppStateListener> observers = new ArrayList<>();
}
