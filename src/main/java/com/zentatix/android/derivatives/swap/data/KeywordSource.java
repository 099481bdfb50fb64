/*
 * Pairs a keyword string with a payload of any type T. The setters return this, so calls can
 * chain, as in new KeywordSource<X>().setKeyword("k").setParams(p). Java serialization of an
 * instance fails with NotSerializableException if params is not serializable at runtime.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class KeywordSource<T> implements Serializable {

    private String keyword;
    private T params;

    public KeywordSource() {}

    public String getKeyword() {
        return keyword;
    }

    public T getParams() {
        return params;
    }

    public KeywordSource<T> setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public KeywordSource<T> setParams(T params) {
        this.params = params;
        return this;
    }

    public KeywordSource(String keyword, T params) {
        this.keyword = keyword;
        this.params = params;
    }
}
