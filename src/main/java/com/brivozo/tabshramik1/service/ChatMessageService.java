/*
 * Runs local chat-message storage calls on a cached thread pool and hands callers Futures instead
 * of blocking them on the database. Reading a chat's messages also marks each returned message as
 * seen, one repository call per message, inside the same background task.
 */
package com.brivozo.tabshramik1.service;

import android.content.Context;

import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.ChatMessageRepository;
import com.brivozo.tabshramik1.network.Result;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ChatMessageService {
  private Context context;
  private ExecutorService executorService;
  private ChatMessageRepository chatMesgRepo;

  public ChatMessageService(Context context) {
    this.context = context;
    executorService = Executors.newCachedThreadPool();
    this.chatMesgRepo = new ChatMessageRepository(context);
  }
  public Future<Result> insertChatMessage(ChatMessage chatMessage) {

    return executorService.submit(() -> {
      chatMesgRepo.insertChatMessage(chatMessage);
      return Result.success();
    });
  }

  /**
   * Every fetched message is marked seen before the list is returned; an empty list returns
   * success with no updates.
   */
  public Future<Result<List<ChatMessage>>> getMesssages(String openFirebaseChatId) {
    return executorService.submit(() -> {
      List<ChatMessage> messages = chatMesgRepo.getChatMessages(openFirebaseChatId);
      for (ChatMessage msg : messages) {
        chatMesgRepo.markMessageAsSeen(msg.getMessageId());
      }
      return Result.success(messages);
    });
  }

  /**
   * The task is a Runnable, so get() on this Future yields null once the update finishes.
   */
  public Future markMessageAsSeen(int messageId) {
    return executorService.submit(() -> {
      chatMesgRepo.markMessageAsSeen(messageId);
    });
  }
}
