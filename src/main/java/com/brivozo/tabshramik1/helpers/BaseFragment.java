/*
 * Carries out the keyboard calls of BaseFragmentInterface through the fragment's own view, and
 * both calls do nothing when the fragment has no view.
 */
package com.brivozo.tabshramik1.helpers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments that hide or show the soft keyboard.
 */
public class BaseFragment extends Fragment implements BaseFragmentInterface {

    @Override
    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            // The keyboard is closed for the window that holds the fragment's view.
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The forced toggle needs no view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
