/*
 * Phone-number field that, while 344 formatting is on, rewrites its text into groups of three,
 * four and four characters separated by spaces and keeps the cursor next to the edit. The input
 * filter installed by setEnable344 blocks lone spaces, newlines and input past maxPhoneLength, and
 * getPhoneText returns the text with the spaces removed. After each change the text can be checked
 * against a pattern supplied by an InputBinder.
 */
package com.zentatix.android.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zentatix.android.base.component.view.CleanableEditText;

import app.ui.input.InputBinder;
import app.common.util.AppUtils;
import app.util2.TextUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Zp手机号输入框
 */
public class ZpPhoneEditText extends CleanableEditText implements TextWatcher {
    public boolean formatEnabled = true;
    /**
     * With formatting on, the limit counts the whole text, including the inserted spaces.
     */
    public int maxPhoneLength = 20;
    public InputBinder formatCheckListener;

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnable344(true);
        // The view listens to its own text, so onTextChanged and afterTextChanged below run for
        // every edit.
        addTextChangedListener(this);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnable344(true);
        addTextChangedListener(this);
    }

    /*
     * 分割字符串
     * */
    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (!formatEnabled) return;
        if (s != null && s.length() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // Keeps every non-space character plus whatever sits at index 3 or 8, the two
                // separator slots; all other spaces are dropped.
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    // When the builder reaches length 4 or 9 with a non-space last character, a
                    // space goes in before that character, e.g. 13812345678 becomes 138 1234 5678.
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ')
                        sb.insert(sb.length() - 1, ' ');
                }
            }
            // Rewrites only when the result differs; setText fires onTextChanged again, and the
            // now-equal text ends that second pass.
            if (!sb.toString().equals(s.toString())) {
                // Cursor trace: with 138 shown, typing 1 at start 3 (before 0) gives 138 1;
                // sb.charAt(3) is a space, so index goes from 4 to 5, just after the new digit,
                // while a deletion at a space steps back one instead.
                int index = start + 1;
                if (sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                setText(sb.toString());
                setSelection(index);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(formatCheckListener != null && !TextUtils.isEmpty(formatCheckListener.getInputText())){
            // The binder's getInputText is passed as the first argument and the trimmed field text
            // as the second, and the result goes back through setEditable; nothing is checked when
            // no binder is set or its text is empty.
            boolean isFormatValid = AppUtils.matchesRegex(formatCheckListener.getInputText(), TextUtil.getTrimmedText(this));
            formatCheckListener.setEditable(this, isFormatValid);
        }
    }

    public void setEnable344(boolean able) {
        // Only sets formatEnabled and replaces the filters; text already shown keeps its current
        // spacing.
        formatEnabled = able;

        if (able) {
            setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // Adds the incoming length to the whole current length, not just the
                            // range being replaced, so with the limit at 20 and 20 characters
                            // shown, any further input is refused.
                            final boolean lengthMatches = source.length() + (TextUtils.isEmpty(dest) ? 0 : dest.length()) <= maxPhoneLength;
                            if (" ".equals(source.toString()) || source.toString().contentEquals("\n") || !lengthMatches) {
                                // Returning an empty string drops the input; returning null keeps
                                // it unchanged.
                                return "";
                            }
                            return null;
                        }
                    }
            });
        } else {
            // The LengthFilter keeps the maxPhoneLength of this moment, while the 344 filter reads
            // the field on each edit, so setMaxPhoneLength affects only the latter until
            // setEnable344 runs again.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxPhoneLength)});
        }
    }

    public void setFormatCheckListener(InputBinder formatCheckListener){
        this.formatCheckListener = formatCheckListener;
    }

    /**
     * 去除空格、制表符、换行符
     */
    public String getPhoneText() {
        String dest = getText().toString();
        String result = "";
        if (dest != null) {
            // \s* can match empty text, so find always succeeds and the result is the text with
            // all whitespace removed, e.g. 138 1234 5678 becomes 13812345678.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(dest);
            if (matcher.find()) {
                result = matcher.replaceAll("");
            }
        }
        return result;
    }

    public void setMaxPhoneLength(int maxPhoneLength) {
        this.maxPhoneLength = maxPhoneLength;
    }
}
