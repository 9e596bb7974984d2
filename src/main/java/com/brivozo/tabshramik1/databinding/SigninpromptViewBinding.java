/*
 * Binds the signinprompt_view layout, giving typed access to its not-signed-in text and its
 * sign-in button. inflate creates the layout and calls bind, which looks up notsignedin_text and
 * then signin_button under the root. It builds the binding from them, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class SigninpromptViewBinding implements ViewBinding {
  /**
   * The view at the top of the layout; both public fields were found within it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notsignedinText;

  @NonNull
  public final Button signinButton;

  private SigninpromptViewBinding(@NonNull LinearLayout rootView, @NonNull TextView notsignedinText,
      @NonNull Button signinButton) {
    this.rootView = rootView;
    this.notsignedinText = notsignedinText;
    this.signinButton = signinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninpromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninpromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signinprompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninpromptViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out with id set to that view's id; falling through to the
    // return means both were found.
    missingId: {
      id = R.id.notsignedin_text;
      TextView notsignedinText = rootView.findViewById(id);
      if (notsignedinText == null) {
        break missingId;
      }

      id = R.id.signin_button;
      Button signinButton = rootView.findViewById(id);
      if (signinButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new SigninpromptViewBinding((LinearLayout) rootView, notsignedinText, signinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
