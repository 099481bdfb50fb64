/*
 * View contract for SwapOPTData lists, adding getData to the list-loading and loading views.
 */
package swap.trading.view;

import com.zentatix.android.derivatives.swap.data.SwapOPTData;

import app.ui.mvp.LoadingView;
import app.ui.mvp.list.ListLoadView;

import java.util.List;

public interface SwapOptDataView extends ListLoadView, LoadingView {

    List<SwapOPTData> getData();
}
