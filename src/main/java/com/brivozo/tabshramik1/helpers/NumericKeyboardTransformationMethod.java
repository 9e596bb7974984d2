/*
 * Subclasses the password transformation but returns the source text unchanged, so typed
 * characters stay visible.
 */
package com.brivozo.tabshramik1.helpers;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NumericKeyboardTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
