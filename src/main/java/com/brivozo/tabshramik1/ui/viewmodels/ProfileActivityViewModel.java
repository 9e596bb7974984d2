/*
 * Backs the profile screen. Categories, skills, educations and sub-educations are read from the
 * shared database as LiveData, and each insert, update and delete is queued on
 * ShramikDatabase.databaseWriteExecutor inside runInTransaction. The screen observes the education
 * LiveData and passes the results back through setEducationList and setSubEducationList, which the
 * lookup methods then read. profileSkills is a plain in-memory list the screen sets and reads,
 * apart from the stored skills.
 */
package com.brivozo.tabshramik1.ui.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.EducationDao;
import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.dao.CategoryDao;
import com.brivozo.tabshramik1.db.dao.SkillDao;
import com.brivozo.tabshramik1.db.entity.Category;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.db.entity.SubEducation;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivityViewModel extends AndroidViewModel {
    private ShramikDatabase db;
    private CategoryDao categoryDao;
    private SkillDao skillDao;
    private EducationDao educationDao;

    private Context mCtx;
    /**
     * Starts empty and is replaced wholesale by setProfileSkills; this class never writes it to
     * the database.
     */
    private List<Skill> profileSkills;

    private List<Education> educationList;
    private List<SubEducation> subEducationList;




    public ProfileActivityViewModel(Application application) {
        super(application);
        mCtx = application.getApplicationContext();
        db = ShramikDatabase.getInstance(mCtx);
        categoryDao = db.categoryDao();
        skillDao = db.skillDao();
        educationDao = db.educationDao();

        profileSkills = new ArrayList<>();
    }


    public void insertCategory(Category category) {
        // The try covers only the execute call itself, such as a rejected submission. An exception
        // thrown while the insert runs happens later on the executor thread and is not caught
        // here, and the same holds for the other write methods.
        try {
            ShramikDatabase.databaseWriteExecutor.execute(() -> {
                db.runInTransaction(() -> {
                    categoryDao.insertCategory(category);
                });
            });
        } catch (Exception ex) {ex.printStackTrace();}
    }

    public void insertSkill(Skill skill) {
        try {
            ShramikDatabase.databaseWriteExecutor.execute(() -> {
                db.runInTransaction(() -> {
                    skillDao.insertSkill(skill);
                });
            });
        } catch (Exception ex) {ex.printStackTrace();}
    }

    public LiveData<List<Skill>> getProfileSkillsLiveData() {
        return skillDao.getAllSkills();
    }

    public List<Skill> getProfileSkills() {
        return profileSkills;
    }

    public void setProfileSkills(List<Skill> profileSkills) {
        this.profileSkills = profileSkills;
    }

    public void updateSkill(Skill skill){
        try {
            ShramikDatabase.databaseWriteExecutor.execute(() -> {
                db.runInTransaction(() -> {
                    skillDao.updateSkill(skill);
                });
            });
        } catch (Exception ex) {ex.printStackTrace();}
    }


    public void deleteCategory(Category category) {
        try {
            ShramikDatabase.databaseWriteExecutor.execute(() -> {
                db.runInTransaction(() -> {
                    // The category's skills are deleted before the category, inside one
                    // transaction, so if either step throws neither deletion is committed.
                    skillDao.deleteSkillsForCategoryId(category.getId());
                    return categoryDao.deleteCategory(category);
                });
            });
        } catch (Exception ex) {ex.printStackTrace();}
    }

    public void deleteSkillForId(int id)
    {
        try {
            ShramikDatabase.databaseWriteExecutor.execute(() -> {
                db.runInTransaction(() -> {
                    skillDao.deleteSkillForId(id);
                });
            });
        } catch (Exception ex) {ex.printStackTrace();}
    }

    public LiveData<List<CategoryWithSkills>> getCategoriesWithSkills(){
        return categoryDao.getCategoriesWithSkills();
    }

    public List<Education> getEducationList() {
        return educationList;
    }

    /**
     * Filters the list last passed to setSubEducationList by education id into a new list.
     * setSubEducationList must have been called first, and an id with no match gives an empty
     * list.
     */
    public List<SubEducation> getSubEducationWithEdId(int edu_id)
    {
        List<SubEducation> result = new ArrayList<>();
        for(SubEducation se: subEducationList)
        {
            if (se.getEdu_id() == edu_id)
            {
                result.add(se);
            }
        }
        return result;
    }

    public void setEducationList(List<Education> educationList) {
        // Stores a filtered copy, not the caller's list.
        this.educationList = cleanEduListFromAny(educationList);
    }

    /**
     * Works on a copy, so the argument is left unchanged, and removes only the first entry whose
     * upper-cased name is ANY. For example [Any, 10th, 12th] becomes [10th, 12th], and a list with
     * no such entry comes back as an equal copy. Each name checked before a match must be
     * non-null, since getName().toUpperCase() is called on it.
     */
    public List<Education> cleanEduListFromAny(List<Education> educationList) {
        List<Education> elist = new ArrayList<Education>(educationList);

        int anyIndex = -1;
        for (int e = 0; e < educationList.size(); e ++)
        {
            if("ANY".equals(educationList.get(e).getName().toUpperCase()))
            {
                anyIndex = e;
                break;
            }
        }
        if (anyIndex != -1)
        {
            elist.remove(anyIndex);
        }
        return elist;
    }

    public void setSubEducationList(List<SubEducation> subEducationList) {
        this.subEducationList = subEducationList;
    }

    public LiveData<List<Education>> getEducationLiveData()
    {
        return educationDao.getEducations();
    }

    public LiveData<List<SubEducation>> getSubEducationLiveData()
    {
        return educationDao.getSubEducations();
    }
}
