/*
 * Implements SkillDao on a RoomDatabase. Insert and update share one binding helper, so both write
 * the same five columns in the same order. Each delete-by-value query reuses one compiled
 * statement, borrowed and returned around each call. Both reads turn rows into Skill objects
 * through one cursor reader. Every write runs in its own transaction.
 */
package com.brivozo.tabshramik1.db.dao;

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

import com.brivozo.tabshramik1.db.entity.Skill;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkillDao_Impl implements SkillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Skill> __insertionAdapterOfSkill;

  private final EntityDeletionOrUpdateAdapter<Skill> __updateAdapterOfSkill;

  // Compiled once and reused; acquire and release must be paired on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSkillsForCategoryId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSkillForId;

  public SkillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkill = new EntityInsertionAdapter<Skill>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `skill` (`id`,`categoryId`,`name`,`experience`,`selected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skill value) {
        __bindSkill(stmt, value);
      }
    };
    this.__updateAdapterOfSkill = new EntityDeletionOrUpdateAdapter<Skill>(__db) {
      @Override
      public String createQuery() {
        // The sixth parameter is the WHERE id. Since it is bound to the same id as the first, an
        // update cannot change a skill's id.
        return "UPDATE OR ABORT `skill` SET `id` = ?,`categoryId` = ?,`name` = ?,`experience` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skill value) {
        __bindSkill(stmt, value);
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSkillsForCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM skill WHERE categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSkillForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM skill WHERE id = ?";
        return _query;
      }
    };
  }

  // Fills parameters 1 to 5 in the column order used by both the insert and the update query.
  // selected is written as 1 or 0.
  private static void __bindSkill(SupportSQLiteStatement stmt, Skill value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getCategoryId());
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    stmt.bindLong(4, value.getExperience());
    final int _tmp;
    _tmp = value.isSelected() ? 1 : 0;
    stmt.bindLong(5, _tmp);
  }

  @Override
  public void insertSkill(final Skill skill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkill.insert(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkill(final Skill skill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is not used, so updating a missing skill does nothing silently.
      __updateAdapterOfSkill.handle(skill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSkillsForCategoryId(final int catId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. The release in finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSkillsForCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, catId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSkillsForCategoryId.release(_stmt);
    }
  }

  @Override
  public void deleteSkillForId(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSkillForId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSkillForId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Skill>> getAllSkills() {
    final String _sql = "SELECT * FROM skill";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the skill table is watched, and the query runs outside a transaction, since a single
    // table is read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"skill"}, false, new Callable<List<Skill>>() {
      @Override
      public List<Skill> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readSkills(_cursor);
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
  public List<Skill> getSkillsForCatId(final int catId) {
    final String _sql = "SELECT * FROM skill WHERE categoryId = ?";
    // The 1 is the number of arguments, matching the single categoryId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readSkills(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads from the cursor's current position to its end, so callers pass a fresh cursor. Columns
  // are looked up by name, so the order of SELECT * does not matter.
  private static List<Skill> __readSkills(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
    final List<Skill> _result = new ArrayList<Skill>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Skill _item;
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final int _tmpCategoryId;
      _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final int _tmpExperience;
      _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
      _item = new Skill(_tmpId,_tmpCategoryId,_tmpName,_tmpExperience);
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfSelected);
      // A stored 0 is false and anything else is true.
      _item.setSelected(_tmp != 0);
      _result.add(_item);
    }
    return _result;
  }
}
