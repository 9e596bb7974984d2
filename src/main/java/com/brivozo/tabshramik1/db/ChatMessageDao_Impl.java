/*
 * Runs the chat message queries against a RoomDatabase on the caller's thread. The constructor
 * builds one insert adapter and one shared UPDATE statement, and both are reused for the life of
 * the instance. Each write runs inside its own transaction. The one-off conversation query
 * acquires a pooled RoomSQLiteQuery and releases it once the rows are read. The unseen-messages
 * LiveData keeps its query until the callable is finalized and reruns it whenever chat_message
 * changes. Both reads turn cursor rows into ChatMessage objects through __readChatMessages.
 */
package com.brivozo.tabshramik1.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // A single compiled UPDATE shared by all calls; each acquire in markMessageAsSeen is paired with
  // a release in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfMarkMessageAsSeen;

  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so SQLite assigns the next messageId.
        return "INSERT OR ABORT INTO `chat_message` (`messageId`,`sending`,`otherMobileNumber`,`message`,`timestamp`,`seen`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        stmt.bindLong(1, value.getMessageId());
        final int _tmp;
        // Booleans are stored as integers: a sent message binds column 2 as 1 and a received one
        // as 0.
        _tmp = value.isSending() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null number or text is bound as SQL NULL rather than as a string.
        if (value.getOtherMobileNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOtherMobileNumber());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        stmt.bindLong(5, value.getTimestamp());
        final int _tmp_1;
        _tmp_1 = value.isSeen() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfMarkMessageAsSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_message SET seen = 1 WHERE messageId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which is the messageId. Under INSERT OR ABORT a clashing
      // messageId throws; the finally then ends the transaction without success, so nothing is
      // written.
      long _result = __insertionAdapterOfChatMessage.insertAndReturnId(chatMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markMessageAsSeen(final int messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessageAsSeen.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageId);
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored; an unknown id simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next caller can reuse
      // it.
      __preparedStmtOfMarkMessageAsSeen.release(_stmt);
    }
  }

  @Override
  public List<ChatMessage> getChatMessages(final String otherMobileNumber) {
    final String _sql = "SELECT * FROM chat_message WHERE otherMobileNumber = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds NULL, and "= NULL" is never true in SQL, so the result is an empty list.
    if (otherMobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherMobileNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readChatMessages(_cursor);
    } finally {
      _cursor.close();
      // Returns the query object to the shared pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ChatMessage>> getUnseenReceivedMessages() {
    final String _sql = "SELECT * FROM chat_message WHERE sending = 0 AND seen = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable again after each committed change to chat_message. Inserting a
    // received message, or marking one seen, therefore delivers a fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_message"}, false, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readChatMessages(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is bound again on every rerun, so it is released only when the callable itself
        // is collected.
        _statement.release();
      }
    });
  }

  private List<ChatMessage> __readChatMessages(final Cursor _cursor) {
    // Columns are found by name, so their order in the table does not matter; a missing column
    // throws.
    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
    final int _cursorIndexOfSending = CursorUtil.getColumnIndexOrThrow(_cursor, "sending");
    final int _cursorIndexOfOtherMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "otherMobileNumber");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final ChatMessage _item;
      final boolean _tmpSending;
      // Any nonzero integer reads back as true.
      _tmpSending = _cursor.getInt(_cursorIndexOfSending) != 0;
      final String _tmpOtherMobileNumber;
      _tmpOtherMobileNumber = _cursor.getString(_cursorIndexOfOtherMobileNumber);
      final String _tmpMessage;
      _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
      final long _tmpTimestamp;
      _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      final boolean _tmpSeen;
      _tmpSeen = _cursor.getInt(_cursorIndexOfSeen) != 0;
      // The constructor takes every column except the id, which is set afterwards through its
      // setter.
      _item = new ChatMessage(_tmpSending,_tmpOtherMobileNumber,_tmpMessage,_tmpTimestamp,_tmpSeen);
      _item.setMessageId(_cursor.getInt(_cursorIndexOfMessageId));
      _result.add(_item);
    }
    return _result;
  }
}
