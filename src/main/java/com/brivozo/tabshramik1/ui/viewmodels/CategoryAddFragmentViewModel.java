/*
 * Holds an application context, a category DAO from the shared ShramikDatabase instance and a list
 * LiveData that starts with no value. Nothing in this class posts to that list, so whoever gets it
 * through getCategoryListLiveData both fills it and observes it.
 */
package com.brivozo.tabshramik1.ui.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.dao.CategoryDao;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;

import java.util.List;

public class CategoryAddFragmentViewModel extends AndroidViewModel {
    private MutableLiveData<List<SkillCategoryDTO>> categoryListLiveData;
    private Context mCtx;
    private CategoryDao categoryDao;

    public CategoryAddFragmentViewModel(Application application) {
        super(application);
        mCtx = application.getApplicationContext();
        categoryListLiveData = new MutableLiveData<>();
        categoryDao = ShramikDatabase.getInstance(mCtx).categoryDao();
    }


    /**
     * Returns the mutable holder itself rather than a read-only LiveData, so the same object
     * serves for setting and for observing.
     */
    public MutableLiveData<List<SkillCategoryDTO>> getCategoryListLiveData() {
        return categoryListLiveData;
    }


    private LiveData<List<CategoryWithSkills>> getCategoriesWithSkills() {
        return categoryDao.getCategoriesWithSkills();
    }
}
