/*
 * A read-only pair of a document code and its display name, built by SelectCertificateDialog and
 * posted through LiveData. It is Serializable so it can travel in a Bundle.
 */
package com.zentatix.android.account.data;

import java.io.Serializable;

/**
 * A document type offered for certification: its code (1 ID card, 2 passport) and the name shown.
 */
public class CertificateType implements Serializable {

    private int type;
    private String name;

    public CertificateType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
