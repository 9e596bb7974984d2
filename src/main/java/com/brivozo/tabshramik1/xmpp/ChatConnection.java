/*
 * Keeps one XMPP client connection over TCP for the app: establishConnection reads the stored
 * account from the token preferences file, builds a connection that requires TLS, logs in and
 * attaches listeners. Incoming chat messages are stored through ChatMessageRepository and
 * announced with a NEW_MESSAGE broadcast limited to this package, while SEND_MESSAGE and
 * USER_LOGIN broadcasts from the UI reach a receiver that runs on the Handler given to the
 * constructor. A failed server ping, a pre-send ping that finds the connection down and a
 * connection closed on error all shut the connection down and call connect and login again on the
 * same object. ConnectionListener callbacks write progress into ChatConnectionService's static
 * connection state, and tearDown releases the connection and the receiver.
 */
package com.brivozo.tabshramik1.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.ChatMessageRepository;
import com.brivozo.tabshramik1.utils.Preference;

import java.io.IOException;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.ping.android.ServerPingWithAlarmManager;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Registered as the ConnectionListener of every connection it creates, so the callbacks at the
 * bottom fire for whichever connection is current.
 */
public class ChatConnection implements ConnectionListener {
    private static final String TAG = "ChatConnection";

    /**
     * Values published through ChatConnectionService.sConnectionState; in this class only
     * CONNECTED, AUTHENTICATED and DISCONNECTED are assigned.
     */
    public enum ConnectionState {
        CONNECTED, AUTHENTICATED, CONNECTING, DISCONNECTING, DISCONNECTED
    }

    public enum LoggedInState {
        LOGGED_IN, LOGGED_OUT
    }

    /**
     * The application context, not the caller's, so that registering and sending broadcasts does
     * not hold on to a shorter-lived component.
     */
    private final Context mApplicationContext;
    private final ChatMessageRepository chatMessageRepository;

    /**
     * Null until establishConnection finds a stored username, and null again after tearDown;
     * sendMessage relies on that null to skip sending.
     */
    private XMPPTCPConnection xmppTcpConnection;
    /**
     * The credentials are read again in establishConnection, and every reconnect path logs in with
     * whatever values these fields hold at that moment.
     */
    private String mUsername;
    private String mPassword;

    private BroadcastReceiver uiThreadMessageReceiver;//Receives messages from the ui thread.

    /**
     * Passed to registerReceiver so that onReceive, and any establishConnection or sendMessage it
     * triggers, runs on this Handler's thread rather than the main thread.
     */
    private android.os.Handler mTHandler;

    public ChatConnection(Context context, ChatMessageRepository chatMessageRepository, android.os.Handler mTHandler){
        Log.d(TAG, "ChatConnection Constructor called.");
        // The values loaded from the default shared preferences here are replaced at the start of
        // establishConnection by those in the token file.
        mApplicationContext = context.getApplicationContext();
        mUsername = PreferenceManager.getDefaultSharedPreferences(mApplicationContext).getString("xmpp_jid", null);
        mPassword = PreferenceManager.getDefaultSharedPreferences(mApplicationContext).getString("xmpp_password", null);
        this.chatMessageRepository = chatMessageRepository;
        this.mTHandler = mTHandler;
    }



