/*
 * Checks how chat messages are stored and read back, with the database cleared before the test.
 * Received messages are inserted through ChatMessageRepository off the main thread, and a sent one
 * through ChatMessageService. Reads go through the service's per-number chat query and through
 * JobApplicantsViewModel's LiveData of unseen received messages. Opening one number's chat with
 * getMesssages marks its messages seen, which then shrinks the unseen list.
 */
package com.brivozo.tabshramik1.db;

import static com.brivozo.tabshramik1.AppTestSupport.await;
import static com.brivozo.tabshramik1.AppTestSupport.clearDatabase;
import static com.brivozo.tabshramik1.AppTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ChatMessageService;
import com.brivozo.tabshramik1.viewmodel.JobApplicantsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Chat messages: received ones stored as ChatConnection does, sent ones through
 * ChatMessageService, read back oldest first and marked seen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesDbTest {
    /**
     * Two numbers, so the test can check that one chat's reads and seen marks leave the other's
     * messages alone.
     */
    private static final String WORKER = "919800000002";
    private static final String OTHER = "919800000003";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        clearDatabase();
    }

    @Test
    public void chatIsReadOldestFirstAndOpeningItMarksItSeen() throws Exception {
        ChatMessageRepository repository = new ChatMessageRepository(app);
        ChatMessageService service = new ChatMessageService(app);
        // Received messages, stored the way ChatConnection stores them; the id is what it broadcasts.
        long lateId = offMain(() -> repository.insertChatMessage(new ChatMessage(false, WORKER, "third", 3000L, false)));
        offMain(() -> repository.insertChatMessage(new ChatMessage(false, WORKER, "first", 1000L, false)));
        long otherId = offMain(() -> repository.insertChatMessage(new ChatMessage(false, OTHER, "elsewhere", 2500L, false)));
        // The sent message is flagged as sending and is not one of the received messages, so it
        // must not appear in the unseen list.
        service.insertChatMessage(new ChatMessage(true, WORKER, "second", 2000L, true)).get(10, TimeUnit.SECONDS);

        JobApplicantsViewModel viewModel = new JobApplicantsViewModel(app);
        // Sorted because the unseen list's order is not checked here, only which messages it
        // holds.
        assertEquals(Arrays.asList("elsewhere", "first", "third"),
                sorted(texts(await(viewModel.getUnseenReceivedMessages(), l -> l.size() == 3))));

        Result<List<ChatMessage>> opened = service.getMesssages(WORKER).get(10, TimeUnit.SECONDS);
        List<ChatMessage> chat = opened.getPayload();
        assertEquals(Arrays.asList("first", "second", "third"), texts(chat));
        assertTrue(chat.get(1).isSending());
        assertEquals(lateId, chat.get(2).getMessageId());
        assertEquals(3000L, chat.get(2).getTimestamp());
        assertEquals(WORKER, chat.get(0).getOtherMobileNumber());

        // After WORKER's chat is opened, only OTHER's message is still unseen.
        assertEquals(Arrays.asList("elsewhere"),
                texts(await(viewModel.getUnseenReceivedMessages(), l -> l.size() == 1)));
        service.markMessageAsSeen((int) otherId).get(10, TimeUnit.SECONDS);
        await(viewModel.getUnseenReceivedMessages(), List::isEmpty);
    }

    private static List<String> sorted(List<String> texts) {
        // A null comparator sorts the list in place by natural String order.
        texts.sort(null);
        return texts;
    }

    private static List<String> texts(List<ChatMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (ChatMessage message : messages) {
            texts.add(message.getMessage());
        }
        return texts;
    }
}
