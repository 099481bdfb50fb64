/*
 * Serializable carrier of two string-to-boolean maps. The getters return the stored map objects
 * themselves and the setters replace them, so edits made through a returned map show up for every
 * holder of this object.
 */
package com.zentatix.android.otc.data;

import java.io.Serializable;
import java.util.HashMap;

public class SupportPayTypeResult implements Serializable {

    private HashMap<String,Boolean> paytype_list;
    private HashMap<String,Boolean> user_paytype_list;

    public HashMap<String, Boolean> getPaytype_list() {
        return paytype_list;
    }

    public HashMap<String, Boolean> getUser_paytype_list() {
        return user_paytype_list;
    }

    public void setPaytype_list(HashMap<String, Boolean> paytype_list) {
        this.paytype_list = paytype_list;
    }

    public void setUser_paytype_list(HashMap<String, Boolean> user_paytype_list) {
        this.user_paytype_list = user_paytype_list;
    }
}
