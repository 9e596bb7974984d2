/*
 * Implements the notification DAO on a RoomDatabase with one prepared object per kind of write:
 * INSERT OR REPLACE insertion, deletion and update keyed on jobAppId, and a shared statement that
 * clears the table. Every write follows the same order: check it is not in a suspending
 * transaction, begin a transaction, run the statement, mark success, and end the transaction in
 * finally so a thrown error rolls back. All three reads use the same row-to-object mapping. Two of
 * them run at once and release their query in finally, while the LiveData read keeps its query for
 * reruns.
 */
package com.brivozo.tabshramik1.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class WorkerJobAppNotificationDao_Impl implements WorkerJobAppNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkerJobAppNotification> __insertionAdapterOfWorkerJobAppNotification;

  private final EntityDeletionOrUpdateAdapter<WorkerJobAppNotification> __deletionAdapterOfWorkerJobAppNotification;

  private final EntityDeletionOrUpdateAdapter<WorkerJobAppNotification> __updateAdapterOfWorkerJobAppNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkerJobAppNotifications;

  public WorkerJobAppNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the column list in the SQL: 1 jobAppId, 2 jobId, 3 state, 4 sentTime.
    this.__insertionAdapterOfWorkerJobAppNotification = new EntityInsertionAdapter<WorkerJobAppNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `worker_jobapp_notification` (`jobAppId`,`jobId`,`state`,`sentTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkerJobAppNotification value) {
        // Null strings bind SQL NULL, and sentTime is a primitive long that is always bound, as 0
        // when never set.
        if (value.jobAppId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobAppId);
        }
        if (value.jobId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobId);
        }
        if (value.state == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.state);
        }
        stmt.bindLong(4, value.sentTime);
      }
    };
    // Deletion binds only the key, so the other fields of the passed object are ignored; a row is
    // removed when its jobAppId matches, whatever its jobId, state or sentTime.
    this.__deletionAdapterOfWorkerJobAppNotification = new EntityDeletionOrUpdateAdapter<WorkerJobAppNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `worker_jobapp_notification` WHERE `jobAppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkerJobAppNotification value) {
        if (value.jobAppId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobAppId);
        }
      }
    };
    this.__updateAdapterOfWorkerJobAppNotification = new EntityDeletionOrUpdateAdapter<WorkerJobAppNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort the statement and throw. The key is bound
        // twice: position 1 sets jobAppId to its own value and position 5 selects the row, so the
        // same jobAppId both finds the row and is written back into it.
        return "UPDATE OR ABORT `worker_jobapp_notification` SET `jobAppId` = ?,`jobId` = ?,`state` = ?,`sentTime` = ? WHERE `jobAppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkerJobAppNotification value) {
        if (value.jobAppId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobAppId);
        }
        if (value.jobId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobId);
        }
        if (value.state == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.state);
        }
        stmt.bindLong(4, value.sentTime);
        if (value.jobAppId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jobAppId);
        }
      }
    };
    // The shared statement gives its one compiled statement to one caller at a time, creates a
    // fresh one when it is busy, and must be handed back with release.
    this.__preparedStmtOfDeleteAllWorkerJobAppNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from worker_jobapp_notification";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WorkerJobAppNotification workerNotification) {
    __db.assertNotSuspendingTransaction();
    // The adapter takes its statement, binds it and executes it; an exception skips
    // setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkerJobAppNotification.insert(workerNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotifications(final WorkerJobAppNotification... workerNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each element inside this one transaction, so
      // either all listed notifications are removed or none are; an empty array deletes nothing.
      __deletionAdapterOfWorkerJobAppNotification.handleMultiple(workerNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotification(final WorkerJobAppNotification workerNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkerJobAppNotification.handle(workerNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final WorkerJobAppNotification workerNotification) {
    // Starts at 0 and adds the rows affected, so the caller gets 0 when no row has this jobAppId
    // and 1 when one does, since the key is unique.
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result += __updateAdapterOfWorkerJobAppNotification.handle(workerNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void deleteAllWorkerJobAppNotifications() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in the same finally that ends it,
    // so it goes back to the shared statement even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkerJobAppNotifications.acquire();
    __db.beginTransaction();
    try {
      // Removes every row because there is no WHERE clause; the row count returned here is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWorkerJobAppNotifications.release(_stmt);
    }
  }

  @Override
  public List<WorkerJobAppNotification> getNotifications(final String jobAppId, final String state) {
    final String _sql = "select * from worker_jobapp_notification where jobAppId = ? and state = ?";
    // Takes a pooled query sized for two arguments, which must be released after use; the finally
    // block releases it right after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and since NULL = NULL is never true in SQL, a null jobAppId
    // or state matches no rows and returns an empty list.
    if (jobAppId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobAppId);
    }
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      // Sizing the list from getCount avoids regrowth; the loop then reads each row using the
      // column indexes found above.
      final List<WorkerJobAppNotification> _result = new ArrayList<WorkerJobAppNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkerJobAppNotification _item;
        _item = new WorkerJobAppNotification();
        _item.jobAppId = _cursor.getString(_cursorIndexOfJobAppId);
        _item.jobId = _cursor.getString(_cursorIndexOfJobId);
        _item.state = _cursor.getString(_cursorIndexOfState);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WorkerJobAppNotification>> getAllJobNotifications() {
    final String _sql = "select * from worker_jobapp_notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing worker_jobapp_notification links refreshes to this table: each insert, update or
    // delete above invalidates it, and the LiveData reruns call() on a background executor while
    // it has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"worker_jobapp_notification"}, false, new Callable<List<WorkerJobAppNotification>>() {
      @Override
      public List<WorkerJobAppNotification> call() throws Exception {
        // No thread or transaction assertion is made here, because the LiveData runs this callable
        // on its own background executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
          final List<WorkerJobAppNotification> _result = new ArrayList<WorkerJobAppNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkerJobAppNotification _item;
            _item = new WorkerJobAppNotification();
            _item.jobAppId = _cursor.getString(_cursorIndexOfJobAppId);
            _item.jobId = _cursor.getString(_cursorIndexOfJobId);
            _item.state = _cursor.getString(_cursorIndexOfState);
            _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the query only on finalize keeps it valid for every rerun of this LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkerJobAppNotification> selectAllJobNotifications() {
    final String _sql = "select * from worker_jobapp_notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData read, this runs at once on the calling thread and returns a snapshot, so
    // later table changes are not reflected in the list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final List<WorkerJobAppNotification> _result = new ArrayList<WorkerJobAppNotification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkerJobAppNotification _item;
        _item = new WorkerJobAppNotification();
        _item.jobAppId = _cursor.getString(_cursorIndexOfJobAppId);
        _item.jobId = _cursor.getString(_cursorIndexOfJobId);
        _item.state = _cursor.getString(_cursorIndexOfState);
        _item.sentTime = _cursor.getLong(_cursorIndexOfSentTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed in finally, so they are reclaimed even when
      // a column lookup throws.
      _statement.release();
    }
  }
}
