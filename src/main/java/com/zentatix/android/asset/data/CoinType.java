/*
 * Combines a coin's code, name, icon, chains and balance with market data inherited from CoinData.
 * apply refreshes the balance's converted total from that balance's total and getTrade(). Rows
 * flagged by isTitle return a null map id. Precision is taken from the first chain when chains
 * exist.
 */
package com.zentatix.android.asset.data;

import app.util3.FragmentUtils;

import com.zentatix.android.market.api2.data.CoinData;

import java.util.List;

/**
 * 资产行情综合数据
 *
 */

public class CoinType extends CoinData {
    private boolean isTitle;
    private String id;
    private String code; //币种  BTC
    private String icon; //图标
    private boolean memo; //是否需要标签备注
    private List<ChainData> chains;
    private CoinType_Balance balance;

    private int precision; //精度

    private String selectChain;//选择的链

    /**
     * Example: chains holding one ChainData with precision 8, and an own precision of 4, gives 8;
     * with chains null or empty it gives 4. Only the first chain is read, even if the others
     * differ.
     */
    public int getAssetPrecision(){
        if(chains!=null && chains.size()>0){
            return chains.get(0).getPrecision();
        }
        return precision;
    }
    public CoinType_Balance getBalance() {
        return balance;
    }

    public void setBalance(CoinType_Balance balance) {
        this.balance = balance;
    }

    public String getSelectChain() {
        return selectChain;
    }

    public void setSelectChain(String selectChain) {
        this.selectChain = selectChain;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ChainData> getChains() {
        return chains;
    }

    public void setChains(List<ChainData> chains) {
        this.chains = chains;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public boolean isMemo() {
        return memo;
    }

    public void setMemo(boolean memo) {
        this.memo = memo;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String name;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String getMapId() {
        String mapId = null;
        if(!isTitle){
            mapId = getSymbol();
        }
        return mapId;
    }

    @Override
    public void apply(CoinData o) {
        super.apply(o);
        if(balance!=null){
            balance.setTotalMoneyForExRate(FragmentUtils.toMoney(balance.getTotal(), getTrade(), 2, false));
        }

    }

    public CoinType() {

    }


    /**
     * Leaves chains null, so getAssetPrecision returns the precision given here.
     */
    public CoinType(String icon, String code, CoinType_Balance balance, int precision) {
        this.icon = icon;
        this.code = code;
        this.balance = balance;
        this.precision = precision;
    }
}
