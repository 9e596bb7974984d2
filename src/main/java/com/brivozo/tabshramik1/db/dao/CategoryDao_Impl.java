/*
 * Implements CategoryDao on a RoomDatabase. Writes go through prebuilt insert and delete adapters
 * inside a transaction. The observed query first reads every category row, then loads all their
 * skills in one batched IN query keyed by category id, and joins the two by id. The result is a
 * LiveData that runs the query again whenever the category or skill table changes.
 */
package com.brivozo.tabshramik1.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivozo.tabshramik1.db.entity.Category;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.db.entity.Skill;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, name and createdBy in the column order of its SQL; a null name is stored as NULL.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category` (`id`,`name`,`createdBy`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreatedBy());
      }
    };
    // Matches by id alone, so the other fields of the passed category do not affect which row is
    // removed.
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertCategory(final Category category) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCategory(final Category category) {
    __db.assertNotSuspendingTransaction();
    // handle returns the rows removed, so this is 0 when no category has that id and 1 when one
    // does.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction in finally, and because the transaction was
      // marked successful first, the delete is committed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CategoryWithSkills>> getCategoriesWithSkills() {
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched because the result depends on skills as well as categories. The
    // true flag runs the Callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"skill","category"}, true, new Callable<List<CategoryWithSkills>>() {
      @Override
      public List<CategoryWithSkills> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            // First pass: one empty list per distinct category id. The null check keeps a single
            // list if an id appears more than once.
            final LongSparseArray<ArrayList<Skill>> _collectionSkills = new LongSparseArray<ArrayList<Skill>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionSkills.get(_tmpKey) == null) {
                _collectionSkills.put(_tmpKey, new ArrayList<Skill>());
              }
            }
            // Moves the cursor back to before the first row so the second loop sees every row
            // again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The same list objects are then picked up below by id.
            __fetchRelationshipskillAscomBrivozoTabshramik1DbEntitySkill(_collectionSkills);
            final List<CategoryWithSkills> _result = new ArrayList<CategoryWithSkills>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpCreatedBy;
              _tmpCreatedBy = _cursor.getInt(_cursorIndexOfCreatedBy);
              // A category with no skills keeps the empty list from the first pass. The null
              // fallback covers an id missing from the map.
              ArrayList<Skill> _tmpSkillsCollection = _collectionSkills.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpSkillsCollection == null) {
                _tmpSkillsCollection = new ArrayList<Skill>();
              }
              final CategoryWithSkills _item = new CategoryWithSkills();
              _item.category = new Category(_tmpId,_tmpName,_tmpCreatedBy);
              _item.skills = _tmpSkillsCollection;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is reused on every re-run, so it is released only when this Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds every skill whose categoryId is a key of the map to that key's list. It fills the
  // caller's lists and returns nothing.
  private void __fetchRelationshipskillAscomBrivozoTabshramik1DbEntitySkill(
      LongSparseArray<ArrayList<Skill>> _map) {
    // No keys means no query. An empty IN list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters, so larger maps are split. With a limit of 999, 2,100 keys
    // become calls of 999, 999 and 102 keys. The chunks hold the same list objects, so the
    // caller's map is filled.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Skill>> _tmpInnerMap = new LongSparseArray<ArrayList<Skill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once and a fresh chunk is started.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipskillAscomBrivozoTabshramik1DbEntitySkill(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Skill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partly filled chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipskillAscomBrivozoTabshramik1DbEntitySkill(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`categoryId`,`name`,`experience`,`selected` FROM `skill` WHERE `categoryId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; three keys give "(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Statement arguments are numbered from 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      while(_cursor.moveToNext()) {
        // The row is added only if its category is a key of this map.
        final ArrayList<Skill> _tmpRelation = _map.get(_cursor.getLong(_cursorIndexOfCategoryId));
        if (_tmpRelation != null) {
          final Skill _item_1;
          _item_1 = new Skill(_cursor.getInt(_cursorIndexOfId),_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfName),_cursor.getInt(_cursorIndexOfExperience));
          // selected is stored as an integer; any nonzero value reads as true.
          _item_1.setSelected(_cursor.getInt(_cursorIndexOfSelected) != 0);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Both cursor and statement are released even if reading a row throws.
      _cursor.close();
      _stmt.release();
    }
  }
}
