/*
 * Holds a fixed text for a list row that marks an empty section.
 */
package com.zentatix.android.derivatives.swap.data;

/**
 * A list row that stands for "nothing here": the asset list shows its text where a section is
 * empty.
 */
public class EmptyItemEntry {
    public String text;

    public EmptyItemEntry(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
