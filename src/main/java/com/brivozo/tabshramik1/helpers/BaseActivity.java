package com.brivozo.tabshramik1.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.ActivityShramikjobDetailBinding;
import com.brivozo.tabshramik1.utils.ActivityUtils;

import java.io.Serializable;

/**
 * Base of the app's screens: each one shows the language the user picked, and can hide or show
 * the soft keyboard.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ActivityUtils.setLanguage(base));
    }

    /**
     * Uses the focused view's window, or the whole window when nothing has focus.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Called from onCreate, before the window has focus, so the keyboard is forced rather than
     * asked for a view.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The activity_shramikjob_detail layout, for screens that show one fragment: its toolbar as
     * action bar, with an up button that closes the screen.
     */
    protected void setDetailContentView() {
        ActivityShramikjobDetailBinding binding = ActivityShramikjobDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.detailToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.detailToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Shows the fragment, with the screen's extra as its argument under the same key, in the
     * container of setDetailContentView's layout.
     */
    protected void showInDetail(Fragment fragment, String key, Serializable value) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(key, value);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.shramikjob_detail_container, fragment)
                .commit();
    }
}
