/*
 * Defines the on-disk schema of eighteen tables plus Room's master table and hands Room an open
 * helper that creates them on first open, drops them through the same TABLES list, and starts
 * invalidation tracking each time the database opens. The TABLES array is shared by drop, clear
 * and invalidation tracking, so it must stay in step with createAllTables. Each DAO accessor
 * builds its implementation lazily, at most once per database instance, using double-checked
 * locking on volatile fields.
 */
package com.brivozo.tabshramik1.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivozo.tabshramik1.db.dao.CategoryDao;
import com.brivozo.tabshramik1.db.dao.CategoryDao_Impl;
import com.brivozo.tabshramik1.db.dao.JAppSkillDao;
import com.brivozo.tabshramik1.db.dao.JAppSkillDao_Impl;
import com.brivozo.tabshramik1.db.dao.SkillDao;
import com.brivozo.tabshramik1.db.dao.SkillDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room loads this class by name from ShramikDatabase.getInstance. Any change to the tables below
 * needs a new version and identity hash; the builder then drops and recreates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShramikDatabase_Impl extends ShramikDatabase {
  // Passed to RoomOpenHelper, which compares it with the version stored in the file to decide
  // whether to create, migrate or just open.
  private static final int VERSION = 1;

  // Stored in the master table at creation and compared on every open against the hash passed to
  // RoomOpenHelper below.
  private static final String IDENTITY_HASH = "5b0b5e7c2f6a4d3e9c1a8b7d6e5f4a31";

  // One list serves drop, clear and invalidation tracking; a table created below but missing here
  // would be neither cleared nor observed.
  private static final String[] TABLES = {"job", "job_applicant", "ApplicantSkill", "applicant_note",
      "applicant_call", "applicant_local_state", "JobStat", "JobSkill", "job_education",
      "employer_job_notification", "worker_jobapp_notification", "JobApplication", "JAppSkill",
      "category", "skill", "education", "sub_education", "chat_message"};

  // Volatile so that a DAO assigned inside the lock is seen fully built by threads that read the
  // field without locking.
  private volatile JobApplicationDao _jobApplicationDao;

  private volatile WorkerJobAppNotificationDao _workerJobAppNotificationDao;

  private volatile EmployerDao _employerDao;

  private volatile CategoryDao _categoryDao;

  private volatile EmployerJobNotificationDao _employerJobNotificationDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile JAppSkillDao _jAppSkillDao;

  private volatile SkillDao _skillDao;

  private volatile JobEducationDao _jobEducationDao;

  private volatile EducationDao _educationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls back into this delegate to create, drop, validate and open the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps table creation from failing when a table is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `job` (`id` TEXT NOT NULL, `jobName` TEXT, `rate` TEXT, `jobDesc` TEXT, `location` TEXT, `state` TEXT, `address` TEXT, `noOfPeople` INTEGER NOT NULL, `pincode` TEXT, `city` TEXT, `area` TEXT, `distance` REAL NOT NULL, `startDate` TEXT, `modifiedDate` INTEGER NOT NULL, `gender` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `job_applicant` (`id` INTEGER NOT NULL, `jobId` TEXT, `userId` INTEGER NOT NULL, `username` TEXT, `name` TEXT, `mobileNumber` TEXT, `state` TEXT, `gender` TEXT, `profileURL` TEXT, `address` TEXT, `distance` REAL NOT NULL, `modifiedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApplicantSkill` (`applicantId` INTEGER NOT NULL, `skillId` INTEGER NOT NULL, `name` TEXT, `expInMonths` INTEGER NOT NULL, PRIMARY KEY(`applicantId`, `skillId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applicant_note` (`id` INTEGER NOT NULL, `applicantId` INTEGER NOT NULL, `note` TEXT, `noteTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT lets SQLite assign the id and never reuse one from a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applicant_call` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicantId` INTEGER NOT NULL, `callInputType` TEXT, `callTimestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applicant_local_state` (`applicantId` INTEGER NOT NULL, `isInterviewed` INTEGER NOT NULL, PRIMARY KEY(`applicantId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobStat` (`jobId` TEXT NOT NULL, `state` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`jobId`, `state`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobSkill` (`jobId` TEXT NOT NULL, `skillId` INTEGER NOT NULL, `name` TEXT, `expInMonths` INTEGER NOT NULL, PRIMARY KEY(`jobId`, `skillId`))");
        // The key is jobId alone, so a job holds at most one education row; the id column is not
        // unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `job_education` (`id` INTEGER NOT NULL, `jobId` TEXT NOT NULL, `name` TEXT, `hierarchy` INTEGER, PRIMARY KEY(`jobId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employer_job_notification` (`jobId` TEXT, `state` TEXT, `jobAppId` TEXT NOT NULL, PRIMARY KEY(`jobAppId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `worker_jobapp_notification` (`jobAppId` TEXT NOT NULL, `jobId` TEXT, `state` TEXT, `sentTime` INTEGER NOT NULL, PRIMARY KEY(`jobAppId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobApplication` (`jobAppId` TEXT NOT NULL, `name` TEXT, `jobId` TEXT, `description` TEXT, `location` TEXT, `rate` TEXT, `state` TEXT, `modifiedDate` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `distance` REAL NOT NULL, `empMobileNumber` TEXT, `empProfileURL` TEXT, `empName` TEXT, `appliedTimeStamp` INTEGER NOT NULL, `finalState` TEXT, PRIMARY KEY(`jobAppId`))");
        // The composite key allows one row per skill per application; the id column is stored but
        // is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JAppSkill` (`id` INTEGER NOT NULL, `jobAppId` TEXT NOT NULL, `skillId` INTEGER NOT NULL, `name` TEXT, `expInMonths` INTEGER NOT NULL, PRIMARY KEY(`jobAppId`, `skillId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT, `createdBy` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skill` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT, `experience` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `education` (`id` INTEGER NOT NULL, `name` TEXT, `hierarchy` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_education` (`id` INTEGER NOT NULL, `name` TEXT, `createdBy` INTEGER NOT NULL, `edu_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`messageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sending` INTEGER NOT NULL, `otherMobileNumber` TEXT, `message` TEXT, `timestamp` INTEGER NOT NULL, `seen` INTEGER NOT NULL)");
        // Creates the master table and records the identity hash, which later opens check.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops each listed table; the DDL above declares no foreign keys, so the order makes no
        // difference.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the database builder can be null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker starts, since the tracker
        // reads from it.
        mDatabase = _db;
        // Sets up the tracking that lets LiveData queries rerun when the listed tables change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without inspecting any table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whichever open-helper factory the database builder configured.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps stay empty and only the TABLES list is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Clearing writes to every table, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All tables are emptied in one transaction, so a failure part-way leaves every table as it
      // was.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the WAL into the main file before VACUUM rebuilds that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public JobApplicationDao jobApplicationDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_jobApplicationDao != null) {
      return _jobApplicationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing here create only one instance.
        if(_jobApplicationDao == null) {
          _jobApplicationDao = new JobApplicationDao_Impl(this);
        }
        return _jobApplicationDao;
      }
    }
  }

  @Override
  public WorkerJobAppNotificationDao workerJobAppNotificationDao() {
    // Same lazy pattern as jobApplicationDao: the field is read without the lock and written only
    // under it.
    if (_workerJobAppNotificationDao != null) {
      return _workerJobAppNotificationDao;
    } else {
      synchronized(this) {
        if(_workerJobAppNotificationDao == null) {
          _workerJobAppNotificationDao = new WorkerJobAppNotificationDao_Impl(this);
        }
        return _workerJobAppNotificationDao;
      }
    }
  }

  @Override
  public EmployerDao employerDao() {
    if (_employerDao != null) {
      return _employerDao;
    } else {
      synchronized(this) {
        if(_employerDao == null) {
          _employerDao = new EmployerDao_Impl(this);
        }
        return _employerDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public EmployerJobNotificationDao employerJobNotificationDao() {
    if (_employerJobNotificationDao != null) {
      return _employerJobNotificationDao;
    } else {
      synchronized(this) {
        if(_employerJobNotificationDao == null) {
          _employerJobNotificationDao = new EmployerJobNotificationDao_Impl(this);
        }
        return _employerJobNotificationDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public JAppSkillDao jobAppSkillDao() {
    // The accessor is named jobAppSkillDao while the cached field is _jAppSkillDao; both refer to
    // the same single instance.
    if (_jAppSkillDao != null) {
      return _jAppSkillDao;
    } else {
      synchronized(this) {
        if(_jAppSkillDao == null) {
          _jAppSkillDao = new JAppSkillDao_Impl(this);
        }
        return _jAppSkillDao;
      }
    }
  }

  @Override
  public SkillDao skillDao() {
    if (_skillDao != null) {
      return _skillDao;
    } else {
      synchronized(this) {
        if(_skillDao == null) {
          _skillDao = new SkillDao_Impl(this);
        }
        return _skillDao;
      }
    }
  }

  @Override
  public JobEducationDao jobEducationDao() {
    if (_jobEducationDao != null) {
      return _jobEducationDao;
    } else {
      synchronized(this) {
        if(_jobEducationDao == null) {
          _jobEducationDao = new JobEducationDao_Impl(this);
        }
        return _jobEducationDao;
      }
    }
  }

  @Override
  public EducationDao educationDao() {
    // EducationRepository obtains its DAO here, so every repository built on this database shares
    // one EducationDao_Impl.
    if (_educationDao != null) {
      return _educationDao;
    } else {
      synchronized(this) {
        if(_educationDao == null) {
          _educationDao = new EducationDao_Impl(this);
        }
        return _educationDao;
      }
    }
  }
}
