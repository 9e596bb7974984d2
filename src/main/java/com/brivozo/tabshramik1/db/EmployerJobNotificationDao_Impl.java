/*
 * Implements EmployerJobNotificationDao on a RoomDatabase. The constructor builds one adapter for
 * each kind of write (insert-or-replace, delete by key, update by key) and a shared statement that
 * deletes every row. Each holds its SQL and the way an EmployerJobNotification's fields fill its
 * placeholders. Every write method runs between beginTransaction and endTransaction, so an
 * exception leaves nothing committed. The single-row lookup queries once and maps the cursor
 * straight away. The two list methods hand a Callable to the invalidation tracker, which runs it
 * again whenever employer_job_notification changes and publishes the result through LiveData.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerJobNotificationDao_Impl implements EmployerJobNotificationDao {
  // The one database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmployerJobNotification> __insertionAdapterOfEmployerJobNotification;

  private final EntityDeletionOrUpdateAdapter<EmployerJobNotification> __deletionAdapterOfEmployerJobNotification;

  private final EntityDeletionOrUpdateAdapter<EmployerJobNotification> __updateAdapterOfEmployerJobNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  public EmployerJobNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds placeholders 1 to 3 in the INSERT's column order, and any null field becomes SQL NULL.
    // jobAppId is the primary key, so OR REPLACE makes a second insert with the same jobAppId
    // overwrite the first row.
    this.__insertionAdapterOfEmployerJobNotification = new EntityInsertionAdapter<EmployerJobNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `employer_job_notification` (`jobId`,`state`,`jobAppId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployerJobNotification value) {
        if (value.jobId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobId);
        }
        if (value.state == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.state);
        }
        if (value.jobAppId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.jobAppId);
        }
      }
    };
    // Matches on jobAppId alone, so the jobId and state of the object passed in do not affect
    // which row is deleted.
    this.__deletionAdapterOfEmployerJobNotification = new EntityDeletionOrUpdateAdapter<EmployerJobNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `employer_job_notification` WHERE `jobAppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployerJobNotification value) {
        if (value.jobAppId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobAppId);
        }
      }
    };
    // Placeholder 4 is the WHERE key and placeholder 3 writes the same value back, so update never
    // changes a row's key. For example, {jobId "j", state "s", jobAppId "a"} binds "j", "s", "a",
    // "a". OR ABORT fails the statement on a constraint violation.
    this.__updateAdapterOfEmployerJobNotification = new EntityDeletionOrUpdateAdapter<EmployerJobNotification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `employer_job_notification` SET `jobId` = ?,`state` = ?,`jobAppId` = ? WHERE `jobAppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmployerJobNotification value) {
        if (value.jobId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobId);
        }
        if (value.state == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.state);
        }
        if (value.jobAppId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.jobAppId);
        }
        if (value.jobAppId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.jobAppId);
        }
      }
    };
    // A compiled statement that is reused: deleteAllNotifications borrows it with acquire and
    // gives it back with release, so repeated calls do not prepare the SQL again.
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from employer_job_notification";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EmployerJobNotification employerJobNotification) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployerJobNotification.insert(employerJobNotification);
      // endTransaction commits only if this line has run. If insert throws, this line is skipped
      // and the insert rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotifications(final EmployerJobNotification... jobNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each element in turn inside this one transaction, so all of the
      // deletes commit together or none does. An empty array commits nothing.
      __deletionAdapterOfEmployerJobNotification.handleMultiple(jobNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotification(final EmployerJobNotification jobNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEmployerJobNotification.handle(jobNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final EmployerJobNotification employerJobNotification) {
    __db.assertNotSuspendingTransaction();
    // handle returns the number of rows changed, 0 when the key is absent, and _total adds it up.
    // The return inside try still runs endTransaction in finally before the caller gets the count.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfEmployerJobNotification.handle(employerJobNotification);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
    __db.beginTransaction();
    try {
      // Runs the delete-all statement. The finally block ends the transaction and gives the
      // statement back even when this throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotifications.release(_stmt);
    }
  }

  @Override
  public EmployerJobNotification getNotification(final String jobAppId) {
    final String _sql = "select * from employer_job_notification where jobAppId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room numbers placeholders from 1. A null jobAppId binds NULL, and because "= NULL" is never
    // true in SQL, the method then returns null.
    int _argIndex = 1;
    if (jobAppId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobAppId);
    }
    __db.assertNotSuspendingTransaction();
    // Queries on the calling thread, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
      final EmployerJobNotification _result;
      // Only the first row is read. jobAppId is the primary key, so at most one row can match; an
      // empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new EmployerJobNotification();
        _result.jobId = _cursor.getString(_cursorIndexOfJobId);
        _result.state = _cursor.getString(_cursorIndexOfState);
        _result.jobAppId = _cursor.getString(_cursorIndexOfJobAppId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is closed and the query object goes back to Room's pool
      // even after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EmployerJobNotification>> getAllJobNotifications() {
    final String _sql = "select * from employer_job_notification";
    // Built once and reused by each later run of the Callable below, which is why it is released
    // in finalize and not after a query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on Room's query executor when the LiveData becomes active, and again after
    // each change to the listed table. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"employer_job_notification"}, false, new Callable<List<EmployerJobNotification>>() {
      @Override
      public List<EmployerJobNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
          // Sized to the row count up front; an empty table gives an empty list, not null.
          final List<EmployerJobNotification> _result = new ArrayList<EmployerJobNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployerJobNotification _item;
            _item = new EmployerJobNotification();
            _item.jobId = _cursor.getString(_cursorIndexOfJobId);
            _item.state = _cursor.getString(_cursorIndexOfState);
            _item.jobAppId = _cursor.getString(_cursorIndexOfJobAppId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<EmployerJobNotification>> getJobNotifications(final String jobId) {
    final String _sql = "select * from employer_job_notification where jobId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null jobId binds NULL, which matches no row, so the LiveData emits an empty list.
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"employer_job_notification"}, false, new Callable<List<EmployerJobNotification>>() {
      @Override
      public List<EmployerJobNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
          final List<EmployerJobNotification> _result = new ArrayList<EmployerJobNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmployerJobNotification _item;
            _item = new EmployerJobNotification();
            _item.jobId = _cursor.getString(_cursorIndexOfJobId);
            _item.state = _cursor.getString(_cursorIndexOfState);
            _item.jobAppId = _cursor.getString(_cursorIndexOfJobAppId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
