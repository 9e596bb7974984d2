/*
 * Writes and watches the education and sub_education tables for a RoomDatabase. Two insertion
 * adapters are built in the constructor and reused for every batch. Each insert call writes its
 * whole array inside a single transaction. Each read returns LiveData that Room recomputes after
 * any change to its one table. Each read keeps its query until the callable is finalized.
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

import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.SubEducation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EducationDao_Impl implements EducationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Education> __insertionAdapterOfEducation;

  private final EntityInsertionAdapter<SubEducation> __insertionAdapterOfSubEducation;

  public EducationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEducation = new EntityInsertionAdapter<Education>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row with the same id before inserting. For example, inserting id 3
        // with a null hierarchy over an existing id 3 leaves one row whose hierarchy is NULL.
        return "INSERT OR REPLACE INTO `education` (`id`,`name`,`hierarchy`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Education value) {
        // The id is bound as given, with no nullif, so an id of 0 is stored as key 0 rather than
        // being assigned by SQLite.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The nullable Integer hierarchy is stored as NULL when absent and read back as null at
        // the isNull check below.
        if (value.getHierarchy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getHierarchy());
        }
      }
    };
    this.__insertionAdapterOfSubEducation = new EntityInsertionAdapter<SubEducation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sub_education` (`id`,`name`,`createdBy`,`edu_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubEducation value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // createdBy and edu_id are primitive ints and are always bound as numbers.
        stmt.bindLong(3, value.getCreatedBy());
        stmt.bindLong(4, value.getEdu_id());
      }
    };
  }

  @Override
  public void insertEducations(final Education... educations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element of the array is inserted in turn. If any element fails, the transaction ends
      // without success and none of the batch is kept. An empty array changes no rows.
      __insertionAdapterOfEducation.insert(educations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubEducations(final SubEducation... subEducations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubEducation.insert(subEducations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Education>> getEducations() {
    final String _sql = "SELECT * FROM education";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get a fresh list after each committed change to education, including a REPLACE
    // insert.
    return __db.getInvalidationTracker().createLiveData(new String[]{"education"}, false, new Callable<List<Education>>() {
      @Override
      public List<Education> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHierarchy = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchy");
          final List<Education> _result = new ArrayList<Education>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Education _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpHierarchy;
            // getInt would read NULL as 0, so the isNull check is what keeps an absent hierarchy
            // distinct from a hierarchy of 0.
            if (_cursor.isNull(_cursorIndexOfHierarchy)) {
              _tmpHierarchy = null;
            } else {
              _tmpHierarchy = _cursor.getInt(_cursorIndexOfHierarchy);
            }
            _item = new Education(_tmpId,_tmpName,_tmpHierarchy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is reused on every rerun and released only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SubEducation>> getSubEducations() {
    final String _sql = "SELECT * FROM sub_education";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query watches only sub_education, so changes to education alone do not rerun it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sub_education"}, false, new Callable<List<SubEducation>>() {
      @Override
      public List<SubEducation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfEduId = CursorUtil.getColumnIndexOrThrow(_cursor, "edu_id");
          final List<SubEducation> _result = new ArrayList<SubEducation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubEducation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
            // edu_id is not a constructor argument, so it is set after construction; the
            // constructor takes id, name and createdBy.
            _item = new SubEducation(_tmpId,_tmpName,_tmpCreatedBy);
            _item.setEdu_id(_cursor.getInt(_cursorIndexOfEduId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the education query, the release waits for the callable to be finalized.
        _statement.release();
      }
    });
  }
}
