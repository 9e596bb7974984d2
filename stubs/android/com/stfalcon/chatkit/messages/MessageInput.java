// Stand-in for the chat UI library (com.stfalcon.chatkit), which no registry serves; written from the app's calls.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text field (child 0) and a send button (child 1). The button hands the typed text to the
 * InputListener and clears the field when the listener accepts it. Empty text is not sent.
 */
public class MessageInput extends LinearLayout {

    public interface InputListener {
        /** Returns true when the text is accepted, which clears the field. */
        boolean onSubmit(CharSequence input);
    }

    private final EditText input;
    private InputListener inputListener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setHint("Type a message");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().length() > 0 && inputListener != null
                    && inputListener.onSubmit(text)) {
                input.setText("");
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
