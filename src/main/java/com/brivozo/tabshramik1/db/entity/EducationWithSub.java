/*
 * Room relation result pairing one Education row with the SubEducation rows whose edu_id equals
 * that education's id. The constructor takes both, and the getters return them as stored.
 */
package com.brivozo.tabshramik1.db.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class EducationWithSub {
    @Embedded
    private Education education;
    /**
     * Matches SubEducation.edu_id against Education.id. A sub-education whose edu_id was never set
     * stays 0 and never lands here.
     */
    @Relation(parentColumn = "id", entityColumn = "edu_id")
    private List<SubEducation> subEducations;

    public EducationWithSub(Education education, List<SubEducation> subEducations) {
        this.education = education;
        this.subEducations = subEducations;
    }

    public Education getEducation() {
        return education;
    }

    public List<SubEducation> getSubEducations() {
        return subEducations;
    }
}
