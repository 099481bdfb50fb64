/*
 * Binds saved deposit address rows (coin, chain, name and address) and wires each row's delete
 * button to a DeleteAddressClickListener that is given this adapter and the row's holder. The
 * adapter registers itself as its own item click listener in the constructor.
 */
package com.zentatix.android.asset.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.RechargeAddressData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.asset.addressmanage.DeleteAddressClickListener;

/**
 * 充值地址列表适配器
 */
public class RechargeAddressManagerAdapter extends BaseQuickAdapter
 implements BaseQuickAdapter.OnItemClickListener{
    public RechargeAddressManagerAdapter(){
        super(R.layout.listitem_recharge_address_manager, null);
        this.onItemClickListener = this;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        RechargeAddressData addressList = (RechargeAddressData) item;
        helper.setText(R.id.tvCoinName,addressList.getAsset());
        helper.setText(R.id.tvChain,addressList.getChain());
        helper.setText(R.id.tvRemark,addressList.getName());
        helper.setText(R.id.tvAddress,addressList.getAddress());
        // A new listener is set on each bind, so a recycled row's delete button always refers to
        // its current holder.
        helper.setOnClickListener(R.id.tvDelete,new DeleteAddressClickListener(this,helper));
        // The chain view is hidden when the chain is empty and shown otherwise, so a recycled row
        // always matches its current address.
        if (TextUtils.isEmpty(addressList.getChain())){
            helper.setGone(R.id.tvChain,false);
        } else {
            helper.setGone(R.id.tvChain,true);
        }
    }

     public interface AddressActionListener {
    }

    public AddressActionListener listener;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
