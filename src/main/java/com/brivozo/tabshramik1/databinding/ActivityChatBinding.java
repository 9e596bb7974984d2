/*
 * Binds the chat screen layout and keeps its message input and message list as final fields next
 * to its LinearLayout root. Callers inflate through either overload or pass an existing view to
 * bind. bind looks up the input first and then the list, and the first lookup that returns null
 * becomes an exception naming that ID.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

/**
 * <p>A binding-aware implementation of {@link ViewBinding} for a XML file.</p>
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MessageInput chatkitInput;

    @NonNull
    public final MessagesList chatkitMessages;

    private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull MessageInput chatkitInput,
                                @NonNull MessagesList chatkitMessages) {
        this.rootView = rootView;
        this.chatkitInput = chatkitInput;
        this.chatkitMessages = chatkitMessages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // Attachment happens here rather than in the inflater, so passing true for attachToParent
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chatkit_input;
            MessageInput chatkitInput = rootView.findViewById(id);
            if (chatkitInput == null) {
                break missingId;
            }

            id = R.id.chatkit_messages;
            MessagesList chatkitMessages = rootView.findViewById(id);
            if (chatkitMessages == null) {
                break missingId;
            }

            return new ActivityChatBinding((LinearLayout) rootView, chatkitInput, chatkitMessages);
        }
        // getResourceName turns the ID left in id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
