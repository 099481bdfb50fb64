/*
 * Holds one quiz answer: a question id and the chosen option id. Both are set in the constructor
 * and can be replaced through the setters; the class has no no-argument constructor.
 */
package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;

public class SwapAgreementParams implements Serializable {

    private String question; // 题目ID

    private String choice; // 选择项ID

    public SwapAgreementParams(String question, String choice) {
        this.question = question;
        this.choice = choice;
    }

    public String getChoice() {
        return choice;
    }

    public String getQuestion() {
        return question;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
