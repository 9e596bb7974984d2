/*
 * Contract of two no-argument methods for hiding and showing the keyboard.
 */
package com.brivozo.tabshramik1.helpers;

public interface BaseFragmentInterface {
    void hideKeyboard();
    void showKeyboard();
}
