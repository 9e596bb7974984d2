/*
 * Shows a chat between the worker and the employer of one job application, using Chatkit's message
 * list and input views. The application comes in as a serializable fragment argument. onCreateView
 * blocks while it loads the stored messages for the employer's number from ChatMessageService. It
 * also wires the input so that each sent message is stored, shown and broadcast as
 * "xmpp.sendmessage" within the app. Incoming "xmpp.newmessage" broadcasts are received only
 * between onStart and onStop and are shown only when they come from this employer.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.dto.ChatkitAuthorDTO;
import com.brivozo.tabshramik1.dto.ChatkitMessageDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ChatMessageService;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class WorkerJobAppDetailFragment extends Fragment {
    /**
     * The fragment argument representing the Jobapp that this fragment
     * represents.
     */
    public static final String JOBAPP = "jobapp";

    /**
     * Used only by the receiver; the other log calls use their own literal tags.
     */
    private static final String TAG = "MyWorkerJobAppDtlFrgmnt";
    /**
     * Set in onCreate; onCreateView and the listeners use it without a null check, so the JOBAPP
     * argument is required.
     */
    private JobApplication jobApp;
    private MessageInput chatkitMessageInput;
    private MessagesList chatkitMessagesList;
    private MessagesListAdapter<ChatkitMessageDTO> chatkitMessageListAdapter;
    private BroadcastReceiver mBroadcastReceiver;

    ChatMessageService chatMessageService;
    /**
     * Chatkit tells the two sides apart by id: "0" is the worker, matching the adapter's sender
     * id, and "1" is the employer, named after the application.
     */
    ChatkitAuthorDTO authorSelf;
    ChatkitAuthorDTO authorOther;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public WorkerJobAppDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle.
        if (getArguments().containsKey(JOBAPP)) {
            jobApp = (JobApplication) getArguments().getSerializable(JOBAPP);
            Log.d("MyWorkerJobApp", "WorkerJobAppDetailFragment created for jobId=" + jobApp.getJobId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_chat, container, false);
        chatkitMessagesList = rootView.findViewById(R.id.chatkit_messages);
        chatkitMessageInput = rootView.findViewById(R.id.chatkit_input);

        authorSelf = new ChatkitAuthorDTO("0","Me",null);
        authorOther = new ChatkitAuthorDTO("1",jobApp.getName(),null);

        // Sender id "0" makes Chatkit draw messages from authorSelf as outgoing; with a null image
        // loader no avatars are loaded.
        chatkitMessageListAdapter = new MessagesListAdapter<>("0",null);
        chatkitMessagesList.setAdapter(chatkitMessageListAdapter);

        chatMessageService = new ChatMessageService(getContext());
        // Keyed by the employer's mobile number and read with a blocking get, so the view is
        // returned only after the history arrives.
        Future<Result<List<ChatMessage>>> messages = chatMessageService.getMesssages(jobApp.empMobileNumber);
        try {
            Result<List<ChatMessage>> result = messages.get();
            List<ChatMessage> chatMessages = null;
            // On failure, or when waiting throws, the list simply starts empty.
            if(result.isSuccessful()){
                chatMessages = result.getPayload();
                // isSending decides the side. Each addToStart places the message ahead of the
                // earlier ones, so the payload's last message is shown as the newest.
                for (ChatMessage chatMessage : chatMessages) {
                    ChatkitAuthorDTO author = chatMessage.isSending()?authorSelf:authorOther;
                    ChatkitMessageDTO messageDTO = new ChatkitMessageDTO(chatMessage.getMessageId(),chatMessage.getMessage(),
                            author,chatMessage.getTimestamp());
                    chatkitMessageListAdapter.addToStart(messageDTO,true);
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
                String message = input.toString();
                // Stored first, then shown, then broadcast, so the local copy exists even if
                // nothing handles the broadcast.
                chatMessageService.insertChatMessage(new ChatMessage(
                        true, jobApp.empMobileNumber, message, System.currentTimeMillis(),true
                ));
                // Shown with id 0 and a fresh timestamp, separate from the stored copy's values.
                ChatkitMessageDTO messageDTO = new ChatkitMessageDTO(0,message,authorSelf,System.currentTimeMillis());
                chatkitMessageListAdapter.addToStart(messageDTO,true);
                //Send Chat-Message
                Intent chatMessageIntent = new Intent("xmpp.sendmessage");
                // setPackage limits the broadcast to receivers in this app.
                chatMessageIntent.setPackage(getContext().getPackageName());
                chatMessageIntent.putExtra("b_body",message); //Message content
                chatMessageIntent.putExtra("b_to",jobApp.empMobileNumber); //Employer phone-number
                getContext().sendBroadcast(chatMessageIntent);
                // Returning true tells Chatkit the input was accepted, so it clears the field.
                return true;
            }
        });

        mBroadcastReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "xmpp.newmessage":
                        String from = intent.getStringExtra("b_from"); //Phone-number of employer
                        String body = intent.getStringExtra("b_body"); //Message body
                        // Falls back to 0 when the broadcast carries no id.
                        int messageId = intent.getIntExtra("messageId", 0);
                        // Messages from any other sender are only logged; they are neither shown
                        // nor marked seen here.
                        if (from.equals(jobApp.empMobileNumber)) {
                            ChatkitMessageDTO message = new ChatkitMessageDTO(messageId, body, authorOther, System.currentTimeMillis());
                            chatMessageService.markMessageAsSeen(messageId);
                            chatkitMessageListAdapter.addToStart(message, true);
                        }
                        else{
                            Log.d(TAG, "Got a message from jid :" + from);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here so that every onStop unregister has a matching registration
        IntentFilter intentFilter = new IntentFilter("xmpp.newmessage");
        ContextCompat.registerReceiver(getContext(), mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops list updates while the fragment is hidden;
        // onStart registers it again.
        getContext().unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }
}
