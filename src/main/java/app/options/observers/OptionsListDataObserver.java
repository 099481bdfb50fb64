/*
 * Pushes each loaded batch into the options list adapter, either appending it or replacing the
 * rows shown.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import app.ui.mvp.list.KeyValuePair;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;

import java.util.List;

public class OptionsListDataObserver implements Observer<KeyValuePair<Boolean, List>> {
	public final OptionsListFragment fragment;

	public OptionsListDataObserver(OptionsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(KeyValuePair<Boolean, List> items) {
		if (fragment.adapter == null || items == null) {
			return;
		}
		// True appends the list to the current rows; false replaces them.
		if (items.first) {
			fragment.adapter.addData(items.second);
		} else {
			fragment.adapter.setNewData(items.second);
		}
	}
}
