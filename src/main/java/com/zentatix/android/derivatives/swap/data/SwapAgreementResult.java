package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the agreement response: a link string and the list of SwapAgreementTerms questions.
 * Neither field has a default, so both stay null until set.
 */
public class SwapAgreementResult implements Serializable {

    private String link;

    private List<SwapAgreementTerms> question_list;

    public String getLink() {
        return link;
    }

    public List<SwapAgreementTerms> getQuestion_list() {
        return question_list;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setQuestion_list(List<SwapAgreementTerms> question_list) {
        this.question_list = question_list;
    }
}
