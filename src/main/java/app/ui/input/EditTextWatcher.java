/*
 * Text watcher base that turns every afterTextChanged event into one argument-free onTextUpdated
 * call for subclasses.
 */
package app.ui.input;

import android.text.Editable;

import app.base.textwatch.SimpleTextWatcher;

public abstract class EditTextWatcher extends SimpleTextWatcher {

    @Override
    public void afterTextChanged(Editable s){
        onTextUpdated();
    }

    public abstract void onTextUpdated();
}
