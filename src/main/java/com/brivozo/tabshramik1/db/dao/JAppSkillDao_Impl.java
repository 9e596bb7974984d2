/*
 * Implements JAppSkillDao with one Room insertion adapter that writes every given skill inside a
 * single transaction.
 */
package com.brivozo.tabshramik1.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivozo.tabshramik1.db.entity.JAppSkill;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JAppSkillDao_Impl implements JAppSkillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JAppSkill> __insertionAdapterOfJAppSkill;

  public JAppSkillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJAppSkill = new EntityInsertionAdapter<JAppSkill>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below.
        return "INSERT OR REPLACE INTO `JAppSkill` (`id`,`jobAppId`,`skillId`,`name`,`expInMonths`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JAppSkill value) {
        stmt.bindLong(1, value.getId());
        // Null jobAppId and name are stored as NULL. The numeric columns are always bound.
        if (value.getJobAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJobAppId());
        }
        stmt.bindLong(3, value.getSkillId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getExpInMonths());
      }
    };
  }

  @Override
  public void insertJAppSkills(final JAppSkill... skills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the skills are written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and none of them is kept.
      __insertionAdapterOfJAppSkill.insert(skills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
