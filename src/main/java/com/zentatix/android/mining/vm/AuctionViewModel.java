/*
 * ViewModel that exposes five live data fields, which presenters and dialogs set and observe
 * directly. None of them is created here, so each stays null until a caller assigns a
 * MutableLiveData.
 */
package com.zentatix.android.mining.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.mining.data.SessionItemData;

import java.util.List;

/**
 * Auction (bidding and selling) state shared between the auction presenters and dialogs.
 */
public class AuctionViewModel extends ViewModel {

    /**
     * The list is a raw type, so the type of its elements is not checked when a value is posted.
     */
    public MutableLiveData<List> sessions;
    public MutableLiveData<SessionItemData> selectedSession;
    public MutableLiveData<AssetBalanceData> assetBalance;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Boolean> processing;
}
