/*
 * Implements JobApplicationDao on a RoomDatabase: the constructor builds an insert adapter for
 * each table written, a delete-by-key adapter and a reusable delete-all statement, and each write
 * method wraps its adapter call in a transaction that commits only if no exception escapes. Reads
 * come in two forms: getJobApplication runs once on the calling thread, while the list methods
 * return LiveData whose query reruns whenever the invalidation tracker reports a change to the
 * observed tables. getMyJobs walks its cursor twice, first collecting application ids, then
 * attaching the skills fetched for those ids by batched IN queries.
 */
package com.brivozo.tabshramik1.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivozo.tabshramik1.db.entity.JAppSkill;
import com.brivozo.tabshramik1.db.entity.Skill;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JobApplicationDao_Impl implements JobApplicationDao {
  // Every adapter, statement and query in this class runs against this one database.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row with an existing jobAppId is deleted and replaced by the new
  // values rather than raising a conflict.
  private final EntityInsertionAdapter<JobApplication> __insertionAdapterOfJobApplication;

  // Writes into the skill table, not JAppSkill; only insertJobAppWithSkills uses it.
  private final EntityInsertionAdapter<Skill> __insertionAdapterOfSkill;

  // Deletes match on the primary key alone, so only the id of the passed object matters.
  private final EntityDeletionOrUpdateAdapter<JobApplication> __deletionAdapterOfJobApplication;

  // Holds one compiled statement that deleteAll acquires and releases on each call instead of
  // recompiling it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JobApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobApplication = new EntityInsertionAdapter<JobApplication>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 15 used in bind below; the two must
        // change together.
        return "INSERT OR REPLACE INTO `JobApplication` (`jobAppId`,`name`,`jobId`,`description`,`location`,`rate`,`state`,`modifiedDate`,`startDate`,`distance`,`empMobileNumber`,`empProfileURL`,`empName`,`appliedTimeStamp`,`finalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobApplication value) {
        // Null strings are bound as SQL NULL; for the id this makes the insert fail, since
        // jobAppId is NOT NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJobId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRate());
        }
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getState());
        }
        // Primitive fields cannot be null, so they are bound without a null check.
        stmt.bindLong(8, value.modifiedDate);
        stmt.bindLong(9, value.startDate);
        // The float is widened to double because SQLite stores it as REAL.
        stmt.bindDouble(10, value.getDistance());
        if (value.empMobileNumber == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.empMobileNumber);
        }
        if (value.getEmpProfileURL() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmpProfileURL());
        }
        if (value.getEmpName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmpName());
        }
        stmt.bindLong(14, value.appliedTimeStamp);
        if (value.finalState == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.finalState);
        }
      }
    };
    this.__insertionAdapterOfSkill = new EntityInsertionAdapter<Skill>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `skill` (`id`,`categoryId`,`name`,`experience`,`selected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skill value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getExperience());
        final int _tmp;
        // SQLite has no boolean type, so selected is stored as 1 for true and 0 for false.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfJobApplication = new EntityDeletionOrUpdateAdapter<JobApplication>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `JobApplication` WHERE `jobAppId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobApplication value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; SQLite table names ignore case, so this
        // targets JobApplication.
        final String _query = "delete from jobapplication";
        return _query;
      }
    };
  }

  @Override
  public void insert(final JobApplication jobApplication) {
    // Room rejects this call from inside a suspending transaction, and beginTransaction also
    // refuses the main thread unless the builder allowed it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobApplication.insert(jobApplication);
      // Marking success before endTransaction is what commits; if insert throws, the finally block
      // ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertJobAppWithSkills(final JobApplication jobApplication, final List<Skill> skills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobApplication.insert(jobApplication);
      // Both writes share one transaction, so the skills are stored together with the application
      // or not at all.
      __insertionAdapterOfSkill.insert(skills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertJobApps(final JobApplication... jobApplications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in order; two elements with the same id leave only the later one
      // in the table.
      __insertionAdapterOfJobApplication.insert(jobApplications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JobApplication jobApplication) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row with no matching jobAppId simply deletes nothing; no error is raised.
      __deletionAdapterOfJobApplication.handle(jobApplication);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and returned in the finally block so it
    // is free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<JobApplication>> getAllJobApplications() {
    // The LiveData reruns this query each time the JobApplication table is invalidated and emits
    // rows ordered by applied time, oldest first.
    return __jobApplicationsLiveData("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC");
  }

  @Override
  public LiveData<List<JobApplication>> getSearchedJobs() {
    // Runs the same unfiltered query as getAllJobApplications, so it emits every row.
    return __jobApplicationsLiveData("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC");
  }

  @Override
  public LiveData<List<JobApplication>> getAcceptableJobs() {
    // Also the same unfiltered query, emitting every row in applied-time order.
    return __jobApplicationsLiveData("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC");
  }

  @Override
  public LiveData<List<JobApplication>> getFulfilledAndOngoingJobs() {
    // Only rows whose finalState is the text 3 are emitted; rows with NULL or any other value are
    // left out.
    return __jobApplicationsLiveData("SELECT * FROM JobApplication WHERE finalState='3' ORDER BY appliedTimeStamp ASC");
  }

  // Shared by the four list methods; the SQL takes no arguments, so the statement is acquired with
  // zero bind slots.
  private LiveData<List<JobApplication>> __jobApplicationsLiveData(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to JobApplication trigger a rerun, and false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JobApplication"}, false, new Callable<List<JobApplication>>() {
      @Override
      public List<JobApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count to avoid regrowing while rows are added.
          final List<JobApplication> _result = new ArrayList<JobApplication>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comBrivozoTabshramik1DbJobApplication(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays in use for as long as the LiveData can rerun, so it is released only
        // when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<JobApplicationWithSkill>> getMyJobs() {
    final String _sql = "SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing JAppSkill as well means a skill change also refreshes the list; true runs the
    // callable in a transaction so both reads see the same data.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JAppSkill","JobApplication"}, true, new Callable<List<JobApplicationWithSkill>>() {
      @Override
      public List<JobApplicationWithSkill> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
            // First pass: each distinct jobAppId becomes a key with an empty list, which the skill
            // query then fills in place.
            final ArrayMap<String, ArrayList<JAppSkill>> _collectionSkills = new ArrayMap<String, ArrayList<JAppSkill>>();
            while (_cursor.moveToNext()) {
              // Rows with a NULL id get no key and later receive an empty skill list.
              if (!_cursor.isNull(_cursorIndexOfJobAppId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfJobAppId);
                if (_collectionSkills.get(_tmpKey) == null) {
                  _collectionSkills.put(_tmpKey, new ArrayList<JAppSkill>());
                }
              }
            }
            // Rewinds to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipJAppSkillAscomBrivozoTabshramik1DbEntityJAppSkill(_collectionSkills);
            final List<JobApplicationWithSkill> _result = new ArrayList<JobApplicationWithSkill>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              ArrayList<JAppSkill> _tmpSkillsCollection = null;
              if (!_cursor.isNull(_cursorIndexOfJobAppId)) {
                _tmpSkillsCollection = _collectionSkills.get(_cursor.getString(_cursorIndexOfJobAppId));
              }
              // Applications with no skills get an empty list, so skills is never null.
              if (_tmpSkillsCollection == null) {
                _tmpSkillsCollection = new ArrayList<JAppSkill>();
              }
              final JobApplicationWithSkill _item = new JobApplicationWithSkill();
              _item.jobApp = __entityCursorConverter_comBrivozoTabshramik1DbJobApplication(_cursor);
              _item.skills = _tmpSkillsCollection;
              _result.add(_item);
            }
            // The transaction only reads, but marking it successful lets it end without a
            // rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public JobApplication getJobApplication(final String id) {
    // A blocking lookup by primary key on the calling thread, with no LiveData.
    final String _sql = "Select * from JobApplication where jobAppId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and jobAppId = NULL matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final JobApplication _result;
      // Only the first row is read; the primary key allows at most one match, and an empty cursor
      // yields null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comBrivozoTabshramik1DbJobApplication(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it is released right after
      // the cursor closes.
      _statement.release();
    }
  }

  // Column indexes are looked up by name for each row, so the column order of SELECT * does not
  // matter; a missing column throws.
  private JobApplication __entityCursorConverter_comBrivozoTabshramik1DbJobApplication(Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "jobAppId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(cursor, "jobId");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
    final int _cursorIndexOfEmpMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "empMobileNumber");
    final int _cursorIndexOfEmpProfileURL = CursorUtil.getColumnIndexOrThrow(cursor, "empProfileURL");
    final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(cursor, "empName");
    final int _cursorIndexOfAppliedTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "appliedTimeStamp");
    final int _cursorIndexOfFinalState = CursorUtil.getColumnIndexOrThrow(cursor, "finalState");
    // The name goes through the constructor, because that is the only one JobApplication offers;
    // every other column is set afterwards.
    final JobApplication _entity = new JobApplication(cursor.getString(_cursorIndexOfName));
    _entity.setId(cursor.getString(_cursorIndexOfId));
    _entity.setJobId(cursor.getString(_cursorIndexOfJobId));
    _entity.setDescription(cursor.getString(_cursorIndexOfDescription));
    _entity.setLocation(cursor.getString(_cursorIndexOfLocation));
    _entity.setRate(cursor.getString(_cursorIndexOfRate));
    _entity.setState(cursor.getString(_cursorIndexOfState));
    _entity.modifiedDate = cursor.getLong(_cursorIndexOfModifiedDate);
    _entity.startDate = cursor.getLong(_cursorIndexOfStartDate);
    _entity.setDistance(cursor.getFloat(_cursorIndexOfDistance));
    _entity.empMobileNumber = cursor.getString(_cursorIndexOfEmpMobileNumber);
    _entity.setEmpProfileURL(cursor.getString(_cursorIndexOfEmpProfileURL));
    _entity.setEmpName(cursor.getString(_cursorIndexOfEmpName));
    _entity.appliedTimeStamp = cursor.getLong(_cursorIndexOfAppliedTimeStamp);
    _entity.finalState = cursor.getString(_cursorIndexOfFinalState);
    return _entity;
  }

  private void __fetchRelationshipJAppSkillAscomBrivozoTabshramik1DbEntityJAppSkill(
      ArrayMap<String, ArrayList<JAppSkill>> _map) {
    // The keys are the jobAppIds collected from the parent cursor, and each value is the list to
    // fill.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bind parameters per statement, so a larger key set is split into chunks of at
    // most MAX_BIND_PARAMETER_CNT; with a limit of 999 and 2,100 keys, the method recurses on
    // chunks of 999, 999 and 102.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<JAppSkill>> _tmpInnerMap = new ArrayMap<String, ArrayList<JAppSkill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk map holds the same list objects as the caller's map, so rows added during
        // recursion land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipJAppSkillAscomBrivozoTabshramik1DbEntityJAppSkill(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<JAppSkill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, which holds fewer than the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipJAppSkillAscomBrivozoTabshramik1DbEntityJAppSkill(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN clause with one placeholder per key; for 3 keys the SQL ends in IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`jobAppId`,`skillId`,`name`,`expInMonths` FROM `JAppSkill` WHERE `jobAppId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The keys are bound in key-set order; an IN list does not depend on order.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJobAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobAppId");
      final int _cursorIndexOfSkillId = CursorUtil.getColumnIndexOrThrow(_cursor, "skillId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExpInMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "expInMonths");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfJobAppId);
        // The null check skips any row whose jobAppId is not a key of this map.
        final ArrayList<JAppSkill> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final JAppSkill _item_1;
          // The constructor arguments follow the column order id, jobAppId, skillId, name,
          // expInMonths.
          _item_1 = new JAppSkill(_cursor.getInt(_cursorIndexOfId),_tmpKey,_cursor.getInt(_cursorIndexOfSkillId),_cursor.getString(_cursorIndexOfName),_cursor.getInt(_cursorIndexOfExpInMonths));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
