/*
 * Keeps employer-side jobs, applicants and their related rows in a Room database and reads them
 * back. Write methods run statements that the constructor builds once. Each write runs inside its
 * own transaction on the shared RoomDatabase. Reads either map a single row on the caller's thread
 * or wrap a query in LiveData, which the invalidation tracker re-runs when a watched table
 * changes. Reads that return a job or applicant together with its child rows work in two passes:
 * the first pass collects parent ids into maps, the private fetch helpers fill those maps from
 * chunked IN queries, and the second pass builds the composite objects from the filled maps.
 */
package com.brivozo.tabshramik1.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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

import com.brivozo.tabshramik1.db.entity.ApplicantCall;
import com.brivozo.tabshramik1.db.entity.ApplicantLocalState;
import com.brivozo.tabshramik1.db.entity.ApplicantNote;
import com.brivozo.tabshramik1.db.entity.ApplicantSkill;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.db.entity.JobEducation;
import com.brivozo.tabshramik1.db.entity.JobSkill;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The unchecked suppression covers the cast on the job education map before its putAll call,
 * further down.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployerDao_Impl implements EmployerDao {
  // Database that every adapter, shared statement, transaction and invalidation-tracker call in
  // this class goes through; the constructor hands it to each statement object.
  private final RoomDatabase __db;

  // Insert adapters pair an INSERT string with a bind routine that fills the ? slots in the same
  // order as the column list. All of them except the local-state adapter use OR REPLACE, so a row
  // that collides on a key is replaced in full by the new one.
  private final EntityInsertionAdapter<ShramikJob> __insertionAdapterOfShramikJob;

  private final EntityInsertionAdapter<EmpApplicant> __insertionAdapterOfEmpApplicant;

  private final EntityInsertionAdapter<ApplicantSkill> __insertionAdapterOfApplicantSkill;

  private final EntityInsertionAdapter<ApplicantNote> __insertionAdapterOfApplicantNote;

  private final EntityInsertionAdapter<ApplicantCall> __insertionAdapterOfApplicantCall;

  // This adapter uses OR IGNORE instead, so inserting a state for an applicant that already has a
  // conflicting row keeps the stored isInterviewed; changing that value goes through the
  // local-state update adapter.
  private final EntityInsertionAdapter<ApplicantLocalState> __insertionAdapterOfApplicantLocalState;

  private final EntityInsertionAdapter<JobStat> __insertionAdapterOfJobStat;

  private final EntityInsertionAdapter<JobSkill> __insertionAdapterOfJobSkill;

  // Both delete adapters match on id alone; the other fields of the entity passed in are not read.
  private final EntityDeletionOrUpdateAdapter<ShramikJob> __deletionAdapterOfShramikJob;

  private final EntityDeletionOrUpdateAdapter<EmpApplicant> __deletionAdapterOfEmpApplicant;

  // Update adapters rewrite every listed column of the row whose key equals the entity's own key.
  // OR ABORT makes a constraint failure throw and undo that statement.
  private final EntityDeletionOrUpdateAdapter<ApplicantLocalState> __updateAdapterOfApplicantLocalState;

  private final EntityDeletionOrUpdateAdapter<EmpApplicant> __updateAdapterOfEmpApplicant;

  // Shared statements for bulk deletes and delete-by-id. Each is reused across calls, so a caller
  // must acquire it before use and release it afterwards, even on failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllJobs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteApplicant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllApplicants;

  // Creates the statement objects and hands their SQL strings to Room; nothing is executed here,
  // and the statements are used later by the insert, delete and update methods.
  public EmployerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShramikJob = new EntityInsertionAdapter<ShramikJob>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns, bound by position in bind below; a new column needs an entry in this
        // list, a matching ? and a bind call at the same index.
        return "INSERT OR REPLACE INTO `job` (`id`,`jobName`,`rate`,`jobDesc`,`location`,`state`,`address`,`noOfPeople`,`pincode`,`city`,`area`,`distance`,`startDate`,`modifiedDate`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShramikJob value) {
        // A null string goes through bindNull because the platform bindString rejects a null
        // value; the same pattern repeats for each nullable text column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getJobName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJobName());
        }
        if (value.getRate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRate());
        }
        if (value.getJobDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJobDesc());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        // noOfPeople is bound with no null check, so it is a primitive count. The read queries
        // below return it through getInt and setNoOfPeople.
        stmt.bindLong(8, value.getNoOfPeople());
        if (value.getPincode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPincode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getArea() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getArea());
        }
        // distance is written with bindDouble but read back with getFloat in the queries below, so
        // precision beyond float is lost when the job is read again.
        stmt.bindDouble(12, value.getDistance());
        if (value.getStartDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartDate());
        }
        // modifiedDate and gender are reached as public fields rather than getters. modifiedDate
        // is the sort key for the job listings (order by modifiedDate desc).
        stmt.bindLong(14, value.modifiedDate);
        if (value.gender == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.gender);
        }
      }
    };
    this.__insertionAdapterOfEmpApplicant = new EntityInsertionAdapter<EmpApplicant>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns. id is bound as given, so with OR REPLACE an applicant that carries the
        // id of a stored applicant overwrites that row, including its jobId and state.
        return "INSERT OR REPLACE INTO `job_applicant` (`id`,`jobId`,`userId`,`username`,`name`,`mobileNumber`,`state`,`gender`,`profileURL`,`address`,`distance`,`modifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmpApplicant value) {
        // id and userId are bound without null checks. The relation helpers group the child tables
        // by id, and jobId links the applicant to a job row in the mobile-number joins.
        stmt.bindLong(1, value.id);
        if (value.jobId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobId);
        }
        stmt.bindLong(3, value.userId);
        if (value.username == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.username);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.mobileNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mobileNumber);
        }
        if (value.state == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.state);
        }
        if (value.gender == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.gender);
        }
        if (value.profileURL == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.profileURL);
        }
        if (value.address == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address);
        }
        // distance is written as double and modifiedDate as long. modifiedDate orders every
        // applicant list read by this class, newest first.
        stmt.bindDouble(11, value.distance);
        stmt.bindLong(12, value.modifiedDate);
      }
    };
    this.__insertionAdapterOfApplicantSkill = new EntityInsertionAdapter<ApplicantSkill>(__db) {
      @Override
      public String createQuery() {
        // Skill rows carry the applicant id they belong to; the applicant skill fetch helper
        // groups the rows it reads by that column.
        return "INSERT OR REPLACE INTO `ApplicantSkill` (`applicantId`,`skillId`,`name`,`expInMonths`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicantSkill value) {
        stmt.bindLong(1, value.applicantId);
        stmt.bindLong(2, value.skillId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // expInMonths is bound as a plain integer with no null handling.
        stmt.bindLong(4, value.expInMonths);
      }
    };
    this.__insertionAdapterOfApplicantNote = new EntityInsertionAdapter<ApplicantNote>(__db) {
      @Override
      public String createQuery() {
        // The note id is bound unchanged, unlike the call insert below, which turns an id of 0
        // into NULL.
        return "INSERT OR REPLACE INTO `applicant_note` (`id`,`applicantId`,`note`,`noteTimestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicantNote value) {
        // The note id comes from a getter, while the other note fields are public fields; the
        // notes fetch helper mirrors this with setId.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.applicantId);
        if (value.note == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.note);
        }
        stmt.bindLong(4, value.noteTimestamp);
      }
    };
    this.__insertionAdapterOfApplicantCall = new EntityInsertionAdapter<ApplicantCall>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0. A call object left at id 0 is therefore
        // inserted without an explicit id instead of targeting a row with id 0, while a non-zero
        // id replaces the row that holds it.
        return "INSERT OR REPLACE INTO `applicant_call` (`id`,`applicantId`,`callInputType`,`callTimestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicantCall value) {
        // The id goes into the first slot even when it is 0; the SQL itself decides whether that
        // becomes NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.applicantId);
        if (value.callInputType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.callInputType);
        }
        stmt.bindLong(4, value.callTimestamp);
      }
    };
    this.__insertionAdapterOfApplicantLocalState = new EntityInsertionAdapter<ApplicantLocalState>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: if the row breaks a uniqueness constraint, the statement does nothing and
        // raises no error, so the stored state stays as it was.
        return "INSERT OR IGNORE INTO `applicant_local_state` (`applicantId`,`isInterviewed`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicantLocalState value) {
        stmt.bindLong(1, value.applicantId);
        // The boolean is stored as integer 1 or 0. The readers below turn 0 back into false and
        // any other value into true.
        final int _tmp;
        _tmp = value.isInterviewed ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfJobStat = new EntityInsertionAdapter<JobStat>(__db) {
      @Override
      public String createQuery() {
        // A statistic row ties an integer value to a job id and a state text. fetchJobStat looks
        // one up by both, and the JobStat fetch helper groups these rows by jobId.
        return "INSERT OR REPLACE INTO `JobStat` (`jobId`,`state`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobStat value) {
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
        // value is bound with bindLong and read back with getInt by both readers.
        stmt.bindLong(3, value.value);
      }
    };
    this.__insertionAdapterOfJobSkill = new EntityInsertionAdapter<JobSkill>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the applicant skill insert, but the owner is a job identified by its
        // string id.
        return "INSERT OR REPLACE INTO `JobSkill` (`jobId`,`skillId`,`name`,`expInMonths`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JobSkill value) {
        if (value.jobId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobId);
        }
        // skillId and expInMonths are bound with no null checks; only jobId and name are nullable
        // text.
        stmt.bindLong(2, value.skillId);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        stmt.bindLong(4, value.expInMonths);
      }
    };
    this.__deletionAdapterOfShramikJob = new EntityDeletionOrUpdateAdapter<ShramikJob>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone. A job whose id is null binds NULL, and because id = NULL is never
        // true in SQL, that call removes nothing.
        return "DELETE FROM `job` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShramikJob value) {
        // The key is the job's string id, matching how the job rows are keyed in the read queries.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEmpApplicant = new EntityDeletionOrUpdateAdapter<EmpApplicant>(__db) {
      @Override
      public String createQuery() {
        // This statement names only job_applicant; the SQL does not reference the child tables
        // keyed by applicant id.
        return "DELETE FROM `job_applicant` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmpApplicant value) {
        // Only the numeric id is bound; the rest of the applicant is ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfApplicantLocalState = new EntityDeletionOrUpdateAdapter<ApplicantLocalState>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice, once in SET and once in WHERE, and both copies come from
        // applicantId, so an update cannot move a state to another applicant. A missing row means
        // nothing is updated.
        return "UPDATE OR ABORT `applicant_local_state` SET `applicantId` = ?,`isInterviewed` = ? WHERE `applicantId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplicantLocalState value) {
        // Slot order: new key, the boolean as 1 or 0, then the key again for WHERE.
        stmt.bindLong(1, value.applicantId);
        final int _tmp;
        _tmp = value.isInterviewed ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Slot 3 is the WHERE key; without it the statement would run with an unbound parameter.
        stmt.bindLong(3, value.applicantId);
      }
    };
    this.__updateAdapterOfEmpApplicant = new EntityDeletionOrUpdateAdapter<EmpApplicant>(__db) {
      @Override
      public String createQuery() {
        // Thirteen slots: twelve SET columns followed by the id again for WHERE. Because both ids
        // come from value.id, an update rewrites the applicant in place and never changes its key.
        return "UPDATE OR ABORT `job_applicant` SET `id` = ?,`jobId` = ?,`userId` = ?,`username` = ?,`name` = ?,`mobileNumber` = ?,`state` = ?,`gender` = ?,`profileURL` = ?,`address` = ?,`distance` = ?,`modifiedDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmpApplicant value) {
        // Binding order repeats the insert adapter for slots 1 to 12, so the two bind routines
        // must change together if a column is added.
        stmt.bindLong(1, value.id);
        if (value.jobId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobId);
        }
        stmt.bindLong(3, value.userId);
        if (value.username == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.username);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.mobileNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mobileNumber);
        }
        if (value.state == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.state);
        }
        if (value.gender == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.gender);
        }
        if (value.profileURL == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.profileURL);
        }
        if (value.address == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.address);
        }
        stmt.bindDouble(11, value.distance);
        stmt.bindLong(12, value.modifiedDate);
        // The thirteenth slot selects the row to update by the same id written in slot 1.
        stmt.bindLong(13, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllJobs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every job row. Stats, skills and education rows keyed by job id are not named by
        // this statement.
        final String _query = "delete from job";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApplicant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One parameter, bound on each call by deleteApplicant(String).
        final String _query = "delete from job_applicant where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllApplicants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties job_applicant; the child tables keyed by applicant id are outside this
        // statement.
        final String _query = "delete from job_applicant";
        return _query;
      }
    };
  }

  // Inserts every element of the varargs array inside one transaction, so if one insert throws,
  // the earlier ones in the same call are rolled back. An empty array commits an empty
  // transaction.
  @Override
  public void insertJobs(ShramikJob... shramikJobs) {
    // Room's guard that throws when this blocking call runs inside a suspending transaction,
    // instead of opening a nested blocking one.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: endTransaction commits only when setTransactionSuccessful was
    // reached, and otherwise rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShramikJob.insert(shramikJobs);
      // An exception from insert skips this line, and the finally block then ends the transaction
      // without committing.
      __db.setTransactionSuccessful();
    } finally {
      // In a finally block so that the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertJobs. Because of replace-on-conflict, re-inserting an
  // applicant with an existing id refreshes the whole row.
  @Override
  public void insertApplicant(EmpApplicant... empApplicants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmpApplicant.insert(empApplicants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch of applicant skill rows in one transaction; a colliding row is replaced.
  @Override
  public void insertApplicantSkills(ApplicantSkill... applicantSkills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantSkill.insert(applicantSkills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the note insert. Every note in the array commits or rolls back together.
  @Override
  public void insertApplicantNotes(ApplicantNote... applicantNotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantNote.insert(applicantNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-note form that uses the same adapter and transaction pattern as insertApplicantNotes.
  @Override
  public void insertApplicantNote(ApplicantNote applicantNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantNote.insert(applicantNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch call insert. Calls left at id 0 each get a new row because of the nullif in the adapter
  // SQL.
  @Override
  public void insertApplicantCalls(ApplicantCall... applicantCalls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantCall.insert(applicantCalls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-call form. An id of 0 inserts a new row, and a non-zero id replaces the call that holds
  // it.
  @Override
  public void insertApplicantCall(ApplicantCall applicantCall) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantCall.insert(applicantCall);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a state that does not conflict and silently keeps an existing one; pair it with
  // updateApplicantLocalState when isInterviewed must change.
  @Override
  public void insertApplicantLocalState(ApplicantLocalState applicantLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantLocalState.insert(applicantLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form. A conflicting element is skipped on its own and does not fail the rest of the
  // batch.
  @Override
  public void insertApplicantLocalStates(ApplicantLocalState... applicantLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplicantLocalState.insert(applicantLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of job statistics; a colliding row is replaced by the newer value.
  @Override
  public void insertJobStat(JobStat... jobStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobStat.insert(jobStats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of job skills in one transaction, replacing colliding rows.
  @Override
  public void insertJobSkills(JobSkill... jobSkills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobSkill.insert(jobSkills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several jobs in one transaction. handleMultiple runs the delete for each element, and
  // a job missing from the table affects zero rows without error.
  @Override
  public void delete(ShramikJob... jobs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handleMultiple is dropped; callers cannot tell how many
      // jobs were removed.
      __deletionAdapterOfShramikJob.handleMultiple(jobs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one applicant by its numeric id inside a transaction.
  @Override
  public void deleteApplicant(EmpApplicant applicant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, and that count is not passed on.
      __deletionAdapterOfEmpApplicant.handle(applicant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes isInterviewed for an existing state row. With no row for that applicantId, nothing is
  // written, so a first state must go through insertApplicantLocalState.
  @Override
  public void updateApplicantLocalState(ApplicantLocalState applicantLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero affected rows is not treated as an error here.
      __updateAdapterOfApplicantLocalState.handle(applicantLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the applicant with the same id; a missing id updates nothing.
  @Override
  public void updateApplicant(EmpApplicant applicant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT in the SQL makes a constraint failure throw, which skips the success mark and
      // rolls back.
      __updateAdapterOfEmpApplicant.handle(applicant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the job table in a single transaction.
  @Override
  public void deleteAllJobs() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllJobs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets the next call reuse the same compiled statement.
      __preparedStmtOfDeleteAllJobs.release(_stmt);
    }
  }

  // Deletes one applicant by id given as text, through the shared statement rather than the entity
  // adapter.
  @Override
  public void deleteApplicant(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApplicant.acquire();
    // A null id binds NULL, which matches no row, so the call then deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteApplicant.release(_stmt);
    }
  }

  // Clears job_applicant in a single transaction.
  @Override
  public void deleteAllApplicants() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllApplicants.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllApplicants.release(_stmt);
    }
  }

  // LiveData of every job row, newest modifiedDate first. The tracker re-runs the callable
  // whenever the job table changes while the LiveData is active.
  @Override
  public LiveData<List<ShramikJob>> getAllJobs() {
    // Plain single-table query; no stats, skills or education are attached, unlike getAllEmpJobs.
    final String _sql = "select * from job order by modifiedDate desc";
    // Taken from Room's pool once for this LiveData and reused by every re-run of call; it is
    // returned only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag marks the query as not needing a transaction, since it reads a single table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"job"}, false, new Callable<List<ShramikJob>>() {
      @Override
      public List<ShramikJob> call() throws Exception {
        // A new cursor is opened on each run, and the finally block closes it even if a column
        // lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the query when a column is missing, whereas the fetch
          // helpers use getColumnIndex and leave absent fields at their defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobName");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfJobDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDesc");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNoOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPeople");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<ShramikJob> _result = new ArrayList<ShramikJob>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpJobName;
            _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
            // jobName goes through the constructor, and the other columns follow through setters
            // or public fields.
            final ShramikJob _item = new ShramikJob(_tmpJobName);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpRate;
            _tmpRate = _cursor.getString(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final String _tmpJobDesc;
            _tmpJobDesc = _cursor.getString(_cursorIndexOfJobDesc);
            _item.setJobDesc(_tmpJobDesc);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final int _tmpNoOfPeople;
            // noOfPeople is read with getInt to match the primitive setter.
            _tmpNoOfPeople = _cursor.getInt(_cursorIndexOfNoOfPeople);
            _item.setNoOfPeople(_tmpNoOfPeople);
            final String _tmpPincode;
            _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            _item.setPincode(_tmpPincode);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpArea;
            _tmpArea = _cursor.getString(_cursorIndexOfArea);
            _item.setArea(_tmpArea);
            final float _tmpDistance;
            // Read as float, although the insert wrote a double.
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            _item.setStartDate(_tmpStartDate);
            // modifiedDate and gender are set directly on the fields, mirroring how the insert
            // adapter reads them.
            _item.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _result.add(_item);
          }
          // Rows come back in the SQL order, newest modifiedDate first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected, which happens once the
      // LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the local state for one applicant, or null when it has no row.
  @Override
  public ApplicantLocalState getApplicantLocalState(int applicantId) {
    // One bound parameter; no LiveData, so the result reflects the table at call time only.
    final String _sql = "select * from applicant_local_state where applicantId=?";
    // Acquired from the pool for this single call and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicantId);
    // Blocking read, so the same suspending-transaction guard applies as for the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicantId");
      final int _cursorIndexOfIsInterviewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterviewed");
      final ApplicantLocalState _result;
      // moveToFirst is false on an empty result, which is how the null case is chosen; any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ApplicantLocalState();
        _result.applicantId = _cursor.getInt(_cursorIndexOfApplicantId);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInterviewed);
        // 0 reads as false, and any other stored integer reads as true.
        _result.isInterviewed = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this query is used once, unlike the LiveData queries, which release
      // in finalize.
      _statement.release();
    }
  }

  // LiveData of one job's applicants, newest first, each with its skills, notes, calls and local
  // state. It watches the four child tables and job_applicant, so a change to any of them re-runs
  // call and emits a fresh list.
  @Override
  public LiveData<List<EmpApplicantWithSkills>> getApplicants(String jobId) {
    // Reads applicants only; the job table is not joined, so the job's state does not filter
    // anything here.
    final String _sql = "select * from job_applicant where jobId=? order by modifiedDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null jobId binds NULL, jobId = NULL matches no row, and the LiveData then emits an empty
    // list.
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    // The true flag marks the query as transactional, because the callable reads five tables that
    // must agree.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ApplicantSkill","applicant_note","applicant_call","applicant_local_state","job_applicant"}, true, new Callable<List<EmpApplicantWithSkills>>() {
      @Override
      public List<EmpApplicantWithSkills> call() throws Exception {
        // The parent query and the four child queries share one transaction, so the children
        // belong to the same snapshot as the applicant rows.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil return an in-memory copy of the result; the cursor is walked
          // twice below, with other queries in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved once and reused in both passes over the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfProfileURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileURL");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            // Four maps keyed by applicant id. Three hold lists that the fetch helpers fill, and
            // the fourth holds a null placeholder per key that the local-state helper replaces
            // with the stored row.
            final LongSparseArray<ArrayList<ApplicantSkill>> _collectionSkills = new LongSparseArray<ArrayList<ApplicantSkill>>();
            final LongSparseArray<ArrayList<ApplicantNote>> _collectionNotes = new LongSparseArray<ArrayList<ApplicantNote>>();
            final LongSparseArray<ArrayList<ApplicantCall>> _collectionCalls = new LongSparseArray<ArrayList<ApplicantCall>>();
            final LongSparseArray<ApplicantLocalState> _collectionApplicantLocalState = new LongSparseArray<ApplicantLocalState>();
            // First pass: register each non-null applicant id once in each map. A repeated id
            // finds its existing entry and adds nothing, and a row with a NULL id gets no entry.
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              // The same non-null id test guards all four maps, so the maps always end up with the
              // same key set.
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ApplicantSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey);
                if (_tmpSkillsCollection == null) {
                  _tmpSkillsCollection = new ArrayList<ApplicantSkill>();
                  _collectionSkills.put(_tmpKey, _tmpSkillsCollection);
                }
              }
              final long _tmpKey_1;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ApplicantNote> _tmpNotesCollection = _collectionNotes.get(_tmpKey_1);
                if (_tmpNotesCollection == null) {
                  _tmpNotesCollection = new ArrayList<ApplicantNote>();
                  _collectionNotes.put(_tmpKey_1, _tmpNotesCollection);
                }
              }
              final long _tmpKey_2;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ApplicantCall> _tmpCallsCollection = _collectionCalls.get(_tmpKey_2);
                if (_tmpCallsCollection == null) {
                  _tmpCallsCollection = new ArrayList<ApplicantCall>();
                  _collectionCalls.put(_tmpKey_2, _tmpCallsCollection);
                }
              }
              final long _tmpKey_3;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                final ApplicantLocalState _tmpApplicantLocalStateItem = _collectionApplicantLocalState.get(_tmpKey_3);
                if (_tmpApplicantLocalStateItem == null) {
                  // put with a null value still creates the key, and the local-state helper relies
                  // on containsKey to decide which rows to keep.
                  _collectionApplicantLocalState.put(_tmpKey_3, null);
                }
              }
            }
            // Rewinds to before the first row so that the second moveToNext loop starts again at
            // row 0.
            _cursor.moveToPosition(-1);
            // Each helper adds child rows into the lists already stored in its map, and the
            // local-state helper swaps placeholders for rows. The four calls touch separate maps,
            // so their order does not matter.
            __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(_collectionSkills);
            __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(_collectionNotes);
            __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(_collectionCalls);
            __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(_collectionApplicantLocalState);
            // One result item per parent row, so the list follows the cursor order: newest first.
            final List<EmpApplicantWithSkills> _result = new ArrayList<EmpApplicantWithSkills>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EmpApplicant _tmpEmpApplicant;
              // An EmpApplicant is built unless every column is NULL; on an all-NULL row
              // empApplicant stays null while the item is still added.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMobileNumber) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfProfileURL) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
                _tmpEmpApplicant = new EmpApplicant();
                // id is read with getInt here, while the map lookups below use getLong on the same
                // column.
                _tmpEmpApplicant.id = _cursor.getInt(_cursorIndexOfId);
                _tmpEmpApplicant.jobId = _cursor.getString(_cursorIndexOfJobId);
                _tmpEmpApplicant.userId = _cursor.getInt(_cursorIndexOfUserId);
                _tmpEmpApplicant.username = _cursor.getString(_cursorIndexOfUsername);
                _tmpEmpApplicant.name = _cursor.getString(_cursorIndexOfName);
                _tmpEmpApplicant.mobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                _tmpEmpApplicant.state = _cursor.getString(_cursorIndexOfState);
                _tmpEmpApplicant.gender = _cursor.getString(_cursorIndexOfGender);
                _tmpEmpApplicant.profileURL = _cursor.getString(_cursorIndexOfProfileURL);
                _tmpEmpApplicant.address = _cursor.getString(_cursorIndexOfAddress);
                _tmpEmpApplicant.distance = _cursor.getFloat(_cursorIndexOfDistance);
                _tmpEmpApplicant.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              }  else  {
                _tmpEmpApplicant = null;
              }
              // Each lookup repeats the non-null id check. A missing list is replaced by a new
              // empty one, so skills, notes and calls are never null on the result item.
              ArrayList<ApplicantSkill> _tmpSkillsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
              }
              // Reached when the row had a NULL id, since every non-null id was registered in the
              // first pass.
              if (_tmpSkillsCollection_1 == null) {
                _tmpSkillsCollection_1 = new ArrayList<ApplicantSkill>();
              }
              ArrayList<ApplicantNote> _tmpNotesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpNotesCollection_1 = _collectionNotes.get(_tmpKey_5);
              }
              if (_tmpNotesCollection_1 == null) {
                _tmpNotesCollection_1 = new ArrayList<ApplicantNote>();
              }
              ArrayList<ApplicantCall> _tmpCallsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCallsCollection_1 = _collectionCalls.get(_tmpKey_6);
              }
              if (_tmpCallsCollection_1 == null) {
                _tmpCallsCollection_1 = new ArrayList<ApplicantCall>();
              }
              // Left null when the applicant has no applicant_local_state row, because the map
              // still holds the null placeholder for that key.
              ApplicantLocalState _tmpApplicantLocalState_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpApplicantLocalState_1 = _collectionApplicantLocalState.get(_tmpKey_7);
              }
              // Plain holder filled field by field; the lists are the same objects the helpers
              // filled, not copies.
              final EmpApplicantWithSkills _item = new EmpApplicantWithSkills();
              _item.empApplicant = _tmpEmpApplicant;
              _item.skills = _tmpSkillsCollection_1;
              _item.notes = _tmpNotesCollection_1;
              _item.calls = _tmpCallsCollection_1;
              _item.applicantLocalState = _tmpApplicantLocalState_1;
              _result.add(_item);
            }
            // Commits the read transaction; reaching this line means all five queries finished.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Closes the transaction on both success and failure; the cursor is already closed by
          // the inner finally.
          __db.endTransaction();
        }
      }

      // The pooled query lives as long as the LiveData's callable and is returned here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the first JobStat that matches both jobId and state, or null. A null
  // argument binds NULL and so finds nothing.
  @Override
  public JobStat fetchJobStat(String jobId, String state) {
    // Table names in SQLite are not case-sensitive, so jobstat reaches the table that the insert
    // adapter writes as JobStat.
    final String _sql = "select * from jobstat where jobId=? and state=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    // The second parameter goes to slot 2, after jobId in slot 1.
    _argIndex = 2;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final JobStat _result;
      // Only the first matching row is used; later rows for the same pair are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpJobId;
        _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        // JobStat is built through its three-argument constructor rather than by setting fields.
        _result = new JobStat(_tmpJobId,_tmpState,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of every job, newest first, each with its stats, skills and one education entry. It
  // watches JobStat, JobSkill, job_education and job, so an edit to any of them re-emits the whole
  // list.
  @Override
  public LiveData<List<EmpJob>> getAllEmpJobs() {
    // Same SQL as getAllJobs; the difference is the related rows attached to each job.
    final String _sql = "select * from job order by modifiedDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Transactional so that the job rows and the three relation queries read one consistent state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JobStat","JobSkill","job_education","job"}, true, new Callable<List<EmpJob>>() {
      @Override
      public List<EmpJob> call() throws Exception {
        // The callable opens its own transaction, and the finally block at the end closes it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobName");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfJobDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDesc");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfNoOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPeople");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            // Keyed by the job's string id. Stats and skills hold lists to fill, and education
            // holds a null placeholder per job that the helper may replace.
            final ArrayMap<String, ArrayList<JobStat>> _collectionStats = new ArrayMap<String, ArrayList<JobStat>>();
            final ArrayMap<String, ArrayList<JobSkill>> _collectionSkills = new ArrayMap<String, ArrayList<JobSkill>>();
            final ArrayMap<String, JobEducation> _collectionEducation = new ArrayMap<String, JobEducation>();
            // First pass registers each non-null job id once per map. Rows with a NULL id are left
            // out of all three maps.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<JobStat> _tmpStatsCollection = _collectionStats.get(_tmpKey);
                if (_tmpStatsCollection == null) {
                  _tmpStatsCollection = new ArrayList<JobStat>();
                  _collectionStats.put(_tmpKey, _tmpStatsCollection);
                }
              }
              final String _tmpKey_1;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<JobSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey_1);
                if (_tmpSkillsCollection == null) {
                  _tmpSkillsCollection = new ArrayList<JobSkill>();
                  _collectionSkills.put(_tmpKey_1, _tmpSkillsCollection);
                }
              }
              // Education is single-valued, so the first pass only reserves the key with a null
              // value.
              final String _tmpKey_2;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                final JobEducation _tmpEducationItem = _collectionEducation.get(_tmpKey_2);
                if (_tmpEducationItem == null) {
                  _collectionEducation.put(_tmpKey_2, null);
                }
              }
            }
            // Rewinds for the second pass, which builds the result items.
            _cursor.moveToPosition(-1);
            // The stats and skills helpers fill lists in place; the education helper writes a
            // JobEducation over the placeholder when one exists.
            __fetchRelationshipJobStatAscomBrivozoTabshramik1DbJobStat(_collectionStats);
            __fetchRelationshipJobSkillAscomBrivozoTabshramik1DbEntityJobSkill(_collectionSkills);
            __fetchRelationshipjobEducationAscomBrivozoTabshramik1DbEntityJobEducation(_collectionEducation);
            // One EmpJob per job row, in cursor order.
            final List<EmpJob> _result = new ArrayList<EmpJob>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShramikJob _tmpJob;
              // A ShramikJob is built unless all fifteen columns are NULL; otherwise job stays
              // null on the item.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobName) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfJobDesc) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfNoOfPeople) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfGender))) {
                final String _tmpJobName;
                _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
                // jobName is the constructor argument, and the remaining fields are set
                // afterwards.
                _tmpJob = new ShramikJob(_tmpJobName);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpJob.setId(_tmpId);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _tmpJob.setRate(_tmpRate);
                final String _tmpJobDesc;
                _tmpJobDesc = _cursor.getString(_cursorIndexOfJobDesc);
                _tmpJob.setJobDesc(_tmpJobDesc);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _tmpJob.setLocation(_tmpLocation);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _tmpJob.setState(_tmpState);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpJob.setAddress(_tmpAddress);
                final int _tmpNoOfPeople;
                _tmpNoOfPeople = _cursor.getInt(_cursorIndexOfNoOfPeople);
                _tmpJob.setNoOfPeople(_tmpNoOfPeople);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _tmpJob.setPincode(_tmpPincode);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _tmpJob.setCity(_tmpCity);
                final String _tmpArea;
                _tmpArea = _cursor.getString(_cursorIndexOfArea);
                _tmpJob.setArea(_tmpArea);
                final float _tmpDistance;
                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                _tmpJob.setDistance(_tmpDistance);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                _tmpJob.setStartDate(_tmpStartDate);
                _tmpJob.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
                _tmpJob.gender = _cursor.getString(_cursorIndexOfGender);
              }  else  {
                _tmpJob = null;
              }
              // A missing list falls back to a new empty list, so stats and skills are never null
              // on an EmpJob.
              ArrayList<JobStat> _tmpStatsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpStatsCollection_1 = _collectionStats.get(_tmpKey_3);
              }
              if (_tmpStatsCollection_1 == null) {
                _tmpStatsCollection_1 = new ArrayList<JobStat>();
              }
              ArrayList<JobSkill> _tmpSkillsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_4;
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
              }
              if (_tmpSkillsCollection_1 == null) {
                _tmpSkillsCollection_1 = new ArrayList<JobSkill>();
              }
              // education stays null when the job has no job_education row, because the
              // placeholder was never replaced.
              JobEducation _tmpEducation = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_5;
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                _tmpEducation = _collectionEducation.get(_tmpKey_5);
              }
              // Holder assembled from the row and the lists the helpers filled.
              final EmpJob _item = new EmpJob();
              _item.job = _tmpJob;
              _item.stats = _tmpStatsCollection_1;
              _item.skills = _tmpSkillsCollection_1;
              _item.education = _tmpEducation;
              _result.add(_item);
            }
            // Commits the read-only transaction before returning.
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

  // LiveData of one job by id with its stats, skills and education. It emits null when no job row
  // has that id, including when id is null.
  @Override
  public LiveData<EmpJob> getEmpJob(String id) {
    // With a unique id the query returns at most one row; the code below still handles several.
    final String _sql = "select * from job where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches the same four tables as getAllEmpJobs, so a change to any job, not just this one,
    // re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JobStat","JobSkill","job_education","job"}, true, new Callable<EmpJob>() {
      @Override
      public EmpJob call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobName");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfJobDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDesc");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfNoOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPeople");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final ArrayMap<String, ArrayList<JobStat>> _collectionStats = new ArrayMap<String, ArrayList<JobStat>>();
            final ArrayMap<String, ArrayList<JobSkill>> _collectionSkills = new ArrayMap<String, ArrayList<JobSkill>>();
            final ArrayMap<String, JobEducation> _collectionEducation = new ArrayMap<String, JobEducation>();
            // The collecting pass still walks every row, although only the first row becomes the
            // result below.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<JobStat> _tmpStatsCollection = _collectionStats.get(_tmpKey);
                if (_tmpStatsCollection == null) {
                  _tmpStatsCollection = new ArrayList<JobStat>();
                  _collectionStats.put(_tmpKey, _tmpStatsCollection);
                }
              }
              final String _tmpKey_1;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<JobSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey_1);
                if (_tmpSkillsCollection == null) {
                  _tmpSkillsCollection = new ArrayList<JobSkill>();
                  _collectionSkills.put(_tmpKey_1, _tmpSkillsCollection);
                }
              }
              final String _tmpKey_2;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                final JobEducation _tmpEducationItem = _collectionEducation.get(_tmpKey_2);
                if (_tmpEducationItem == null) {
                  _collectionEducation.put(_tmpKey_2, null);
                }
              }
            }
            // Rewinds before the relation helpers run and the first row is read.
            _cursor.moveToPosition(-1);
            __fetchRelationshipJobStatAscomBrivozoTabshramik1DbJobStat(_collectionStats);
            __fetchRelationshipJobSkillAscomBrivozoTabshramik1DbEntityJobSkill(_collectionSkills);
            __fetchRelationshipjobEducationAscomBrivozoTabshramik1DbEntityJobEducation(_collectionEducation);
            // Single-object variant: no list, just the first row or null.
            final EmpJob _result;
            // false on an empty result, which leads to the null emission below.
            if(_cursor.moveToFirst()) {
              final ShramikJob _tmpJob;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobName) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfJobDesc) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfNoOfPeople) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfGender))) {
                final String _tmpJobName;
                _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
                _tmpJob = new ShramikJob(_tmpJobName);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpJob.setId(_tmpId);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _tmpJob.setRate(_tmpRate);
                final String _tmpJobDesc;
                _tmpJobDesc = _cursor.getString(_cursorIndexOfJobDesc);
                _tmpJob.setJobDesc(_tmpJobDesc);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _tmpJob.setLocation(_tmpLocation);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _tmpJob.setState(_tmpState);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpJob.setAddress(_tmpAddress);
                final int _tmpNoOfPeople;
                _tmpNoOfPeople = _cursor.getInt(_cursorIndexOfNoOfPeople);
                _tmpJob.setNoOfPeople(_tmpNoOfPeople);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _tmpJob.setPincode(_tmpPincode);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _tmpJob.setCity(_tmpCity);
                final String _tmpArea;
                _tmpArea = _cursor.getString(_cursorIndexOfArea);
                _tmpJob.setArea(_tmpArea);
                final float _tmpDistance;
                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                _tmpJob.setDistance(_tmpDistance);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                _tmpJob.setStartDate(_tmpStartDate);
                _tmpJob.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
                _tmpJob.gender = _cursor.getString(_cursorIndexOfGender);
              }  else  {
                _tmpJob = null;
              }
              ArrayList<JobStat> _tmpStatsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpStatsCollection_1 = _collectionStats.get(_tmpKey_3);
              }
              if (_tmpStatsCollection_1 == null) {
                _tmpStatsCollection_1 = new ArrayList<JobStat>();
              }
              ArrayList<JobSkill> _tmpSkillsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_4;
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
              }
              if (_tmpSkillsCollection_1 == null) {
                _tmpSkillsCollection_1 = new ArrayList<JobSkill>();
              }
              JobEducation _tmpEducation = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_5;
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                _tmpEducation = _collectionEducation.get(_tmpKey_5);
              }
              _result = new EmpJob();
              _result.job = _tmpJob;
              _result.stats = _tmpStatsCollection_1;
              _result.skills = _tmpSkillsCollection_1;
              _result.education = _tmpEducation;
            }  else  {
              // No job matched the id, so the LiveData emits null.
              _result = null;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Jobs that are not FULFILLED and have an applicant with the given mobile number whose state is
  // not CANCELLED. Because the query is a join, a job appears once per matching applicant row, so
  // two such applications to one job give two entries.
  @Override
  public LiveData<List<EmpJob>> getJobsByMobileNumber(String mobileNumber) {
    // A NULL job or applicant state fails the <> test as well, so those rows are excluded along
    // with FULFILLED and CANCELLED ones.
    final String _sql = "select j.* from job as j, job_applicant as ja where j.state <> 'FULFILLED' and ja.state <> 'CANCELLED' and j.id=ja.jobId and ja.mobileNumber=? order by modifiedDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    // job_applicant is watched as well because the join filters on it; a new or cancelled
    // application re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"JobStat","JobSkill","job_education","job","job_applicant"}, true, new Callable<List<EmpJob>>() {
      @Override
      public List<EmpJob> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "jobName");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfJobDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "jobDesc");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfNoOfPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfPeople");
            final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final ArrayMap<String, ArrayList<JobStat>> _collectionStats = new ArrayMap<String, ArrayList<JobStat>>();
            final ArrayMap<String, ArrayList<JobSkill>> _collectionSkills = new ArrayMap<String, ArrayList<JobSkill>>();
            final ArrayMap<String, JobEducation> _collectionEducation = new ArrayMap<String, JobEducation>();
            // Duplicate job ids from the join map to a single entry, so duplicate EmpJob items
            // share the same stats and skills list objects.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<JobStat> _tmpStatsCollection = _collectionStats.get(_tmpKey);
                if (_tmpStatsCollection == null) {
                  _tmpStatsCollection = new ArrayList<JobStat>();
                  _collectionStats.put(_tmpKey, _tmpStatsCollection);
                }
              }
              final String _tmpKey_1;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<JobSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey_1);
                if (_tmpSkillsCollection == null) {
                  _tmpSkillsCollection = new ArrayList<JobSkill>();
                  _collectionSkills.put(_tmpKey_1, _tmpSkillsCollection);
                }
              }
              final String _tmpKey_2;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                final JobEducation _tmpEducationItem = _collectionEducation.get(_tmpKey_2);
                if (_tmpEducationItem == null) {
                  _collectionEducation.put(_tmpKey_2, null);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipJobStatAscomBrivozoTabshramik1DbJobStat(_collectionStats);
            __fetchRelationshipJobSkillAscomBrivozoTabshramik1DbEntityJobSkill(_collectionSkills);
            __fetchRelationshipjobEducationAscomBrivozoTabshramik1DbEntityJobEducation(_collectionEducation);
            // Sized to the joined row count, duplicates included.
            final List<EmpJob> _result = new ArrayList<EmpJob>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShramikJob _tmpJob;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobName) && _cursor.isNull(_cursorIndexOfRate) && _cursor.isNull(_cursorIndexOfJobDesc) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfNoOfPeople) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfGender))) {
                final String _tmpJobName;
                _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
                _tmpJob = new ShramikJob(_tmpJobName);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _tmpJob.setId(_tmpId);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _tmpJob.setRate(_tmpRate);
                final String _tmpJobDesc;
                _tmpJobDesc = _cursor.getString(_cursorIndexOfJobDesc);
                _tmpJob.setJobDesc(_tmpJobDesc);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _tmpJob.setLocation(_tmpLocation);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                _tmpJob.setState(_tmpState);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpJob.setAddress(_tmpAddress);
                final int _tmpNoOfPeople;
                _tmpNoOfPeople = _cursor.getInt(_cursorIndexOfNoOfPeople);
                _tmpJob.setNoOfPeople(_tmpNoOfPeople);
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _tmpJob.setPincode(_tmpPincode);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                _tmpJob.setCity(_tmpCity);
                final String _tmpArea;
                _tmpArea = _cursor.getString(_cursorIndexOfArea);
                _tmpJob.setArea(_tmpArea);
                final float _tmpDistance;
                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                _tmpJob.setDistance(_tmpDistance);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                _tmpJob.setStartDate(_tmpStartDate);
                _tmpJob.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
                _tmpJob.gender = _cursor.getString(_cursorIndexOfGender);
              }  else  {
                _tmpJob = null;
              }
              ArrayList<JobStat> _tmpStatsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3;
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                _tmpStatsCollection_1 = _collectionStats.get(_tmpKey_3);
              }
              if (_tmpStatsCollection_1 == null) {
                _tmpStatsCollection_1 = new ArrayList<JobStat>();
              }
              ArrayList<JobSkill> _tmpSkillsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_4;
                _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
              }
              if (_tmpSkillsCollection_1 == null) {
                _tmpSkillsCollection_1 = new ArrayList<JobSkill>();
              }
              JobEducation _tmpEducation = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_5;
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                _tmpEducation = _collectionEducation.get(_tmpKey_5);
              }
              // Built once per joined row, even when the job id repeats.
              final EmpJob _item = new EmpJob();
              _item.job = _tmpJob;
              _item.stats = _tmpStatsCollection_1;
              _item.skills = _tmpSkillsCollection_1;
              _item.education = _tmpEducation;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Applicants with the given number whose state is not CANCELLED, newest first, with their
  // relations. Unlike the blocking fetch methods, it does not join the job table, so the job's
  // state is not checked.
  @Override
  public LiveData<List<EmpApplicantWithSkills>> getApplicantByMobileNumber(
      String mobileNumber) {
    // A NULL applicant state also fails the <> test and is excluded.
    final String _sql = "select * from job_applicant where state <> 'CANCELLED' and mobileNumber=? order by modifiedDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    // Same watched tables as getApplicants; the job table is not among them since the query does
    // not read it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ApplicantSkill","applicant_note","applicant_call","applicant_local_state","job_applicant"}, true, new Callable<List<EmpApplicantWithSkills>>() {
      @Override
      public List<EmpApplicantWithSkills> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfProfileURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileURL");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
            final LongSparseArray<ArrayList<ApplicantSkill>> _collectionSkills = new LongSparseArray<ArrayList<ApplicantSkill>>();
            final LongSparseArray<ArrayList<ApplicantNote>> _collectionNotes = new LongSparseArray<ArrayList<ApplicantNote>>();
            final LongSparseArray<ArrayList<ApplicantCall>> _collectionCalls = new LongSparseArray<ArrayList<ApplicantCall>>();
            final LongSparseArray<ApplicantLocalState> _collectionApplicantLocalState = new LongSparseArray<ApplicantLocalState>();
            // Same first pass as getApplicants: register each non-null applicant id once in the
            // four relation maps.
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ApplicantSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey);
                if (_tmpSkillsCollection == null) {
                  _tmpSkillsCollection = new ArrayList<ApplicantSkill>();
                  _collectionSkills.put(_tmpKey, _tmpSkillsCollection);
                }
              }
              final long _tmpKey_1;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ApplicantNote> _tmpNotesCollection = _collectionNotes.get(_tmpKey_1);
                if (_tmpNotesCollection == null) {
                  _tmpNotesCollection = new ArrayList<ApplicantNote>();
                  _collectionNotes.put(_tmpKey_1, _tmpNotesCollection);
                }
              }
              final long _tmpKey_2;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ApplicantCall> _tmpCallsCollection = _collectionCalls.get(_tmpKey_2);
                if (_tmpCallsCollection == null) {
                  _tmpCallsCollection = new ArrayList<ApplicantCall>();
                  _collectionCalls.put(_tmpKey_2, _tmpCallsCollection);
                }
              }
              final long _tmpKey_3;
              if (! _cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                final ApplicantLocalState _tmpApplicantLocalStateItem = _collectionApplicantLocalState.get(_tmpKey_3);
                if (_tmpApplicantLocalStateItem == null) {
                  _collectionApplicantLocalState.put(_tmpKey_3, null);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(_collectionSkills);
            __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(_collectionNotes);
            __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(_collectionCalls);
            __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(_collectionApplicantLocalState);
            // One item per applicant row in newest-first order.
            final List<EmpApplicantWithSkills> _result = new ArrayList<EmpApplicantWithSkills>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EmpApplicant _tmpEmpApplicant;
              // The applicant object is null only for a row whose columns are all NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMobileNumber) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfProfileURL) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
                _tmpEmpApplicant = new EmpApplicant();
                _tmpEmpApplicant.id = _cursor.getInt(_cursorIndexOfId);
                _tmpEmpApplicant.jobId = _cursor.getString(_cursorIndexOfJobId);
                _tmpEmpApplicant.userId = _cursor.getInt(_cursorIndexOfUserId);
                _tmpEmpApplicant.username = _cursor.getString(_cursorIndexOfUsername);
                _tmpEmpApplicant.name = _cursor.getString(_cursorIndexOfName);
                _tmpEmpApplicant.mobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                _tmpEmpApplicant.state = _cursor.getString(_cursorIndexOfState);
                _tmpEmpApplicant.gender = _cursor.getString(_cursorIndexOfGender);
                _tmpEmpApplicant.profileURL = _cursor.getString(_cursorIndexOfProfileURL);
                _tmpEmpApplicant.address = _cursor.getString(_cursorIndexOfAddress);
                _tmpEmpApplicant.distance = _cursor.getFloat(_cursorIndexOfDistance);
                _tmpEmpApplicant.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
              }  else  {
                _tmpEmpApplicant = null;
              }
              // Child collections default to empty lists when the id was NULL or had no entry.
              ArrayList<ApplicantSkill> _tmpSkillsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
              }
              if (_tmpSkillsCollection_1 == null) {
                _tmpSkillsCollection_1 = new ArrayList<ApplicantSkill>();
              }
              ArrayList<ApplicantNote> _tmpNotesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                _tmpNotesCollection_1 = _collectionNotes.get(_tmpKey_5);
              }
              if (_tmpNotesCollection_1 == null) {
                _tmpNotesCollection_1 = new ArrayList<ApplicantNote>();
              }
              ArrayList<ApplicantCall> _tmpCallsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                _tmpCallsCollection_1 = _collectionCalls.get(_tmpKey_6);
              }
              if (_tmpCallsCollection_1 == null) {
                _tmpCallsCollection_1 = new ArrayList<ApplicantCall>();
              }
              // Remains null when there is no stored local state for the applicant.
              ApplicantLocalState _tmpApplicantLocalState_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_7;
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                _tmpApplicantLocalState_1 = _collectionApplicantLocalState.get(_tmpKey_7);
              }
              final EmpApplicantWithSkills _item = new EmpApplicantWithSkills();
              _item.empApplicant = _tmpEmpApplicant;
              _item.skills = _tmpSkillsCollection_1;
              _item.notes = _tmpNotesCollection_1;
              _item.calls = _tmpCallsCollection_1;
              _item.applicantLocalState = _tmpApplicantLocalState_1;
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form that returns the most recent matching applicant with its relations, or null when
  // none matches. It runs the same two-pass relation load as the LiveData versions, but on the
  // caller's thread.
  @Override
  public EmpApplicantWithSkills fetchApplicantByMobileNumber(String mobileNumber) {
    // Selects only ja.*, so the cursor columns are the applicant's. Applications that are
    // CANCELLED, and applications to FULFILLED jobs, are filtered out.
    final String _sql = "select ja.* from job_applicant as ja, job as j where j.state <> 'FULFILLED' and ja.state <> 'CANCELLED' and j.id=ja.jobId and mobileNumber=? order by modifiedDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    // Blocking read, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the applicant row and its four child queries consistent with one
    // another.
    __db.beginTransaction();
    try {
      // The true flag allows an in-memory copy; the cursor is rewound after the helper queries
      // run.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfProfileURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileURL");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
        final LongSparseArray<ArrayList<ApplicantSkill>> _collectionSkills = new LongSparseArray<ArrayList<ApplicantSkill>>();
        final LongSparseArray<ArrayList<ApplicantNote>> _collectionNotes = new LongSparseArray<ArrayList<ApplicantNote>>();
        final LongSparseArray<ArrayList<ApplicantCall>> _collectionCalls = new LongSparseArray<ArrayList<ApplicantCall>>();
        final LongSparseArray<ApplicantLocalState> _collectionApplicantLocalState = new LongSparseArray<ApplicantLocalState>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApplicantSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey);
            if (_tmpSkillsCollection == null) {
              _tmpSkillsCollection = new ArrayList<ApplicantSkill>();
              _collectionSkills.put(_tmpKey, _tmpSkillsCollection);
            }
          }
          final long _tmpKey_1;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApplicantNote> _tmpNotesCollection = _collectionNotes.get(_tmpKey_1);
            if (_tmpNotesCollection == null) {
              _tmpNotesCollection = new ArrayList<ApplicantNote>();
              _collectionNotes.put(_tmpKey_1, _tmpNotesCollection);
            }
          }
          final long _tmpKey_2;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApplicantCall> _tmpCallsCollection = _collectionCalls.get(_tmpKey_2);
            if (_tmpCallsCollection == null) {
              _tmpCallsCollection = new ArrayList<ApplicantCall>();
              _collectionCalls.put(_tmpKey_2, _tmpCallsCollection);
            }
          }
          final long _tmpKey_3;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            final ApplicantLocalState _tmpApplicantLocalStateItem = _collectionApplicantLocalState.get(_tmpKey_3);
            if (_tmpApplicantLocalStateItem == null) {
              _collectionApplicantLocalState.put(_tmpKey_3, null);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(_collectionSkills);
        __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(_collectionNotes);
        __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(_collectionCalls);
        __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(_collectionApplicantLocalState);
        final EmpApplicantWithSkills _result;
        // Child maps were filled for every matched row, but only the first, most recent row
        // becomes the result.
        if(_cursor.moveToFirst()) {
          final EmpApplicant _tmpEmpApplicant;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMobileNumber) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfProfileURL) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
            _tmpEmpApplicant = new EmpApplicant();
            _tmpEmpApplicant.id = _cursor.getInt(_cursorIndexOfId);
            _tmpEmpApplicant.jobId = _cursor.getString(_cursorIndexOfJobId);
            _tmpEmpApplicant.userId = _cursor.getInt(_cursorIndexOfUserId);
            _tmpEmpApplicant.username = _cursor.getString(_cursorIndexOfUsername);
            _tmpEmpApplicant.name = _cursor.getString(_cursorIndexOfName);
            _tmpEmpApplicant.mobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            _tmpEmpApplicant.state = _cursor.getString(_cursorIndexOfState);
            _tmpEmpApplicant.gender = _cursor.getString(_cursorIndexOfGender);
            _tmpEmpApplicant.profileURL = _cursor.getString(_cursorIndexOfProfileURL);
            _tmpEmpApplicant.address = _cursor.getString(_cursorIndexOfAddress);
            _tmpEmpApplicant.distance = _cursor.getFloat(_cursorIndexOfDistance);
            _tmpEmpApplicant.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
          }  else  {
            _tmpEmpApplicant = null;
          }
          ArrayList<ApplicantSkill> _tmpSkillsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
          }
          if (_tmpSkillsCollection_1 == null) {
            _tmpSkillsCollection_1 = new ArrayList<ApplicantSkill>();
          }
          ArrayList<ApplicantNote> _tmpNotesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpNotesCollection_1 = _collectionNotes.get(_tmpKey_5);
          }
          if (_tmpNotesCollection_1 == null) {
            _tmpNotesCollection_1 = new ArrayList<ApplicantNote>();
          }
          ArrayList<ApplicantCall> _tmpCallsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpCallsCollection_1 = _collectionCalls.get(_tmpKey_6);
          }
          if (_tmpCallsCollection_1 == null) {
            _tmpCallsCollection_1 = new ArrayList<ApplicantCall>();
          }
          ApplicantLocalState _tmpApplicantLocalState_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpApplicantLocalState_1 = _collectionApplicantLocalState.get(_tmpKey_7);
          }
          _result = new EmpApplicantWithSkills();
          _result.empApplicant = _tmpEmpApplicant;
          _result.skills = _tmpSkillsCollection_1;
          _result.notes = _tmpNotesCollection_1;
          _result.calls = _tmpCallsCollection_1;
          _result.applicantLocalState = _tmpApplicantLocalState_1;
        }  else  {
          // No matching applicant, so the method returns null after committing.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The pooled query is released once the cursor closes, since this call does not reuse it.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // List form of fetchApplicantByMobileNumber with the same filter. An unmatched or null number
  // gives an empty list.
  @Override
  public List<EmpApplicantWithSkills> fetchApplicantsByMobileNumber(String mobileNumber) {
    // Identical SQL to the single-result form; every matching row becomes an item.
    final String _sql = "select ja.* from job_applicant as ja, job as j where j.state <> 'FULFILLED' and ja.state <> 'CANCELLED' and j.id=ja.jobId and mobileNumber=? order by modifiedDate desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfProfileURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profileURL");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
        final LongSparseArray<ArrayList<ApplicantSkill>> _collectionSkills = new LongSparseArray<ArrayList<ApplicantSkill>>();
        final LongSparseArray<ArrayList<ApplicantNote>> _collectionNotes = new LongSparseArray<ArrayList<ApplicantNote>>();
        final LongSparseArray<ArrayList<ApplicantCall>> _collectionCalls = new LongSparseArray<ArrayList<ApplicantCall>>();
        final LongSparseArray<ApplicantLocalState> _collectionApplicantLocalState = new LongSparseArray<ApplicantLocalState>();
        while(_cursor.moveToNext()) {
          final long _tmpKey;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApplicantSkill> _tmpSkillsCollection = _collectionSkills.get(_tmpKey);
            if (_tmpSkillsCollection == null) {
              _tmpSkillsCollection = new ArrayList<ApplicantSkill>();
              _collectionSkills.put(_tmpKey, _tmpSkillsCollection);
            }
          }
          final long _tmpKey_1;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApplicantNote> _tmpNotesCollection = _collectionNotes.get(_tmpKey_1);
            if (_tmpNotesCollection == null) {
              _tmpNotesCollection = new ArrayList<ApplicantNote>();
              _collectionNotes.put(_tmpKey_1, _tmpNotesCollection);
            }
          }
          final long _tmpKey_2;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ApplicantCall> _tmpCallsCollection = _collectionCalls.get(_tmpKey_2);
            if (_tmpCallsCollection == null) {
              _tmpCallsCollection = new ArrayList<ApplicantCall>();
              _collectionCalls.put(_tmpKey_2, _tmpCallsCollection);
            }
          }
          final long _tmpKey_3;
          if (! _cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            final ApplicantLocalState _tmpApplicantLocalStateItem = _collectionApplicantLocalState.get(_tmpKey_3);
            if (_tmpApplicantLocalStateItem == null) {
              _collectionApplicantLocalState.put(_tmpKey_3, null);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(_collectionSkills);
        __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(_collectionNotes);
        __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(_collectionCalls);
        __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(_collectionApplicantLocalState);
        // Sized to the joined row count; a number with applications to several open jobs yields
        // several items.
        final List<EmpApplicantWithSkills> _result = new ArrayList<EmpApplicantWithSkills>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EmpApplicant _tmpEmpApplicant;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfJobId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfMobileNumber) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfProfileURL) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfModifiedDate))) {
            _tmpEmpApplicant = new EmpApplicant();
            _tmpEmpApplicant.id = _cursor.getInt(_cursorIndexOfId);
            _tmpEmpApplicant.jobId = _cursor.getString(_cursorIndexOfJobId);
            _tmpEmpApplicant.userId = _cursor.getInt(_cursorIndexOfUserId);
            _tmpEmpApplicant.username = _cursor.getString(_cursorIndexOfUsername);
            _tmpEmpApplicant.name = _cursor.getString(_cursorIndexOfName);
            _tmpEmpApplicant.mobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            _tmpEmpApplicant.state = _cursor.getString(_cursorIndexOfState);
            _tmpEmpApplicant.gender = _cursor.getString(_cursorIndexOfGender);
            _tmpEmpApplicant.profileURL = _cursor.getString(_cursorIndexOfProfileURL);
            _tmpEmpApplicant.address = _cursor.getString(_cursorIndexOfAddress);
            _tmpEmpApplicant.distance = _cursor.getFloat(_cursorIndexOfDistance);
            _tmpEmpApplicant.modifiedDate = _cursor.getLong(_cursorIndexOfModifiedDate);
          }  else  {
            _tmpEmpApplicant = null;
          }
          ArrayList<ApplicantSkill> _tmpSkillsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpSkillsCollection_1 = _collectionSkills.get(_tmpKey_4);
          }
          if (_tmpSkillsCollection_1 == null) {
            _tmpSkillsCollection_1 = new ArrayList<ApplicantSkill>();
          }
          ArrayList<ApplicantNote> _tmpNotesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5;
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpNotesCollection_1 = _collectionNotes.get(_tmpKey_5);
          }
          if (_tmpNotesCollection_1 == null) {
            _tmpNotesCollection_1 = new ArrayList<ApplicantNote>();
          }
          ArrayList<ApplicantCall> _tmpCallsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_6;
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
            _tmpCallsCollection_1 = _collectionCalls.get(_tmpKey_6);
          }
          if (_tmpCallsCollection_1 == null) {
            _tmpCallsCollection_1 = new ArrayList<ApplicantCall>();
          }
          ApplicantLocalState _tmpApplicantLocalState_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_7;
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
            _tmpApplicantLocalState_1 = _collectionApplicantLocalState.get(_tmpKey_7);
          }
          final EmpApplicantWithSkills _item = new EmpApplicantWithSkills();
          _item.empApplicant = _tmpEmpApplicant;
          _item.skills = _tmpSkillsCollection_1;
          _item.notes = _tmpNotesCollection_1;
          _item.calls = _tmpCallsCollection_1;
          _item.applicantLocalState = _tmpApplicantLocalState_1;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        // Returns the filled list after committing; the finally blocks then close the cursor,
        // release the query and end the transaction.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns true when at least one non-CANCELLED application with this number exists for a job
  // that is not FULFILLED, and false otherwise.
  @Override
  public Boolean checkApplicantByMobileNumber(String mobileNumber) {
    // The case expression yields one row holding 1 or 0. exists stops at the first match, so the
    // inner order by does not change the answer.
    final String _sql = "select case when exists(select ja.* from job_applicant as ja, job as j where j.state <> 'FULFILLED' and ja.state <> 'CANCELLED' and j.id=ja.jobId and ja.mobileNumber=? order by modifiedDate desc) then cast (1 as bit) else cast (0 as bit) end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobileNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNumber);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No relation loading is needed, so there is no in-memory copy and no second pass.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Boolean _result;
        // A case expression with no FROM produces one row, so this branch is the one taken.
        if(_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          // 0 becomes false and any other value true; null is returned when the column is NULL or
          // no row comes back.
          _result = _tmp == null ? null : _tmp != 0;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills the lists in _map with the ApplicantSkill rows whose applicantId is a key. An empty map
  // returns at once. A map larger than Room's bind limit is split into chunks of
  // MAX_BIND_PARAMETER_CNT keys, each handled by a recursive call, because one placeholder is
  // bound per key.
  private void __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(
      LongSparseArray<ArrayList<ApplicantSkill>> _map) {
    // With no keys there is nothing to query, which also avoids an empty IN () list.
    if (_map.isEmpty()) {
      return;
    }
    // Example with a limit of 999: 2,100 keys give chunks of 999, 999 and 102, so three queries in
    // all. Each recursive call sees a map no larger than the limit and so goes straight to the
    // query below.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk maps hold the same list objects as _map, so rows added while handling a chunk are
      // already visible to the caller, and nothing is copied back.
      LongSparseArray<ArrayList<ApplicantSkill>> _tmpInnerMap = new LongSparseArray<ArrayList<ApplicantSkill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches the limit it is queried, and a new chunk map starts.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApplicantSkill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipApplicantSkillAscomBrivozoTabshramik1DbEntityApplicantSkill(_tmpInnerMap);
      }
      // Returns so that the whole map is not queried again after the chunks.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN list with one ? per key; for example, three keys give IN (?,?,?).
    _stringBuilder.append("SELECT `applicantId`,`skillId`,`name`,`expInMonths` FROM `ApplicantSkill` WHERE `applicantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The key count is the whole argument count; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which does not affect the IN test.
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside the caller's transaction, so it sees the same state as the parent query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing the method returns and leaves the lists empty; the cursor is
      // still closed by the finally block.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "applicantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for an absent column, and each field below is set only when its
      // index is valid.
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndex(_cursor, "applicantId");
      final int _cursorIndexOfSkillId = CursorUtil.getColumnIndex(_cursor, "skillId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfExpInMonths = CursorUtil.getColumnIndex(_cursor, "expInMonths");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows with a NULL applicantId cannot be matched to a parent and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A row whose applicantId is not a key of this map is skipped, which matters when this
          // call handles a single chunk.
          final ArrayList<ApplicantSkill> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ApplicantSkill _item_1;
            _item_1 = new ApplicantSkill();
            // A missing column leaves the field at the ApplicantSkill default instead of throwing.
            if (_cursorIndexOfApplicantId != -1) {
              _item_1.applicantId = _cursor.getInt(_cursorIndexOfApplicantId);
            }
            if (_cursorIndexOfSkillId != -1) {
              _item_1.skillId = _cursor.getInt(_cursorIndexOfSkillId);
            }
            if (_cursorIndexOfName != -1) {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursorIndexOfExpInMonths != -1) {
              _item_1.expInMonths = _cursor.getInt(_cursorIndexOfExpInMonths);
            }
            // Several skill rows for one applicant are appended in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunking and list filling as the skill helper, for applicant_note rows. The id goes
  // through setId while the other fields are public.
  private void __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(
      LongSparseArray<ArrayList<ApplicantNote>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ApplicantNote>> _tmpInnerMap = new LongSparseArray<ArrayList<ApplicantNote>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApplicantNote>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipapplicantNoteAscomBrivozoTabshramik1DbEntityApplicantNote(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads every note column, including its id and timestamp, for the requested applicants.
    _stringBuilder.append("SELECT `id`,`applicantId`,`note`,`noteTimestamp` FROM `applicant_note` WHERE `applicantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column ends the method with the lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "applicantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndex(_cursor, "applicantId");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfNoteTimestamp = CursorUtil.getColumnIndex(_cursor, "noteTimestamp");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ApplicantNote> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ApplicantNote _item_1;
            _item_1 = new ApplicantNote();
            // Each column is set only when present, so a missing column keeps the note's default
            // value.
            if (_cursorIndexOfId != -1) {
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            }
            if (_cursorIndexOfApplicantId != -1) {
              _item_1.applicantId = _cursor.getInt(_cursorIndexOfApplicantId);
            }
            if (_cursorIndexOfNote != -1) {
              _item_1.note = _cursor.getString(_cursorIndexOfNote);
            }
            if (_cursorIndexOfNoteTimestamp != -1) {
              _item_1.noteTimestamp = _cursor.getLong(_cursorIndexOfNoteTimestamp);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern for applicant_call rows: chunk when above the bind limit, otherwise one IN query
  // whose rows are appended to each applicant's list.
  private void __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(
      LongSparseArray<ArrayList<ApplicantCall>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ApplicantCall>> _tmpInnerMap = new LongSparseArray<ArrayList<ApplicantCall>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ApplicantCall>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipapplicantCallAscomBrivozoTabshramik1DbEntityApplicantCall(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads each call's id, applicant, input type and timestamp.
    _stringBuilder.append("SELECT `id`,`applicantId`,`callInputType`,`callTimestamp` FROM `applicant_call` WHERE `applicantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "applicantId");
      // Without an applicantId column the rows cannot be grouped, so the method returns.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndex(_cursor, "applicantId");
      final int _cursorIndexOfCallInputType = CursorUtil.getColumnIndex(_cursor, "callInputType");
      final int _cursorIndexOfCallTimestamp = CursorUtil.getColumnIndex(_cursor, "callTimestamp");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ApplicantCall> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ApplicantCall _item_1;
            _item_1 = new ApplicantCall();
            // The call id comes through setId, matching the getter the insert adapter uses.
            if (_cursorIndexOfId != -1) {
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            }
            if (_cursorIndexOfApplicantId != -1) {
              _item_1.applicantId = _cursor.getInt(_cursorIndexOfApplicantId);
            }
            if (_cursorIndexOfCallInputType != -1) {
              _item_1.callInputType = _cursor.getString(_cursorIndexOfCallInputType);
            }
            if (_cursorIndexOfCallTimestamp != -1) {
              _item_1.callTimestamp = _cursor.getLong(_cursorIndexOfCallTimestamp);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Single-valued relation: instead of filling lists, it replaces each key's null placeholder with
  // the stored ApplicantLocalState. Keys with no row keep null.
  private void __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(
      LongSparseArray<ApplicantLocalState> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunking as in the list helpers, with one difference in how results get back to _map.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ApplicantLocalState> _tmpInnerMap = new LongSparseArray<ApplicantLocalState>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Chunk maps get fresh null placeholders, not _map's values, and the recursive call writes
        // new objects into the chunk, so putAll is needed to copy the found states back into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(_tmpInnerMap);
          // Without this copy, states loaded for this chunk would be lost once the chunk map is
          // replaced.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ApplicantLocalState>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipapplicantLocalStateAscomBrivozoTabshramik1DbEntityApplicantLocalState(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads both state columns for every requested applicant id.
    _stringBuilder.append("SELECT `applicantId`,`isInterviewed` FROM `applicant_local_state` WHERE `applicantId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "applicantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfApplicantId = CursorUtil.getColumnIndex(_cursor, "applicantId");
      final int _cursorIndexOfIsInterviewed = CursorUtil.getColumnIndex(_cursor, "isInterviewed");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows with a NULL applicantId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // containsKey rather than a null check, because the values start out as null
          // placeholders.
          if (_map.containsKey(_tmpKey)) {
            final ApplicantLocalState _item_1;
            _item_1 = new ApplicantLocalState();
            if (_cursorIndexOfApplicantId != -1) {
              _item_1.applicantId = _cursor.getInt(_cursorIndexOfApplicantId);
            }
            if (_cursorIndexOfIsInterviewed != -1) {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsInterviewed);
              // Any non-zero value reads as true.
              _item_1.isInterviewed = _tmp != 0;
            }
            // If two rows share an applicantId, the later one in the cursor overwrites the earlier
            // one.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // String-keyed version for job statistics: fills each job id's list with its JobStat rows,
  // chunked like the applicant helpers.
  private void __fetchRelationshipJobStatAscomBrivozoTabshramik1DbJobStat(
      ArrayMap<String, ArrayList<JobStat>> _map) {
    // The key set drives both the empty test and the binding below.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind limit the map is split; chunk values share their lists with _map, so no copy
    // back is needed.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<JobStat>> _tmpInnerMap = new ArrayMap<String, ArrayList<JobStat>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk takes the same list object that _map holds for that job id.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipJobStatAscomBrivozoTabshramik1DbJobStat(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<JobStat>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipJobStatAscomBrivozoTabshramik1DbJobStat(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every JobStat column for the requested job ids.
    _stringBuilder.append("SELECT `jobId`,`state`,`value` FROM `JobStat` WHERE `jobId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key would be bound as NULL, which matches nothing, although the collecting pass
    // already leaves NULL ids out of this map.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "jobId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndex(_cursor, "jobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose jobId is outside this map is skipped.
          final ArrayList<JobStat> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final JobStat _item_1;
            final String _tmpJobId;
            // Missing columns fall back to null or 0, since JobStat is built through its
            // constructor and not by setting fields.
            if (_cursorIndexOfJobId == -1) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpState;
            if (_cursorIndexOfState == -1) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final int _tmpValue;
            if (_cursorIndexOfValue == -1) {
              _tmpValue = 0;
            } else {
              _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            }
            // Several stats for one job are appended in cursor order.
            _item_1 = new JobStat(_tmpJobId,_tmpState,_tmpValue);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same pattern for job skills: chunk above the bind limit, otherwise one IN query whose rows are
  // appended to each job's list.
  private void __fetchRelationshipJobSkillAscomBrivozoTabshramik1DbEntityJobSkill(
      ArrayMap<String, ArrayList<JobSkill>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<JobSkill>> _tmpInnerMap = new ArrayMap<String, ArrayList<JobSkill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // Chunk values are the lists held by _map, so rows added during a chunk land in the
        // caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipJobSkillAscomBrivozoTabshramik1DbEntityJobSkill(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<JobSkill>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipJobSkillAscomBrivozoTabshramik1DbEntityJobSkill(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads every JobSkill column for the requested job ids.
    _stringBuilder.append("SELECT `jobId`,`skillId`,`name`,`expInMonths` FROM `JobSkill` WHERE `jobId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "jobId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndex(_cursor, "jobId");
      final int _cursorIndexOfSkillId = CursorUtil.getColumnIndex(_cursor, "skillId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfExpInMonths = CursorUtil.getColumnIndex(_cursor, "expInMonths");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // A null lookup means the row's job id is not in this map or chunk.
          final ArrayList<JobSkill> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final JobSkill _item_1;
            _item_1 = new JobSkill();
            if (_cursorIndexOfJobId != -1) {
              // Each field is set only when its column is present in the cursor.
              _item_1.jobId = _cursor.getString(_cursorIndexOfJobId);
            }
            if (_cursorIndexOfSkillId != -1) {
              _item_1.skillId = _cursor.getInt(_cursorIndexOfSkillId);
            }
            if (_cursorIndexOfName != -1) {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursorIndexOfExpInMonths != -1) {
              _item_1.expInMonths = _cursor.getInt(_cursorIndexOfExpInMonths);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Single-valued per job: each job id gets at most one JobEducation. Chunks are handled
  // recursively and copied back with putAll, as in the local-state helper.
  private void __fetchRelationshipjobEducationAscomBrivozoTabshramik1DbEntityJobEducation(
      ArrayMap<String, JobEducation> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking with null placeholders, because the values here are objects and not shared lists.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, JobEducation> _tmpInnerMap = new ArrayMap<String, JobEducation>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk starts with a null per key so that containsKey accepts rows for those jobs.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipjobEducationAscomBrivozoTabshramik1DbEntityJobEducation(_tmpInnerMap);
          // The cast only restates the map's own types for putAll; it copies the education found
          // for this chunk back into _map.
          _map.putAll((Map<? extends String, ? extends JobEducation>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, JobEducation>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipjobEducationAscomBrivozoTabshramik1DbEntityJobEducation(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends JobEducation>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads id, jobId, name and hierarchy. hierarchy may be NULL and is kept as a null Integer.
    _stringBuilder.append("SELECT `id`,`jobId`,`name`,`hierarchy` FROM `job_education` WHERE `jobId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a jobId column no row can be matched, so the method returns with every job's
      // education still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "jobId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndex(_cursor, "jobId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfHierarchy = CursorUtil.getColumnIndex(_cursor, "hierarchy");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey is used because the values are null placeholders until a row is found.
          if (_map.containsKey(_tmpKey)) {
            final JobEducation _item_1;
            final int _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpJobId;
            if (_cursorIndexOfJobId == -1) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // A NULL hierarchy is kept as null rather than read as 0.
            final Integer _tmpHierarchy;
            if (_cursorIndexOfHierarchy == -1) {
              _tmpHierarchy = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfHierarchy)) {
                _tmpHierarchy = null;
              } else {
                _tmpHierarchy = _cursor.getInt(_cursorIndexOfHierarchy);
              }
            }
            // Built through the constructor, with 0 or null standing in for any column that is
            // absent from the cursor.
            _item_1 = new JobEducation(_tmpId,_tmpJobId,_tmpName,_tmpHierarchy);
            // When a job has several job_education rows, the last one returned by the cursor is
            // kept, because put replaces the earlier value.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
