/*
 * Holds a symbol, a subtype and two lists of RecommendItemData exposed as c and p, each item
 * carrying two strings l and s. All state is set and read through plain accessors, and every type
 * here is Serializable.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;
import java.util.List;

public class ECRecommendData implements Serializable{
    private String symbol;
    private String subtype;
    private List<RecommendItemData> c;
    private List<RecommendItemData> p;

    public List<RecommendItemData> getC() {
        return c;
    }

    public List<RecommendItemData> getP() {
        return p;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setC(List<RecommendItemData> c) {
        this.c = c;
    }

    public void setP(List<RecommendItemData> p) {
        this.p = p;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing ECRecommendData
     * and can only be created through one.
     */
    public class RecommendItemData implements Serializable{
        private String l;
        private String s;

        public String getL() {
            return l;
        }

        public String getS() {
            return s;
        }

        public void setL(String l) {
            this.l = l;
        }

        public void setS(String s) {
            this.s = s;
        }
    }
}
