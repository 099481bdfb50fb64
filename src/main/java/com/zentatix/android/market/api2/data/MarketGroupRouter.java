/*
 * Addresses a market group by parent and child ids plus optional market, category and sub-group
 * strings, and can be passed between Android components as a Parcelable. Column embeds one and
 * reads parentId and childId directly from its public fields. writeToParcel and the Parcel
 * constructor use the same order of six strings, so both must change together.
 */
package com.zentatix.android.market.api2.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MarketGroupRouter implements Parcelable {
    public static final Creator<MarketGroupRouter> CREATOR = new Creator<MarketGroupRouter>() {
        @Override
        public MarketGroupRouter createFromParcel(Parcel in) {
            return new MarketGroupRouter(in);
        }

        @Override
        public MarketGroupRouter[] newArray(int size) {
            return new MarketGroupRouter[size];
        }
    };

    /**
     * Public and mutable; Column.getParentGroup and getChildGroup read these fields directly.
     */
    public String parentId;
    public String childId;
    public String market;
    public String parentCategory;
    public String subCategory;
    public String subGroup;

    public MarketGroupRouter() {
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MarketGroupRouter{");
        sb.append("parentId='");
        sb.append(parentId).append('\'').append(", childId='");
        sb.append(childId).append('\'').append(", market='");
        sb.append(market).append('\'').append(", parentCategory='");
        sb.append(parentCategory).append('\'').append(", subCategory='");
        sb.append(subCategory).append('\'').append(", subGroup='");
        sb.append(subGroup).append('\'').append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(parentId);
        out.writeString(childId);
        out.writeString(market);
        out.writeString(parentCategory);
        out.writeString(subCategory);
        out.writeString(subGroup);
    }

    /**
     * Only the parent and child ids are set; market and the category fields stay null.
     */
    public MarketGroupRouter(String parentId, String childId) {
        this.parentId = parentId;
        this.childId = childId;
    }

    public MarketGroupRouter(String parentId, String childId, String market, String parentCategory, String subCategory, String subGroup) {
        this.parentId = parentId;
        this.childId = childId;
        this.market = market;
        this.parentCategory = parentCategory;
        this.subCategory = subCategory;
        this.subGroup = subGroup;
    }

    /**
     * Reads in the order writeToParcel writes; each value may be null, since writeString accepts
     * null.
     */
    public MarketGroupRouter(Parcel in) {
        parentId = in.readString();
        childId = in.readString();
        market = in.readString();
        parentCategory = in.readString();
        subCategory = in.readString();
        subGroup = in.readString();
    }
}
