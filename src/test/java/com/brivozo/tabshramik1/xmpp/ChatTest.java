package com.brivozo.tabshramik1.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivozo.tabshramik1.AppTestSupport;
import com.brivozo.tabshramik1.EmpJobAppChatActivity;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.WorkerJobAppDetailActivity;
import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.service.ChatMessageService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.Preference;
import com.stfalcon.chatkit.messages.MessageInput;

import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;
import stubs.server.XmppAccounts;

/**
 * Chat (J23) through prosody (stubs/prosody/start.sh must have started it on localhost:5222) and
 * the REST server stand-in: the app logs in, its ChatConnectionService connects, a message typed
 * in a chat screen reaches the other side (a plain Smack client), and its reply shows on the
 * screen and is saved in the chat table.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();
    private ServiceController<ChatConnectionService> service;
    private XMPPTCPConnection other;

    @BeforeClass
    public static void startServer() throws Exception {
        try (Socket ignored = new Socket("localhost", 5222)) {
            // prosody is up
        } catch (IOException e) {
            throw new AssertionError("prosody is not running on localhost:5222: start it with stubs/prosody/start.sh", e);
        }
        String local = System.getProperty("shramik.server");
        server = StubServer.start(local == null ? 0 : Integer.parseInt(local.substring(local.indexOf(':') + 1)));
        // prosody's virtual host is localhost, so the setting's host (the XMPP domain) must be too.
        System.setProperty("shramik.server", "localhost:" + server.port());
        assertEquals("XMPP domain (Preference was loaded before the setting)", "localhost", Preference.XMPP_DOMAIN);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        if (other != null) other.disconnect();
        if (service != null) service.destroy();
    }

    /** A new worker: the app starts the chat service, then the user logs in. */
    @Test
    public void workerChatsWithEmployer() throws Exception {
        String worker = newMobile();
        String employer = "91" + newMobile();
        service = Robolectric.buildService(ChatConnectionService.class).create().startCommand(0, 1);
        awaitReceiver(ChatConnectionService.USER_LOGIN);
        // A message sent before the chat account is known goes nowhere, and the chat still starts.
        app.sendBroadcast(new Intent(ChatConnectionService.SEND_MESSAGE).setPackage(app.getPackageName())
                .putExtra(ChatConnectionService.BUNDLE_MESSAGE_BODY, "Hello?").putExtra(ChatConnectionService.BUNDLE_TO, employer));
        logIn(worker);
        connectOther(employer);

        JobApplication jobApp = new JobApplication("Painter");
        jobApp.setEmpMobileNumber(employer);
        Activity screen = Robolectric.buildActivity(WorkerJobAppDetailActivity.class,
                new Intent(app, WorkerJobAppDetailActivity.class).putExtra("jobapp", jobApp)).setup().get();
        chatRoundTrip(screen, "91" + worker, employer);
    }

    /** An employer already logged in when the app starts the chat service. */
    @Test
    public void employerChatsWithApplicant() throws Exception {
        String employer = newMobile();
        String applicant = "91" + newMobile();
        logIn(employer);
        service = Robolectric.buildService(ChatConnectionService.class).create().startCommand(0, 1);
        awaitReceiver(ChatConnectionService.SEND_MESSAGE);
        connectOther(applicant);

        EmpApplicant empApplicant = new EmpApplicant();
        empApplicant.name = "Ravi";
        empApplicant.jobId = "1";
        empApplicant.mobileNumber = applicant;
        ActivityController<EmpJobAppChatActivity> screen = Robolectric.buildActivity(EmpJobAppChatActivity.class,
                new Intent(app, EmpJobAppChatActivity.class).putExtra("jobapp", empApplicant)).setup();
        // Away and back again (the view stays): replies still show, and leaving again is fine.
        screen.pause().stop().restart().start().resume();
        chatRoundTrip(screen.get(), "91" + employer, applicant);
        screen.pause().stop();
    }

    /** Sends from the screen's MessageInput, replies from the other side, checks screen and chat table. */
    private void chatRoundTrip(Activity screen, String self, String otherMobile) throws Exception {
        MessageInput input = screen.findViewById(R.id.chatkit_input);
        ((EditText) input.getChildAt(0)).setText("Is the job still open?");
        input.getChildAt(1).performClick();

        Message got = received.poll(30, TimeUnit.SECONDS);
        assertNotNull("the message did not reach " + otherMobile, got);
        assertEquals("Is the job still open?", got.getBody());
        assertEquals(self + "@localhost", got.getFrom().asBareJid().toString());

        ChatManager.getInstanceFor(other).chatWith(JidCreate.entityBareFrom(self + "@localhost")).send("Yes, come tomorrow");
        awaitText(screen, "Yes, come tomorrow");
        assertTrue("the message was sent more than once", received.isEmpty());

        List<ChatMessage> saved = new ChatMessageService(app).getMesssages(otherMobile).get(10, TimeUnit.SECONDS).getPayload();
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).isSending());
        assertEquals("Is the job still open?", saved.get(0).getMessage());
        assertFalse(saved.get(1).isSending());
        assertEquals("Yes, come tomorrow", saved.get(1).getMessage());
    }

    /** Logs in as OtpActivity does, with the OTP the server stand-in sent; that opens the chat account. */
    private void logIn(String mobile) throws Exception {
        ShramikJobService jobService = new ShramikJobService(app);
        assertTrue(jobService.generateOTP(mobile).get(60, TimeUnit.SECONDS).isSuccessful());
        String otp = server.state().lastOtp(Long.parseLong("91" + mobile));
        assertTrue(jobService.login(mobile, otp).get(60, TimeUnit.SECONDS).isSuccessful());
    }

    /** The other side: a plain XMPP client on its own account, collecting what it receives. */
    private void connectOther(String jid) throws Exception {
        XmppAccounts.register(jid, "secret");
        other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(Preference.XMPP_DOMAIN)
                .setHostAddress(InetAddress.getByName(Preference.XMPP_SERVER_URL))
                .setPort(Preference.XMPP_SERVER_PORT)
                .build());
        other.connect().login(jid, "secret");
        ChatManager.getInstanceFor(other).addIncomingListener((from, message, chat) -> received.add(message));
    }

    private void awaitReceiver(String action) throws InterruptedException {
        for (int i = 0; i < 100 && !shadowOf(app).hasReceiverForIntent(new Intent(action)); i++) {
            Thread.sleep(100);
        }
        assertTrue("ChatConnection registered no receiver for " + action, shadowOf(app).hasReceiverForIntent(new Intent(action)));
    }

    private void awaitText(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (AppTestSupport.hasText(screen.getWindow().getDecorView(), text)) return;
            Thread.sleep(100);
        }
        fail("the chat screen does not show \"" + text + "\"");
    }

    private static String newMobile() {
        return String.format("9%09d", new Random().nextInt(1_000_000_000));
    }
}
