/*
 * Lists skill categories, each with a checkbox, for the user to pick from. Ticks are kept in
 * checkedCategories rather than in the row views. When a row is recycled for another category,
 * setup restores that category's tick from the set. Every checkbox tap updates the set and then
 * reports the category and its new state to ProfileActivity.CategorySelectInterface. Each bind
 * also passes its position to the PageableService given at construction.
 */
package com.brivozo.tabshramik1.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.CategoryAddCellBinding;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryAddAdapter extends RecyclerView.Adapter<CategoryAddAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CategoryAddCellBinding binding;
        private SkillCategoryDTO category;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CategoryAddCellBinding.bind(itemView);
        }

        private void setup(SkillCategoryDTO category){

            this.category = category;
            binding.categorySelectCatName.setText(this.category.name);
            // Membership goes by SkillCategoryDTO's equals and hashCode, so an equal object from a
            // new list keeps its tick; setCategoryModels does not clear the set.
            binding.categorySelectCheckbox.setChecked(checkedCategories.contains(category));

            // Set on every bind, replacing the listener for the category this row showed before;
            // isChecked already holds the toggled state when it runs.
            binding.categorySelectCheckbox.setOnClickListener(
                    view -> {
                        if (binding.categorySelectCheckbox.isChecked()) checkedCategories.add(this.category);
                        else checkedCategories.remove(this.category);
                        categorySelectInterface.didSelectCategory(this.category, binding.categorySelectCheckbox.isChecked());
                    }
            );
        }
    }

    private List<SkillCategoryDTO> categoryModels;
    /** The categories ticked in this sheet, so a recycled row shows its own category's state. */
    private final Set<SkillCategoryDTO> checkedCategories = new HashSet<>();
    private ProfileActivity.CategorySelectInterface categorySelectInterface;
    private PageableService skillCategoryService;

    public CategoryAddAdapter(List<SkillCategoryDTO> categoryModels, ProfileActivity.CategorySelectInterface categorySelectInterface, PageableService skillCategoryService) {
        this.categoryModels = categoryModels;
        this.categorySelectInterface = categorySelectInterface;
        this.skillCategoryService = skillCategoryService;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_add_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Called before the row is filled, with the adapter position being bound.
        this.skillCategoryService.markCurrentItemPosition(position);

        SkillCategoryDTO category = categoryModels.get(position);
        holder.setup(category);
    }

    @Override
    public int getItemCount() {
        if (categoryModels.isEmpty()) {
            return 0;
        }else {
            return categoryModels.size();
        }
    }

    public void setCategoryModels(List<SkillCategoryDTO> categoryModels){
        this.categoryModels = categoryModels;
        notifyDataSetChanged();
    }


}
