/*
 * Single-method callback that is handed an int index.
 */
package app.ui.mvp;

public interface IndexChangeListener {

    void onIndexChanged(int index);
}