    /**
     * Call order: the UI receiver is registered first, then, only if a username is stored, a new
     * connection is created, connected and logged in before the chat, reconnection and ping
     * listeners are attached to it. I/O, Smack and XMPP failures from connect or login propagate
     * to the caller, which skips the listener setup.
     */
    public void establishConnection() throws IOException, XMPPException, SmackException {
        Log.d(TAG, "Connecting to xmpp server");
        Context context = mApplicationContext;
        // The token file name comes from a string resource; both the username and the password
        // fall back to null when they are missing.
        SharedPreferences service_prefs = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        mUsername = service_prefs.getString("xmpp_jid", null);
        mPassword = service_prefs.getString("xmpp_password", null);

        Log.d(TAG,"Username : " + mUsername);
        // The receiver is set up before the username check so that, with no stored account yet, a
        // later USER_LOGIN broadcast can still call this method once credentials exist.
        if (uiThreadMessageReceiver == null) // already there when called again on USER_LOGIN
            setupUiThreadBroadCastMessageReceiver();

        // No account stored: no connection is built and xmppTcpConnection keeps its previous
        // value.
        if (mUsername == null){
            return;
        }

        // Server certificates are checked with the platform's default trust store
        XMPPTCPConnectionConfiguration conf = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(Preference.XMPP_DOMAIN)
                // Resolved by the platform (hosts file, then DNS), so "localhost" works too
                .setHostAddress(java.net.InetAddress.getByName(Preference.XMPP_SERVER_URL))
                .setPort(Preference.XMPP_SERVER_PORT)
                .setResource("mobileclient")
                .setKeystoreType(null)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setCompressionEnabled(true)
                .build();

        // Without this, the connection object that is replaced would keep its socket open with no
        // field left pointing to it.
        if (xmppTcpConnection != null) // a login broadcast connects again: close the previous connection first
            xmppTcpConnection.disconnect();
        xmppTcpConnection = new XMPPTCPConnection(conf);
        // Reply timeout in milliseconds, so each request such as login or ping waits up to 30
        // seconds for the server.
        xmppTcpConnection.setReplyTimeout(30000);
        xmppTcpConnection.addConnectionListener(this);

        try {
            Log.d(TAG, "Calling xmmpTcpConnection's connect() & login()");

            // connect must finish before login; both block the calling thread, which is the
            // Handler thread when reached through the receiver.
            xmppTcpConnection.connect();
            xmppTcpConnection.login(mUsername, mPassword);
            Log.d(TAG,"XMPP Imp: first time setup:, isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));
        } catch (InterruptedException e) {
            // An interrupted connect or login is only logged; execution continues and the
            // listeners below are still attached.
            e.printStackTrace();
        }


        // ChatManager is per connection, so a new incoming listener is added each time a new
        // connection is created here.
        ChatManager chatManager = ChatManager.getInstanceFor(xmppTcpConnection);
        chatManager.addIncomingListener(new IncomingChatMessageListener() {
            @Override
            public void newIncomingMessage(EntityBareJid entityBareJid, Message message, Chat chat) {
                    Log.d(TAG, "message.getBody() :"+ message.getBody());
                    Log.d(TAG, "message.getFrom() :"+ message.getFrom());

                    Log.d(TAG,"XMPP Stats: Receiving incoming message: isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));

                    // Before storing, a dropped or unauthenticated connection is shut down at once
                    // and reconnected; the message below is stored and broadcast whether or not
                    // that reconnect succeeds.
                    if(!xmppTcpConnection.isConnected() || !xmppTcpConnection.isAuthenticated() ){
                        try{xmppTcpConnection.instantShutdown();}catch(Exception e){e.printStackTrace();}

                        try {
                            xmppTcpConnection.connect();
                            xmppTcpConnection.login(mUsername, mPassword);
                            Log.d(TAG,"XMPP Imp: Reconnected failures in setting up incoming listener, isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (XMPPException e) {
                            e.printStackTrace();
                        } catch (SmackException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    String from = message.getFrom().toString();

                    //Strip the sender's jid to just the user-id
                    if(from.contains("@")){
                        String[] list = from.split("@");
                        from = list[0];
                        Log.d(TAG, "The real jid is :"+ from);
                        Log.d(TAG, "The message is from :"+ message.getFrom().toString());
                    }

                    // Stored as an incoming message with the local receive time rather than any
                    // time carried by the stanza.
                    ChatMessage m = new ChatMessage(false, from, message.getBody(), System.currentTimeMillis(), false);
                    // The id returned by the repository is cast to int for the MESSAGE_ID extra so
                    // the UI can find the stored row.
                    int id = (int) chatMessageRepository.insertChatMessage(m);
                    Intent i = new Intent(ChatConnectionService.NEW_MESSAGE);
                    // Restricting the intent to this package keeps delivery of the message body
                    // within the app's own receivers.
                    i.setPackage(mApplicationContext.getPackageName());
                    i.putExtra(ChatConnectionService.MESSAGE_ID,id);
                    i.putExtra(ChatConnectionService.BUNDLE_FROM_JID, from);
                    i.putExtra(ChatConnectionService.BUNDLE_MESSAGE_BODY, message.getBody());
                    mApplicationContext.sendBroadcast(i);
                    Log.d(TAG, "Received message from :" + from + " broadcast sent.");
            }
        });

        // Smack's own automatic reconnection is enabled in addition to the manual reconnects coded
        // in this class.
        ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(xmppTcpConnection);
        reconnectionManager.setEnabledPerDefault(true);
        reconnectionManager.enableAutomaticReconnection();

        //PingFailedListener is an interface that is invoked when a ping goes unanswered.
        PingManager.getInstanceFor(xmppTcpConnection).registerPingFailedListener(new PingFailedListener() {
            @Override
            public void pingFailed() {
                Log.d(TAG, "XMPP Imp: Reconnecting after pingManager reports pingFailed");
                    // instantShutdown drops the socket without a graceful close so the same object
                    // can call connect again; a failure there is logged and the reconnect is still
                    // attempted.
                    try{xmppTcpConnection.instantShutdown();}catch (Exception e){ Log.d(TAG,"Something went wrong while connecting after ping failed");e.printStackTrace();}

                    try {
                        xmppTcpConnection.connect();
                        xmppTcpConnection.login(mUsername, mPassword);
                        Log.d(TAG, "XMPP Imp: Reconnected after pingFailed callback of PingManager:, isConnected " + Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));
                    } catch (IOException | SmackException | InterruptedException | XMPPException e) {
                        Log.d(TAG,"Something went wrong while connecting after ping failed");
                        e.printStackTrace();
                    }


            }
        });

        // Enables Smack's AlarmManager-driven server pings on Android, which keep the ping check,
        // and so pingFailed, running for this connection.
        ServerPingWithAlarmManager.getInstanceFor(xmppTcpConnection).setEnabled(true);
    }


    /**
     * Receive broadcast messages from the UI Thread and act on them
     * This method provides an interface for UI to perform certain actions
     * on XMPP on its behalf.
     */
    private void setupUiThreadBroadCastMessageReceiver()
    {
        // Handles two actions: SEND_MESSAGE forwards the body and recipient extras to sendMessage,
        // and USER_LOGIN reruns establishConnection, which rereads the credentials and replaces
        // the connection.
        uiThreadMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                //Send a message with the provided details
                if (action.equals(ChatConnectionService.SEND_MESSAGE))
                {sendMessage(intent.getStringExtra(ChatConnectionService.BUNDLE_MESSAGE_BODY), intent.getStringExtra(ChatConnectionService.BUNDLE_TO));}

                //UI is asking for logging in action
                if(action.equals(ChatConnectionService.USER_LOGIN)) {
                    try {
                        // Runs on the receiver's Handler thread, so a slow connect or login here
                        // delays other broadcasts queued for the same receiver.
                        establishConnection();
                    } catch (IOException | SmackException | XMPPException e) {
                        Log.d(TAG,"Something went wrong while connecting ,make sure the credentials are right and try again");
                        e.printStackTrace();
                    }
                }
            }
        };
        //Register this broadcastReceiver with Context.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ChatConnectionService.SEND_MESSAGE);
        filter.addAction(ChatConnectionService.USER_LOGIN);
        // The flag overload exists only from Android 13; RECEIVER_NOT_EXPORTED stops other apps
        // from sending these actions to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The null permission means senders need none; mTHandler chooses the thread that
            // onReceive runs on.
            mApplicationContext.registerReceiver(uiThreadMessageReceiver, filter, null, mTHandler, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mApplicationContext.registerReceiver(uiThreadMessageReceiver,filter, null, mTHandler);
        }
    }

    /**
     * Pings the server first and, if the connection is down, reconnects; then sends a chat message
     * to toUserName at the configured domain, e.g. "bob" becomes "bob@" plus
     * Preference.XMPP_DOMAIN.
     */
    private void sendMessage(String body, String toUserName){
        //body - message to be sent
        //toUsername - user jid to whom the message is to be sent

        Log.d(TAG,"Sending message to :" + toUserName);
        if (xmppTcpConnection == null) // no account stored yet, or torn down: nothing to send with
            return;

        PingManager pingManager = PingManager.getInstanceFor(xmppTcpConnection);
        try {
            // Only NotConnectedException from the ping leads to a reconnect; an interrupted ping
            // is logged and sending still goes ahead.
            pingManager.pingMyServer();
        }
        catch (SmackException.NotConnectedException e) {
            Log.d(TAG,"XMPP Imp: Reconnecting since pingMyServer failed ahead of sendMessage");
            // Same shutdown-then-reconnect sequence as in the ping and error callbacks, reusing
            // the stored credentials.
            try{xmppTcpConnection.instantShutdown();}catch (Exception exp){ Log.d(TAG,"Something went wrong with reconnecting after ping failed before sendMessage");exp.printStackTrace();}
            try {
                xmppTcpConnection.connect();
                xmppTcpConnection.login(mUsername, mPassword);
                Log.d(TAG,"XMPP Imp: Reconnected after ping failure before sending out:, isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));
            } catch (IOException | SmackException | InterruptedException | XMPPException exp) {
                Log.d(TAG,"Something went wrong with reconnecting after ping failed before sendMessage");
                exp.printStackTrace();
            }
            Log.d(TAG,"XMPP Imp: Reconnected after pingMyServer failed ahead of sendMessage, isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));

        } catch (InterruptedException e) {
            Log.d(TAG,"Something went wrong: ping failed before sendMessage");
            e.printStackTrace();
        }

        Chat chat = null;
        EntityBareJid jid = null;
        // Chats are obtained from the ChatManager of whichever connection is current, including
        // one just reconnected above.
        ChatManager chatManager = ChatManager.getInstanceFor(xmppTcpConnection);
        try {
            jid = JidCreate.entityBareFrom(toUserName + "@" + Preference.XMPP_DOMAIN);
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        // chatWith gives the chat for this bare JID, and send below delivers a stanza of type chat
        // through it.
        chat = chatManager.chatWith(jid);

        try {
            Message message = new Message(jid, Message.Type.chat);
            message.setBody(body);
            Log.d(TAG,"XMPP Stats: Before sending: isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));
            // Not-connected and interrupted failures are logged only, so the caller gets no sign
            // that the message was not sent.
            chat.send(message);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * The order matters for later calls: the connection is closed and nulled so sendMessage
     * returns early, and the receiver is unregistered and nulled so the next establishConnection
     * registers a fresh one.
     */
    public void tearDown() {
        Log.d(TAG, "Tearing down ChatConnection ");
        // commit writes the logged-in flag synchronously before the connection is closed.
        PreferenceManager.getDefaultSharedPreferences(mApplicationContext).edit().putBoolean("xmpp_logged_in", false).commit();
        if(xmppTcpConnection != null)
            xmppTcpConnection.disconnect();
        xmppTcpConnection = null;
        if(uiThreadMessageReceiver != null)
        {
            // Unregistering stops SEND_MESSAGE and USER_LOGIN broadcasts from reaching this
            // instance after teardown.
            mApplicationContext.unregisterReceiver(uiThreadMessageReceiver);
            uiThreadMessageReceiver = null;
        }
    }

    @Override
    public void connected(XMPPConnection connection) {
        // Set once the socket is up, before login; authenticated later moves the state on.
        ChatConnectionService.sConnectionState = ConnectionState.CONNECTED;

        Log.d(TAG, "XMPP Imp: ConnectionListener callback connected()");

    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        // resumed is true when a previous stream was resumed instead of a new login; both cases
        // set the same state.
        ChatConnectionService.sConnectionState = ConnectionState.AUTHENTICATED;

        //At this step xmppTcpConnection has been initiated and logged-in successfully.
        Log.d(TAG, "Authenticated Successfully");
        Log.d(TAG, "XMPP Imp: ConnectionListener callback authenticated()");
    }

    @Override
    public void connectionClosed() {
        // A clean close, such as disconnect from tearDown or from establishConnection, only
        // updates the state and does not reconnect.
        ChatConnectionService.sConnectionState = ConnectionState.DISCONNECTED;

        Log.d(TAG, "XMPP Imp: ConnectionListener callback connectionClosed()");
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        // Unlike connectionClosed, an error close is followed by an immediate manual reconnect
        // below, with the state left at DISCONNECTED until connected or authenticated reports
        // otherwise.
        ChatConnectionService.sConnectionState = ConnectionState.DISCONNECTED;

        Log.d(TAG, "XMPP Imp: ConnectionListener callback connectionClosedOnError().. Reconnect will be attempted");
            // Shutdown errors are logged and ignored so that connect and login are still tried
            // with the stored username and password.
            try{xmppTcpConnection.instantShutdown();}catch(Exception e2){ Log.d(TAG,"Something went wrong while reconnecting after connectionClosedOnError");e2.printStackTrace();}
            try {
                xmppTcpConnection.connect();
                xmppTcpConnection.login(mUsername, mPassword);
                Log.d(TAG,"XMPP Imp: Reconnected after connectionClosedOnError:, isConnected "+ Boolean.toString(xmppTcpConnection.isConnected()) + " , " + "isAuthenticated: " + Boolean.toString(xmppTcpConnection.isAuthenticated()));
            } catch (IOException | SmackException | XMPPException | InterruptedException e2) {
                Log.d(TAG,"Something went wrong while reconnecting after connectionClosedOnError");
                e2.printStackTrace();
            }
    }
}
