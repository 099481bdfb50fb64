/*
 * List adapter for the symbol switch dialog that binds each AlveDorSymbolData row by writing its
 * name2 into the tv_currency text view.
 */
package alvedor.switcher;

import androidx.annotation.NonNull;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;

import java.util.List;

public class SymbolSwitchAdapter extends BaseQuickAdapter {

    /**
     * The symbols list and the row layout id are handed straight to BaseQuickAdapter, which holds
     * them as its data and item layout.
     */
    public SymbolSwitchAdapter(AlveDorSwitchDialog dialog, int layoutResId, List symbols) {
        super(layoutResId, symbols);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // The cast assumes every list item is a AlveDorSymbolData. A null item would throw on
        // getName2.
        AlveDorSymbolData symbol = (AlveDorSymbolData) item;
        helper.setText(
                R.id.tv_currency,
                symbol.getName2()
        );
    }
}
