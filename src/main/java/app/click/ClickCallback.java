/*
 * Single-method callback invoked with the clicked View, returning a boolean outcome.
 */
package app.click;

import android.view.View;

public interface ClickCallback {

    /**
     *  如果消费判定成功，需要返回true，相反返回false。
     */
    boolean onClick(View view);
}
