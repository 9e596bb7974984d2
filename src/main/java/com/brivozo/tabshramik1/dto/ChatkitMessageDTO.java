/*
 * Adapts one chat message to ChatKit's IMessage interface so the library can list it with its
 * author and time.
 */
package com.brivozo.tabshramik1.dto;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.Date;

public class ChatkitMessageDTO implements IMessage {
    String messageId;
    String text;
    ChatkitAuthorDTO chatAuthor;
    Date createdAt;

    /**
     * Converts the int id to the string ChatKit expects and the millisecond timestamp to a Date
     * once, here; e.g. id 42 becomes "42".
     */
    public ChatkitMessageDTO(int messageId, String text, ChatkitAuthorDTO chatAuthor, long timestamp) {
        this.messageId = Integer.toString(messageId);
        this.text = text;
        this.chatAuthor = chatAuthor;
        this.createdAt = new Date(timestamp);
    }

    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public ChatkitAuthorDTO getUser() {
        return chatAuthor;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }
}
