/*
 * Bottom-bar tab listener that adds nothing beyond what the listener interface itself supplies.
 */
package app.main.view;

import com.zentatix.android.main.view.BottomBar;

public class EmptyBottomBarListener implements BottomBar.OnTabSelectedListener {
}
