/*
 * Serializable developer-menu row: a label, the run mode it selects (negative means info only) and
 * its checked state.
 */
package com.zentatix.android.account.debug;

import java.io.Serializable;

public class DeveloperData implements Serializable {
     public String name;
     public int model;
     public boolean isSelected;

     public DeveloperData(String name, int model, boolean isSelected) {
         this.name = name;
         this.model = model;
         this.isSelected = isSelected;
    }
}
