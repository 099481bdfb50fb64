/*
 * Callback receiving the clicked view together with its int position.
 */
package app.ui.input;

import android.view.View;

/**
 * Click item listener
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

}
