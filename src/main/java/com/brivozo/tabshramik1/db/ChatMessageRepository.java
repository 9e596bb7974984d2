package com.brivozo.tabshramik1.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Chat messages stored on this device. All methods but getUnseenReceivedMessages run on the
 * caller's thread, which must not be the main thread.
 */
public class ChatMessageRepository {
    private ChatMessageDao chatMessageDao;

    public ChatMessageRepository(Context context) {
        chatMessageDao = ShramikDatabase.getInstance(context).chatMessageDao();
    }

    /**
     * Returns the new message's id.
     */
    public long insertChatMessage(ChatMessage chatMessage) {
        return chatMessageDao.insert(chatMessage);
    }

    /**
     * All messages with this number, oldest first.
     */
    public List<ChatMessage> getChatMessages(String otherMobileNumber) {
        return chatMessageDao.getChatMessages(otherMobileNumber);
    }

    public void markMessageAsSeen(int messageId) {
        chatMessageDao.markMessageAsSeen(messageId);
    }

    public LiveData<List<ChatMessage>> getUnseenReceivedMessages() {
        return chatMessageDao.getUnseenReceivedMessages();
    }
}
