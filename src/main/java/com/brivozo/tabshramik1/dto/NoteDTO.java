package com.brivozo.tabshramik1.dto;

/**
 * A note on a job application: the body of the note update and an element of its notes list.
 */
public class NoteDTO {
    public String id;
    public String note;
    public long noteTimestamp;

    public void setNote(String note) {
        this.note = note;
    }
}
