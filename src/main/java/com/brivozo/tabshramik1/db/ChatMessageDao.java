/*
 * Room data access for the chat_message table: it inserts a message, reads one conversation by the
 * other party's number, marks a single message seen, and watches the received messages not yet
 * seen.
 */
package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatMessageDao {

    /**
     * Returns the new message's id.
     */
    @Insert
    long insert(ChatMessage chatMessage);

    /**
     * Oldest message first.
     */
    @Query("SELECT * FROM chat_message WHERE otherMobileNumber = :otherMobileNumber ORDER BY timestamp ASC")
    List<ChatMessage> getChatMessages(String otherMobileNumber);

    /**
     * An id that matches no row updates nothing and raises no error.
     */
    @Query("UPDATE chat_message SET seen = 1 WHERE messageId = :messageId")
    void markMessageAsSeen(int messageId);

    @Query("SELECT * FROM chat_message WHERE sending = 0 AND seen = 0")
    LiveData<List<ChatMessage>> getUnseenReceivedMessages();
}
