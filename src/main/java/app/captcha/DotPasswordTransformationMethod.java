/*
 * Masks displayed text by wrapping it in a CharSequence whose every character reads as a bullet
 * while the original length is kept, so a five-character input shows five bullets.
 */
package app.captcha;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return new DotCharSequence(charSequence);
    }


    public class DotCharSequence implements CharSequence {

        public CharSequence source;

        public DotCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }


        @Override
        public CharSequence subSequence(int start, int end) {
            return source.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {

            // The index is not checked; every position maps to the same bullet character.
            return '•';
        }
    }
}
