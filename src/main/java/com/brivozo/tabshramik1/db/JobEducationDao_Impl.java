/*
 * Implements the job_education DAO on a RoomDatabase. Both inserts share one insertion adapter
 * whose INSERT OR REPLACE statement is bound field by field from a JobEducation, and each call
 * runs in its own transaction. The read returns LiveData built by the invalidation tracker, so the
 * query runs again whenever job_education changes, and each run maps cursor rows back into
 * JobEducation objects.
 */
package com.brivozo.tabshramik1.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivozo.tabshramik1.db.entity.JobEducation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class JobEducationDao_Impl implements JobEducationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobEducation> __insertionAdapterOfJobEducation;

  public JobEducationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its SQL once and reuses it; bind positions 1 to 4 must follow the
    // column order written in createQuery.
    this.__insertionAdapterOfJobEducation = new EntityInsertionAdapter<JobEducation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `job_education` (`id`,`jobId`,`name`,`hierarchy`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobEducation value) {
        // The id is a primitive and is always bound. Nullable text and Integer fields bind SQL
        // NULL when absent, so a null hierarchy stays NULL instead of becoming 0.
        stmt.bindLong(1, value.getId());
        if (value.getJobId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJobId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getHierarchy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getHierarchy());
        }
      }
    };
  }

  @Override
  public void insertJobEducations(final JobEducation... jobEducations) {
    // Fails fast if called inside a suspending transaction. The explicit transaction makes a
    // multi-row insert all or nothing: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls every row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobEducation.insert(jobEducations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertJobEducation(final JobEducation jobEducation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobEducation.insert(jobEducation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<JobEducation>> getJobEducations() {
    final String _sql = "SELECT * from job_education";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing job_education means any write through the inserts above invalidates this LiveData
    // and reruns call(). The false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"job_education"}, false, new Callable<List<JobEducation>>() {
      @Override
      public List<JobEducation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a missing column throws instead of reading from a
          // wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHierarchy = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchy");
          final List<JobEducation> _result = new ArrayList<JobEducation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JobEducation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpJobId;
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpHierarchy;
            if (_cursor.isNull(_cursorIndexOfHierarchy)) {
              _tmpHierarchy = null;
            } else {
              _tmpHierarchy = _cursor.getInt(_cursorIndexOfHierarchy);
            }
            _item = new JobEducation(_tmpId,_tmpJobId,_tmpName,_tmpHierarchy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement has to outlive a single call because every invalidation reruns it, so it
        // is released only when the callable is finalized.
        _statement.release();
      }
    });
  }
}
