/*
 * Holds four animation resource ids for fragment transactions: entering, exiting, and the pair
 * used when the back stack pops. The Parcel constructor reads the values in the same order
 * writeToParcel writes them, and CREATOR relies on that order to rebuild the object from saved
 * state.
 */
package com.zentatix.android.fragmentationx.animation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Animation resources of fragment transactions; 0 means no animation. Saved with the activity's
 * state.
 */
public class FragmentAnimator implements Parcelable {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;

    /**
     * The no-argument form leaves all four at 0, meaning no animation.
     */
    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public FragmentAnimator(Parcel in) {
        enter = in.readInt();
        exit = in.readInt();
        popEnter = in.readInt();
        popExit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order; reordering either side
        // swaps the animations after a restore.
        dest.writeInt(enter);
        dest.writeInt(exit);
        dest.writeInt(popEnter);
        dest.writeInt(popExit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FragmentAnimator> CREATOR = new Creator<FragmentAnimator>() {
        @Override
        public FragmentAnimator createFromParcel(Parcel in) {
            return new FragmentAnimator(in);
        }

        @Override
        public FragmentAnimator[] newArray(int size) {
            return new FragmentAnimator[size];
        }
    };
}
