/*
 * A selectable direction option holding a display name, an int direction and an isSelected flag,
 * built either empty or with all three values.
 */
package com.zentatix.android.derivatives.options.data;

import java.io.Serializable;

public class PWDirectionItem implements Serializable {
    public String name;
    public int direction;
    public boolean isSelected;


    public PWDirectionItem() {
    }

    public PWDirectionItem(String name, int direction, boolean isSelected) {
        this.name = name;
        this.direction = direction;
        this.isSelected = isSelected;
    }
}
