/*
 * Writes each volume string into the header layout's volume text view once the page is bound.
 */
package app.alvedor.ui.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.alvedor.share.AlveDorPageBinder;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorHeaderLayout;

public final class VolumeTextObserver implements Observer {
    public final AlveDorFragment fragment;

    public VolumeTextObserver(AlveDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object volumeText) {
        AlveDorFragment fragment = this.fragment;
        String volume = (String) volumeText;
        AlveDorPageBinder binder = fragment.viewHolder;
        // A presenter is required even though none of its data is read, so no text is set until it
        // exists.
        if (binder != null && fragment.presenter != null) {
            AlveDorHeaderLayout headerLayout = binder.headerLayout;
            if (headerLayout != null) {
                TextView textView = headerLayout.volumeTV;
                if (textView != null) {
                    // The value is handed to setText as received, with no formatting here.
                    textView.setText(volume);
                }
            }
        }
    }
}
