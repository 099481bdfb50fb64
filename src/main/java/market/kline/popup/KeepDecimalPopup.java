/*
 * Shows a popup list of decimal-precision choices and hands the tapped one to a shared view model.
 * The caller fills digitsItems and ownerFragment before the content view is built. The adapter
 * reads that list, and each click resolves PanKouDigitsViewModel through ownerFragment, posts the
 * chosen KeepDecimalData to its decimalsData LiveData and closes the popup, so observers of that
 * LiveData receive the choice. Closing drops the owner reference.
 */
package market.kline.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.KeepDecimalData;
import com.zentatix.android.market.vm.PanKouDigitsViewModel;

import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.ui.popup.BasePopupWindow;
import f.d.a.context.LifecycleContext;

import java.util.List;

public class KeepDecimalPopup extends BasePopupWindow {
    public LifecycleContext ownerFragment;

    public RecyclerView digitsList;
    public BaseQuickAdapter<KeepDecimalData, BaseViewHolder> digitsAdapter;
    public List<KeepDecimalData> digitsItems;

    public int widthDp = 45;

    public boolean compact;

    public KeepDecimalPopup(@NonNull Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pw_details_select_keepthedecimal_layout, null);

        digitsList = view.findViewById(R.id.recyclerView);
        // The adapter is bound to the digitsItems reference held at this moment, and the click
        // handler indexes that same list by position.
        digitsAdapter = new BaseQuickAdapter<KeepDecimalData, BaseViewHolder>(R.layout.listitem_details_pw_keepthedecimal_layout, digitsItems) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, KeepDecimalData item) {
                helper.setText(R.id.itemContentTV, item.getTitle());
            }
        };
        digitsAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resolved on each click rather than cached, so the view model scoped to the
                // current owner is used; ownerFragment must still be set when the tap happens.
                PanKouDigitsViewModel digitsViewModel = AppBootstrap.viewModelProviderForOwner(ownerFragment).get(PanKouDigitsViewModel.class);

                KeepDecimalData keepDecimalData = digitsItems.get(position);
                // Creates the LiveData on first use; setValue must run on the main thread, which a
                // click callback satisfies.
                if (digitsViewModel.decimalsData == null) {
                    digitsViewModel.decimalsData = new MutableLiveData<>();
                }
                digitsViewModel.decimalsData.setValue(keepDecimalData);
                dismiss();
            }
        };
        digitsList.setAdapter(digitsAdapter);

        return view;
    }

    @Override
    public int getPopupHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismissed() {
        // Releases the owner on close; it has to be set again before a later selection can reach a
        // view model.
        ownerFragment = null;
    }

    @Override
    public void initPopup() {
        super.initPopup();

        setWidth(AppUtils.dpToPx(widthDp));
    }
}
