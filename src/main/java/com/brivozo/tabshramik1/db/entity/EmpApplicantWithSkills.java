package com.brivozo.tabshramik1.db.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.brivozo.tabshramik1.db.EmpApplicant;

import java.util.List;

/**
 * An applicant with the skills, notes and calls stored for it and its local state (null if none).
 */
public class EmpApplicantWithSkills {
    @Embedded
    public EmpApplicant empApplicant;
    @Relation(parentColumn = "id", entityColumn = "applicantId")
    public List<ApplicantSkill> skills;
    @Relation(parentColumn = "id", entityColumn = "applicantId")
    public List<ApplicantNote> notes;
    @Relation(parentColumn = "id", entityColumn = "applicantId")
    public List<ApplicantCall> calls;
    @Relation(parentColumn = "id", entityColumn = "applicantId")
    public ApplicantLocalState applicantLocalState;
}
