// Stand-in for the chat UI library (com.stfalcon.chatkit), which no registry serves; written from the app's calls.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/** One chat message as MessagesListAdapter shows it. */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
