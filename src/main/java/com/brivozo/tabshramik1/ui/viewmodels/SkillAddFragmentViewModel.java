/*
 * Supports a skill-picking screen for one category. The caller sets the category id and then
 * passes a skill list to markExistingSkills, which flags the skills already stored for that
 * category and copies over their saved experience. skillListLiveData is created with no value and
 * is only read here, so the screen supplies its contents.
 */
package com.brivozo.tabshramik1.ui.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.dao.SkillDao;
import com.brivozo.tabshramik1.db.entity.Skill;

import java.util.List;

public class SkillAddFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<List<Skill>> skillListLiveData;
    private Context mCtx;
    /**
     * Stays 0 until setCatId is called, and markExistingSkills queries with whatever value it
     * holds at that moment.
     */
    private int catId;
    private ShramikDatabase db;
    private SkillDao skillDao;

    public SkillAddFragmentViewModel(Application application) {
        super(application);
        mCtx = application.getApplicationContext();
        skillListLiveData = new MutableLiveData<>();
        db = ShramikDatabase.getInstance(mCtx);
        skillDao = db.skillDao();
    }


    public void setCatId(int id) {
        catId = id;
    }

    public int getCatId() {
        return catId;
    }

    public MutableLiveData<List<Skill>> getSkillListLiveData() {
        return skillListLiveData;
    }

    /**
     * Marks the skills already stored for catId and copies their experience onto them, on the
     * calling thread (not the main one), so the list is returned marked.
     */
    public List<Skill> markExistingSkills(List<Skill> skillList) {
        try {
            db.runInTransaction(() -> {
                List<Skill> existingSkills = skillDao.getSkillsForCatId(catId);
                // Matches by id only, and the inner loop stops at the first stored skill with the
                // same id. Incoming skills with no match keep their current selected and
                // experience values; incoming ids 3, 5 and 7 against stored id 5 mark only 5.
                for(Skill sl:skillList) {
                    for(Skill se:existingSkills)
                    {
                        if (sl.getId() == se.getId())
                        {
                            sl.setSelected(true);
                            sl.setExperience(se.getExperience());
                            break;
                        }
                    }
                }
            });
        } catch (Exception ex) {ex.printStackTrace();}

        return skillList;
    }

    public void updateListing(Skill skill)
    {
        List<Skill> list = skillListLiveData.getValue();

        int position = list.indexOf(skill);
        list.get(position);
    }
}
