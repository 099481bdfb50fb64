/*
 * Serializable holder for a list of Domain entries kept under the field domain_list; the getter
 * and setter only read and replace that one list reference.
 */
package com.zentatix.android.account.domain;

import com.zentatix.android.account.api.data.Domain;

import java.io.Serializable;
import java.util.List;

public class DomainResult implements Serializable {

    private List<Domain> domain_list;

    public List<Domain> getDomain_list() {
        return domain_list;
    }

    public void setDomain_list(List<Domain> domain_list) {
        this.domain_list = domain_list;
    }
}
