package com.brivozo.tabshramik1.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.brivozo.tabshramik1.db.ChatMessageRepository;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.android.AndroidSmackInitializer;

public class ChatConnectionService extends Service {

    /*Actions for broadcast messages for communication between chatconnectionService (on chatConnection thread)
    * to the main application*/

    public static final String SEND_MESSAGE = "xmpp.sendmessage";
    public static final String NEW_MESSAGE = "xmpp.newmessage";
    /*Broadcasted when a user successfully logs in. used to tell the UI that XMPP is now authenticated */
    public static final String UI_AUTHENTICATED = "xmpp.uiauthenticated";
    public static final String USER_LOGIN = "xmpp.userlogin";

    private static final String TAG = "ChatConnectionService";
    ChatMessageRepository chatMessageRepository;
    public static ChatConnection.LoggedInState sLoggedInState;//Global entity denoting
    // if the user is logged in or not
    public static ChatConnection.ConnectionState sConnectionState;

    public static final String BUNDLE_FROM_JID = "b_from";
    public static final String BUNDLE_MESSAGE_BODY = "b_body";
    public static final String BUNDLE_TO = "b_to";
    public static final String MESSAGE_ID = "messageId";

    public static ChatConnection.ConnectionState getState(){
        // track connection states:
        // Not Connected, Connecting, Connected,...
        if(sConnectionState == null)
            return ChatConnection.ConnectionState.DISCONNECTED;
        else
            return sConnectionState;
    }
    public static ChatConnection.LoggedInState getLoggedInState(){
        if(sLoggedInState == null)
            return ChatConnection.LoggedInState.LOGGED_OUT;
        else
            return sLoggedInState;
    }


    // this service has to be running in a different thread as the Main UI thread,
    // to prevent application from hanging.
    private Thread mThread; //The thread in which chatConnectionService runs
    private Handler mTHandler;  // seems like a handler has to be attached with a particular thread
    // and if messages are sent using this handler it gets sent to the correct looper as well

    // actual chat connection
    private ChatConnection chatConnection;

    public ChatConnectionService() {
        // default constructor
    }

    @Override
    public void onCreate(){
        super.onCreate();
        AndroidSmackInitializer.initialize(this);
        chatMessageRepository = new ChatMessageRepository(this);
        Log.d(TAG, "onCreate()");
    }


    private void initConnection() {
        Log.d(TAG, "initConnection()");
        if (chatConnection == null)
            chatConnection = new ChatConnection(this, chatMessageRepository, mTHandler);
        try {
            chatConnection.establishConnection();
        } catch (IOException | SmackException | XMPPException e) {
            Log.d(TAG,"Something went wrong while connecting ,make sure the credentials are right and try again");
            e.printStackTrace();
        }
    }

    private boolean mActive;//Stores whether or not the thread is active.

    public void start(){

        Log.d(TAG, " Service Start() function called.");
        if (!mActive) {
            mActive = true;
            if (mThread == null || !mThread.isAlive()) {
                mThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        Looper.prepare();
                        mTHandler = new Handler();
                        initConnection();
                        Looper.loop();
                    }

                });
                mThread.start();
            }
        }

    }

    public void stop(){
        Log.d(TAG, "stop()");
        mActive = false;
        if (mTHandler != null) {
            mTHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(chatConnection != null)
                        chatConnection.tearDown();
                    // Ends the thread; start() makes a new one when the service starts again.
                    Looper.myLooper().quit();
                }
            });
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        start();
        return Service.START_STICKY;
    }


    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
        stop();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
