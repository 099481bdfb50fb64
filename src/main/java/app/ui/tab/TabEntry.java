/*
 * Describes one tab: its title plus the drawable resource ids for the selected and unselected
 * states.
 */
package app.ui.tab;

import androidx.annotation.DrawableRes;

public interface TabEntry {

    String getTitle();

    @DrawableRes
    int getSelectedIcon();

    @DrawableRes
    int getUnselectedIcon();

}
