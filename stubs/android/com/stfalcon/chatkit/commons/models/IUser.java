// Stand-in for the chat UI library (com.stfalcon.chatkit), which no registry serves; written from the app's calls.
package com.stfalcon.chatkit.commons.models;

/** Author of a chat message. */
public interface IUser {
    String getId();

    String getName();

    /** Avatar URL, or null for none. */
    String getAvatar();
}
