/*
 * Describes one entry in a payment type chooser: an icon id, a display name, a type string and
 * flags for selection, the add entry, whether the merchant has buy orders and whether business is
 * supported. The five-argument constructor sets isSupportBusiness to true and the six-argument one
 * takes it as given. isAddAction has no constructor argument, so it starts false and changes only
 * through setAddAction.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;

/**
 * 商家相关商家数据
 */

public class SelectPayTypeData implements Serializable {

    private int drawableId;
    private String name;
    private String type;
    private boolean isSelected;// 是否被选中
    private boolean isAddAction;// 是否是添加支付方式
    private boolean isBuyOrders;// 对应的商家是否有挂买单
    private boolean isSupportBusiness;// 是否支持商务（默认支持）

    /**
     * Same as the six-argument form with isSupportBusiness fixed at true.
     */
    public SelectPayTypeData(int drawableId, String name, String type, boolean isBuyOrders, boolean isSelected) {
        this.drawableId = drawableId;
        this.name = name;
        this.type = type;
        this.isBuyOrders = isBuyOrders;
        this.isSelected = isSelected;
        this.isSupportBusiness = true;
    }

    public SelectPayTypeData(int drawableId, String name, String type, boolean isBuyOrders, boolean isSelected, boolean isSupportBusiness) {
        this.drawableId = drawableId;
        this.name = name;
        this.type = type;
        this.isBuyOrders = isBuyOrders;
        this.isSelected = isSelected;
        this.isSupportBusiness = isSupportBusiness;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isAddAction() {
        return isAddAction;
    }

    public boolean isBuyOrders() {
        return isBuyOrders;
    }

    /**
     * True only when isBuyOrders and isSupportBusiness are both false; after the five-argument
     * constructor it stays false until setSupportBusiness(false) is called.
     */
    public boolean isNoMerchantOnline() {
        return !isBuyOrders() && !isSupportBusiness();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSupportBusiness() {
        return isSupportBusiness;
    }

    public void setAddAction(boolean addAction) {
        isAddAction = addAction;
    }

    public void setBuyOrders(boolean buyOrders) {
        isBuyOrders = buyOrders;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSupportBusiness(boolean supportBusiness) {
        isSupportBusiness = supportBusiness;
    }

    public void setType(String type) {
        this.type = type;
    }
}
