package com.zentatix.android.derivatives.swap.data;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one agreement question: its title, its id, the id of the correct choice and the list
 * of choices. Each choice is an inner QuestionOptionsData carrying a title, an id and two flags,
 * isSelected and isRight. No code here links isRight to correct_choice_id, so the two must be kept
 * in step by whoever sets them.
 */
public class SwapAgreementTerms implements Serializable {

    private String question; // 问题标题

    private String question_id; // 问题ID

    private String correct_choice_id; // 正确答案ID

    private List<QuestionOptionsData> choices; // 问题答案

    public List<QuestionOptionsData> getChoices() {
        return choices;
    }

    public String getCorrect_choice_id() {
        return correct_choice_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setChoices(List<QuestionOptionsData> choices) {
        this.choices = choices;
    }

    public void setCorrect_choice_id(String correct_choice_id) {
        this.correct_choice_id = correct_choice_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    /**
     * As a non-static inner class, each option holds a hidden reference to its enclosing
     * SwapAgreementTerms, so Java serialization of an option also writes out that enclosing
     * object.
     */
    public class QuestionOptionsData implements Serializable {
        private String choice; // 选项标题
        private String choice_id; // 选项ID
        private boolean isSelected; // 是否被选中
        private boolean isRight; // 是否是正确答案

        public String getChoice() {
            return choice;
        }

        public String getChoice_id() {
            return choice_id;
        }

        public boolean isRight() {
            return isRight;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setChoice(String choice) {
            this.choice = choice;
        }

        public void setChoice_id(String choice_id) {
            this.choice_id = choice_id;
        }

        /**
         * The setter names drop the "is" prefix, so setRight writes isRight and setSelected writes
         * isSelected.
         */
        public void setRight(boolean right) {
            isRight = right;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
