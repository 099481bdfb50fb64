/*
 * Dismisses the guide through the adapter's listener when clicked and does nothing if no listener
 * is set.
 */
package calrerex.ui.listeners;

import android.view.View;

import com.zentatix.android.derivatives.calrerex.adapter.CalreRexGuideAdapter;

public class GuideClickListener implements View.OnClickListener {
    public final CalreRexGuideAdapter adapter;
    public GuideClickListener(CalreRexGuideAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if(adapter.listener!=null){
            adapter.listener.dismiss();
        }
    }
}
