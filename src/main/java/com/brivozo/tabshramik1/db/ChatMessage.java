package com.brivozo.tabshramik1.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message with another user. sending is true for a message this user sent; seen is
 * false for a received message that has not been shown yet.
 */
@Entity(tableName = "chat_message")
public class ChatMessage {
    @PrimaryKey(autoGenerate = true)
    private int messageId;
    private boolean sending;
    private String otherMobileNumber;
    private String message;
    private long timestamp;
    private boolean seen;

    public ChatMessage(boolean sending, String otherMobileNumber, String message, long timestamp, boolean seen) {
        this.sending = sending;
        this.otherMobileNumber = otherMobileNumber;
        this.message = message;
        this.timestamp = timestamp;
        this.seen = seen;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public boolean isSending() {
        return sending;
    }

    public String getOtherMobileNumber() {
        return otherMobileNumber;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSeen() {
        return seen;
    }
}
