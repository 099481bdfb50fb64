/*
 * Exposes an Android Context from whatever object implements it.
 */
package f.d.a.context;

import android.content.Context;

public interface ContextHolder {
    Context getContext();
}
