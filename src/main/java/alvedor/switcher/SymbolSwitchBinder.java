/*
 * Builds the content of the symbol switch dialog once the symbol list is available. It looks up
 * the list and close views in rootView, wires the close click, and fills the list with a
 * SymbolSwitchAdapter whose row taps go to SymbolItemClickListener.
 */
package alvedor.switcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;

import java.util.List;

import alvedor.symbol.SymbolListCallback;

public final class SymbolSwitchBinder implements SymbolListCallback {
    public final AlveDorSwitchDialog dialog;
    public final View rootView;

    public SymbolSwitchBinder(AlveDorSwitchDialog dialog, View rootView) {
        this.dialog = dialog;
        this.rootView = rootView;
    }

    @Override
    public final void onSymbolsLoaded(List result) {
        AlveDorSwitchDialog dialog = this.dialog;
        View rootView = this.rootView;
        // symbol list and close button of the dialog layout
        dialog.switchList = (RecyclerView) rootView.findViewById(2131363347);
        (dialog.contentView = rootView.findViewById(2131362323)).setOnClickListener(new CloseClickListener(dialog));
        // The adapter takes result as it is. A cached list from SymbolRepository is the
        // repository's own shared instance.
        BaseQuickAdapter adapter = new SymbolSwitchAdapter(dialog, 2131558738, result);
        adapter.onItemClickListener = new SymbolItemClickListener(dialog);
        dialog.switchList.setAdapter(adapter);
    }
}
