/*
 * Describes a column by id, display name and position, with an optional market and an optional
 * MarketGroupRouter that links it to a parent and child group. Column is both Serializable and
 * Parcelable, so it can travel in Android bundles. writeToParcel and the Parcel constructor must
 * keep the same field order: id, position, name, market, then group. The constructor overloads
 * differ only in which of market and group they set; the ones that omit them leave them null.
 */
package com.zentatix.android.market.api2.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class Column implements Serializable, Parcelable {
    public static final Creator<Column> CREATOR = new Creator<Column>() {
        @Override
        public Column createFromParcel(Parcel in) {
            return new Column(in);
        }

        @Override
        public Column[] newArray(int size) {
            return new Column[size];
        }
    };

    public String id, name;
    public String market;
    public MarketGroupRouter group;
    public int position;

    public Column() {
    }

    public String getChildGroup() {
        // Returns null when no group is attached, so callers get null rather than an exception.
        return group != null ? group.childId : null;
    }

    public String getId() {
        return id;
    }

    public String getMarket() {
        return market;
    }

    public String getName() {
        return name;
    }

    public String getParentGroup() {
        return group != null ? group.parentId : null;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Null-safe comparison: a column with no market matches a null target.
     */
    public boolean isMarket(String target) {
        return TextUtils.equals(target, market);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Column{");
        sb.append("id='");
        sb.append(id).append('\'').append(", position=");
        sb.append(position);
        sb.append(", name='");
        sb.append(name).append('\'').append(", market='");
        sb.append(market).append('\'').append(", group=");
        sb.append(group);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // 0 because only strings, an int and a nested Parcelable are written, and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(position);
        out.writeString(name);
        out.writeString(market);
        // The group may be null; Parcel writes a null marker and readParcelable returns null on
        // the way back.
        out.writeParcelable(group, 0);
    }

    public Column(String id, int position, String name) {
        this.id = id;
        this.position = position;
        this.name = name;
    }

    public Column(String id, int position, String name, MarketGroupRouter group) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.group = group;
    }

    public Column(String id, int position, String name, String market, MarketGroupRouter group) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.market = market;
        this.group = group;
    }

    public Column(String id, int position, String name, String market) {
        this.id = id;
        this.position = position;
        this.name = name;
        this.market = market;
    }

    /**
     * Must read in exactly the order writeToParcel writes; a mismatch would shift every later
     * field.
     */
    public Column(Parcel in) {
        id = in.readString();
        position = in.readInt();
        name = in.readString();
        market = in.readString();
        // Uses MarketGroupRouter's class loader so its CREATOR can be located when the parcel is
        // read.
        group = in.readParcelable(MarketGroupRouter.class.getClassLoader());
    }
}
