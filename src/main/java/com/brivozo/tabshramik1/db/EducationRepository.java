/*
 * Turns server education DTOs into Education and SubEducation rows and writes both sets through
 * the education DAO of the shared ShramikDatabase, in a single transaction.
 */
package com.brivozo.tabshramik1.db;

import android.content.Context;

import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.EducationWithSub;
import com.brivozo.tabshramik1.db.entity.SubEducation;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;

import java.util.ArrayList;
import java.util.List;

public class EducationRepository {
    private ShramikDatabase db;
    private EducationDao educationDao;

    public EducationRepository(Context context) {
        // The database and its DAO are fetched once here and reused by every later insert.
        db = ShramikDatabase.getInstance(context);
        educationDao = db.educationDao();
    }

    /**
     * Stores the server's educations and their sub-educations in one transaction, replacing rows
     * with the same ids. Every DTO's subEducations must be non-null.
     */
    public void insertEducations(List<EducationDTO> educationDTOS) {
        // Flattening every tree into two lists lets each table be written with one batched DAO
        // call.
        List<Education> educations = new ArrayList<>();
        List<SubEducation> subEducations = new ArrayList<>();
        for (EducationWithSub educationWithSub : KamyappMapper.mapToEducationWithSubList(educationDTOS)) {
            educations.add(educationWithSub.getEducation());
            subEducations.addAll(educationWithSub.getSubEducations());
        }
        // Both inserts share this transaction, so if the sub-education insert throws, the
        // educations just written are rolled back as well.
        db.runInTransaction(() -> {
            educationDao.insertEducations(educations.toArray(new Education[educations.size()]));
            educationDao.insertSubEducations(subEducations.toArray(new SubEducation[subEducations.size()]));
        });
    }
}
