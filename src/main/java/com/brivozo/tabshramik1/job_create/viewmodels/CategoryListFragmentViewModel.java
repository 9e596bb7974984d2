/*
 * Holds the skill categories for a category-list screen in one MutableLiveData, which the
 * constructor creates and which lasts as long as the view model.
 */
package com.brivozo.tabshramik1.job_create.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.dto.SkillCategoryDTO;

import java.util.List;

public class CategoryListFragmentViewModel extends AndroidViewModel {

    private MutableLiveData<List<SkillCategoryDTO>> categoryListLiveData;
    private Context mCtx;

    public CategoryListFragmentViewModel(@NonNull Application application) {
        super(application);
        mCtx = application.getApplicationContext();
        categoryListLiveData = new MutableLiveData<>();
    }

    /**
     * This returns the mutable object itself, so the caller that loads the categories sets the
     * list and observers see it. Until a value is set, getValue returns null.
     */
    public MutableLiveData<List<SkillCategoryDTO>> getCategoryList(){
        return categoryListLiveData;
    }


}
