package com.brivozo.tabshramik1;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.brivozo.tabshramik1.ui.login.LoginActivity;

/**
 * Prompts the user to sign in and opens the login screen when the sign-in button is pressed.
 */
public class LoginPromptFragment extends Fragment {

    //Request code used when starting the login activity
    private static final int REQUEST_LOGIN = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.signinprompt_view, container, false);
        Button fragButton = view.findViewById(R.id.signin_button);
        fragButton.setOnClickListener(v -> {
            // The request code lets onActivityResult recognise that this result came back from the
            // login screen.
            startActivityForResult(new Intent(getContext(), LoginActivity.class),REQUEST_LOGIN);

        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MyLoginFragment","Returned request code in LoginFragment is"+requestCode);

        // Only the request code is checked, so any result, including a cancelled login, leads to
        // the job list.
        if(requestCode == REQUEST_LOGIN) {

            // The host activity is finished before the job list opens, so it is not left on the
            // back stack.
            getActivity().finish();
            Intent intent = new Intent(getContext(), EmpJobListActivity.class);
            startActivity(intent);
        }

    }
}
