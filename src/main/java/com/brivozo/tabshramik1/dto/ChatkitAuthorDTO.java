/*
 * Adapts a chat author's id, name and avatar to the ChatKit IUser interface so the library can
 * show the author. Values are fixed at construction and each getter returns one of them unchanged.
 */
package com.brivozo.tabshramik1.dto;

import com.stfalcon.chatkit.commons.models.IUser;

public class ChatkitAuthorDTO implements IUser {

    String authorId;
    String authorName;
    String authorAvatar;

    public ChatkitAuthorDTO(String authorId, String authorName, String authorAvatar) {
        this.authorId = authorId;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
    }

    @Override
    public String getId() {
        return authorId;
    }

    @Override
    public String getName() {
        return authorName;
    }

    @Override
    public String getAvatar() {
        return authorAvatar;
    }
}
