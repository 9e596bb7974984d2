/*
 * Shows a chat between the device user and one job applicant, who arrives as a serialized
 * EmpApplicant argument. onCreate reads the applicant, and onCreateView then builds the message
 * list, loads the stored messages for the applicant's mobile number through ChatMessageService,
 * and wires up the input box and a broadcast receiver. Submitted text is saved, shown and handed
 * off as an "xmpp.sendmessage" broadcast inside this package. Incoming "xmpp.newmessage"
 * broadcasts from the same number are shown and marked seen. The receiver registered in
 * onCreateView is unregistered in onDestroyView, so the two calls must stay paired.
 */
package com.brivozo.tabshramik1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.dto.ChatkitAuthorDTO;
import com.brivozo.tabshramik1.dto.ChatkitMessageDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ChatMessageService;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class EmpJobAppChatFragment extends Fragment {
    private static final String TAG = "MyEmpJobAppDtlFrgmnt";
    private EmpApplicant empApplicant;
    ChatMessageService chatMessageService;
    /**
     * Chat authors with ids "0" for this user and "1" for the applicant; the adapter is built with
     * sender id "0", so only authorSelf messages are drawn as outgoing.
     */
    ChatkitAuthorDTO authorSelf;
    ChatkitAuthorDTO authorOther;

    public static final String JOBAPP = "jobapp";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // onCreateView reads empApplicant's fields, so callers must supply this argument for the
        // view to be built.
        if (bundle.containsKey(JOBAPP)) {
            // TODO: Retreive this job application from the db?
            empApplicant = (EmpApplicant)bundle.getSerializable(JOBAPP);
            Log.d("MyEmpJobApp", "EmpJobAppChatFragment created for jobId=" + empApplicant.jobId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_chat, container, false);

        chatkitMessagesList = rootView.findViewById(R.id.chatkit_messages);
        chatkitMessageInput = rootView.findViewById(R.id.chatkit_input);

        // Avatar loader for the message list: Glide fetches the author's URL and crops it to a
        // circle, and the payload is not used.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url, Object payload) {
                Glide.with(getContext())
                        .load(url)
                        .circleCrop()
                        .into(imageView);
            }
        };

        WorkerProfile myProfile = new WorkerProfile(getContext());
        authorSelf = new ChatkitAuthorDTO(
                "0",
                "Me",
                "file:/" + myProfile.getProfileImageFile()
        );

        authorOther = new ChatkitAuthorDTO(
                "1",
                empApplicant.getName(),
                "https://prod.app.example/content-photos/" + empApplicant.profileURL
        );

        // The sender id "0" must match authorSelf's id, or the user's own messages would show as
        // incoming.
        chatkitMessageListAdapter = new MessagesListAdapter<>("0", imageLoader);
        chatkitMessagesList.setAdapter(chatkitMessageListAdapter);

        chatMessageService = new ChatMessageService(getContext());
        Future<Result<List<ChatMessage>>> future = chatMessageService.getMesssages(empApplicant.mobileNumber);
        try {
            // get() blocks until the stored messages are returned, so the history is in the
            // adapter before the view comes back.
            Result<List<ChatMessage>> resultDB = future.get();
            if (resultDB.isSuccessful()) {
                List<ChatMessage>chatMessageList = resultDB.getPayload();
                for (ChatMessage chatMessage : chatMessageList) {
                    ChatkitAuthorDTO author;
                    // isSending picks the side of the chat; the submit path stores new messages
                    // with the first constructor flag set to true.
                    if (chatMessage.isSending()) {
                        author = authorSelf;
                    } else {
                        author = authorOther;
                    }
                    final ChatkitMessageDTO msg = new ChatkitMessageDTO(
                            chatMessage.getMessageId(),
                            chatMessage.getMessage(),
                            author,
                            chatMessage.getTimestamp()
                    );
                    // addToStart puts each message ahead of those already added, so the last item
                    // of chatMessageList becomes the newest entry, and true scrolls the list to
                    // it.
                    chatkitMessageListAdapter.addToStart(msg, true);
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        chatkitMessageInput.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                String msgBody = input.toString();

                final ChatMessage chatMessage = new ChatMessage(
                        true,
                        empApplicant.mobileNumber,
                        msgBody,
                        System.currentTimeMillis(),
                        true
                );
                // The message is stored before it is shown or sent, so it stays in the history
                // even if nothing is listening for the broadcast.
                chatMessageService.insertChatMessage(chatMessage);

                // The displayed copy uses id 0 because the stored row's id is not read back here.
                final ChatkitMessageDTO msg = new ChatkitMessageDTO(
                        0,
                        msgBody,
                        authorSelf,
                        System.currentTimeMillis()
                );

                chatkitMessageListAdapter.addToStart(msg, true);
                Intent intent = new Intent("xmpp.sendmessage");
                // setPackage limits delivery to receivers in this app; b_body and b_to carry the
                // text and the recipient number.
                intent.setPackage(getContext().getPackageName());
                intent.putExtra("b_body", msgBody);
                intent.putExtra("b_to", empApplicant.mobileNumber);
                getContext().sendBroadcast(intent);
                // Returning true tells MessageInput that the input was accepted, so the box is
                // cleared.
                return true;
            }
        });

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();

                switch (action) {
                    case "xmpp.newmessage":
                        String from = intent.getStringExtra("b_from");
                        String msgBody = intent.getStringExtra("b_body");
                        // The id falls back to 0 when the sender leaves out the extra, and that 0
                        // is then passed to markMessageAsSeen.
                        int messageId = intent.getIntExtra("messageId", 0);
                        // Only messages from this applicant's number appear here; messages from
                        // any other number are only logged.
                        if (from.equals(empApplicant.mobileNumber)) {
                            final ChatkitMessageDTO msg = new ChatkitMessageDTO(
                                    messageId,
                                    msgBody,
                                    authorOther,
                                    System.currentTimeMillis()
                            );
                            chatMessageService.markMessageAsSeen(messageId);
                            chatkitMessageListAdapter.addToStart(msg, true);
                        } else {
                            Log.d(TAG, "Got a message from jid :" + from);
                        }
                        break;
                }
            }

        };

        IntentFilter intentFilter = new IntentFilter("xmpp.newmessage");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering "xmpp.newmessage" to this
        // receiver.
        ContextCompat.registerReceiver(getContext(), mBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        return rootView;
    }

    private BroadcastReceiver mBroadcastReceiver;
    private MessagesList chatkitMessagesList;
    private MessagesListAdapter<ChatkitMessageDTO> chatkitMessageListAdapter;
    private MessageInput chatkitMessageInput;

    @Override
    public void onDestroyView() {
        // Removes the receiver registered in onCreateView, so a destroyed view no longer gets
        // messages added to it.
        getContext().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

}
