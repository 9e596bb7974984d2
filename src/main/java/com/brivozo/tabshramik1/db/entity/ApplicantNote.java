/*
 * Holds an employer's note on an applicant as a Room row, and sorts notes by time with the newest
 * first.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An employer's note on an applicant. id is the server's note id.
 */
@Entity(tableName = "applicant_note")
public class ApplicantNote implements Comparable<ApplicantNote> {
    @PrimaryKey
    private int id;
    public int applicantId;
    public String note;
    public long noteTimestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteTimestamp(long noteTimestamp) {
        this.noteTimestamp = noteTimestamp;
    }

    /**
     * Newest note first.
     */
    @Override
    public int compareTo(ApplicantNote o) {
        // Arguments are reversed for descending order: a note stamped 200 sorts before one stamped
        // 100.
        return Long.compare(o.noteTimestamp, noteTimestamp);
    }
}
