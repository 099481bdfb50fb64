/*
 * Contract for binding an EditText, reading its text and setting editability with a fromUser flag.
 */
package app.ui.input;

import android.widget.EditText;

public interface InputBinder {
    void bindInput(EditText editText);
    String getInputText();

    void setEditable(EditText newBindEditText, boolean fromUser);
}
