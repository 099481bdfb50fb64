/*
 * Holds a request code, a result code and an optional result Bundle, and makes them Parcelable so
 * they can travel inside a Bundle or Intent. writeToParcel and the Parcel constructor must keep
 * the same field order, since the values are read back in the order they were written.
 */
package com.zentatix.android.fragmentationx.record;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用此记录结果和请求码
 */
public final class ResultRecord implements Parcelable {
    public int requestCode;
    /**
     * Defaults to Activity.RESULT_CANCELED until a caller sets another result.
     */
    public int resultCode = Activity.RESULT_CANCELED;
    public Bundle resultBundle;

    public ResultRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(requestCode);
        parcel.writeInt(resultCode);
        parcel.writeBundle(resultBundle);
    }

    public static final Creator<ResultRecord> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ResultRecord(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new ResultRecord[i];
        }
    };

    public ResultRecord(Parcel parcel) {
        requestCode = parcel.readInt();
        resultCode = parcel.readInt();
        // Reads with this class's loader so Parcelable values inside the Bundle can be rebuilt.
        resultBundle = parcel.readBundle(ResultRecord.class.getClassLoader());
    }
}
