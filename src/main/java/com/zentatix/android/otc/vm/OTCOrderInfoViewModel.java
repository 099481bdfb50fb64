/*
 * Groups the LiveData through which the OTC order screens and dialogs signal each other within one
 * ViewModel scope. Most channels carry an OTCOrderInfoData and are created lazily by a getter that
 * returns the same instance on every later call, so the poster and the observers meet on one
 * object. orderInfoLiveData is instead created by setSelectedOrder, and conversationsLiveData is
 * only assigned from outside.
 */
package com.zentatix.android.otc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.zentatix.android.otc.data.OTCOrderFilterParams;
import com.zentatix.android.otc.data.OTCOrderInfoData;

import java.util.List;

/**
 * OTC order state shared at screen scope. Each order dialog's presenter posts the order it changed
 * on its own LiveData: the dialog closes on it and the order screens reload. Cancel posts to
 * pending, appeal to released, pay-coin to appeal and payment to completed.
 */
public class OTCOrderInfoViewModel extends ViewModel {

    /**
     * Each of the four status channels is read through its getter, since the field stays null
     * until that getter first runs.
     */
    public MutableLiveData<OTCOrderInfoData> pendingOrdersLiveData;
    public MutableLiveData<OTCOrderInfoData> releasedOrdersLiveData;
    public MutableLiveData<OTCOrderInfoData> appealOrdersLiveData;
    public MutableLiveData<OTCOrderInfoData> completedOrdersLiveData;
    public MutableLiveData<OTCOrderInfoData> updatedOrderLiveData;

    /**
     * The order shown on the sell-order screen, and the signals that make it load the order again.
     */
    public MutableLiveData<OTCOrderInfoData> orderInfoLiveData;
    public MutableLiveData<OTCOrderInfoData> refreshLiveData;
    public MutableLiveData<OTCOrderInfoData> reloadLiveData;
    public MutableLiveData<OTCOrderInfoData> updateLiveData;

    /**
     * Current list filter; its getter is getOrderFilterParamsLiveData, not a name derived from the
     * field.
     */
    public MutableLiveData<OTCOrderFilterParams> filterParamsLiveData;
    /**
     * Conversations of the order chats; the list screen marks orders with unread messages.
     */
    public MutableLiveData<List<V2TIMConversation>> conversationsLiveData;

    /**
     * The first call creates the LiveData and every later call returns that instance. A value
     * posted before any observer is attached is therefore still delivered once one attaches.
     */
    public MutableLiveData<OTCOrderInfoData> getPendingOrdersLiveData() {
        if (pendingOrdersLiveData == null) {
            pendingOrdersLiveData = new MutableLiveData<>();
        }
        return pendingOrdersLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getReleasedOrdersLiveData() {
        if (releasedOrdersLiveData == null) {
            releasedOrdersLiveData = new MutableLiveData<>();
        }
        return releasedOrdersLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getAppealOrdersLiveData() {
        if (appealOrdersLiveData == null) {
            appealOrdersLiveData = new MutableLiveData<>();
        }
        return appealOrdersLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getCompletedOrdersLiveData() {
        if (completedOrdersLiveData == null) {
            completedOrdersLiveData = new MutableLiveData<>();
        }
        return completedOrdersLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getUpdatedOrderLiveData() {
        if (updatedOrderLiveData == null) {
            updatedOrderLiveData = new MutableLiveData<>();
        }
        return updatedOrderLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getRefreshLiveData() {
        if (refreshLiveData == null) {
            refreshLiveData = new MutableLiveData<>();
        }
        return refreshLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getReloadLiveData() {
        if (reloadLiveData == null) {
            reloadLiveData = new MutableLiveData<>();
        }
        return reloadLiveData;
    }

    public MutableLiveData<OTCOrderInfoData> getUpdateLiveData() {
        if (updateLiveData == null) {
            updateLiveData = new MutableLiveData<>();
        }
        return updateLiveData;
    }

    /**
     * Same lazy pattern; the returned LiveData holds only the latest filter, so a new observer
     * gets that one value and not earlier ones.
     */
    public MutableLiveData<OTCOrderFilterParams> getOrderFilterParamsLiveData() {
        if (filterParamsLiveData == null) {
            filterParamsLiveData = new MutableLiveData<>();
        }
        return filterParamsLiveData;
    }

    /**
     * The order picked in a list of orders.
     */
    public void setSelectedOrder(OTCOrderInfoData order) {
        if (orderInfoLiveData == null) {
            orderInfoLiveData = new MutableLiveData<>();
        }
        orderInfoLiveData.setValue(order);
    }
}
