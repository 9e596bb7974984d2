/*
 * Shows each CategoryWithSkills as a row with the category name, add and delete buttons, and a
 * nested two-row horizontal grid of its skills drawn by SkillAdapter. Taps on the row's buttons go
 * straight to the ProfileActivity.CategoryInterface passed in. A skill's remove tap goes through a
 * SkillInterface built on each bind, which drops the skill from the category's own list and
 * redraws the row before passing the tap on. The list given to the constructor or to
 * setCategoryModels is read directly, not copied here.
 */
package com.brivozo.tabshramik1.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.CategoryCellBinding;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    /**
     * Callback for a skill row's remove button; CategoryAdapter supplies one per category row and
     * SkillAdapter calls it.
     */
    public interface SkillInterface { void didTapDeleteSkill(Skill skill); }

    private List<CategoryWithSkills> categoryWithSkills;
    private ProfileActivity.CategoryInterface categoryInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CategoryWithSkills cs;
        private CategoryCellBinding binding;
        /**
         * Adapter position captured at bind time, used to redraw this row after a skill is
         * removed.
         */
        private int position;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CategoryCellBinding.bind(itemView);
        }

        private void setup(CategoryWithSkills cs, int position){
            this.cs = cs;
            this.position = position;
            binding.categoryCellCategoryName.setText(this.cs.category.getName());

            // The skill is removed before the redraw. notifyItemChanged rebinds this row, which
            // builds a new SkillAdapter over cs.skills and reruns the empty check below. So when
            // the last skill is removed, the grid is replaced by the no-data text.
            SkillInterface si = skill -> {
                this.cs.skills.remove(skill);
                notifyItemChanged(this.position);
                categoryInterface.didTapDeleteSkill(skill);
            };

            // SkillAdapter gets cs.skills itself, so the removal in si changes the list it draws
            // from.
            SkillAdapter skillAdapter = new SkillAdapter(this.cs.skills, si);
            binding.categoryCellRecyclerView.setAdapter(skillAdapter);
            binding.categoryCellRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
            binding.categoryCellRecyclerView.setHasFixedSize(true);

            binding.categoryCellAddSkill.setOnClickListener(view -> categoryInterface.didTapAddSkill(this.cs));
            binding.categoryCellDeleteCategory.setOnClickListener(view -> categoryInterface.didTapDeleteCategory(this.cs));

            if (this.cs.skills.size() > 0){
                binding.categoryCellRecyclerView.setVisibility(View.VISIBLE);
                binding.categoryCellNoDataTextView.setVisibility(View.GONE);
            }else {
                binding.categoryCellNoDataTextView.setVisibility(View.VISIBLE);
                binding.categoryCellRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    public CategoryAdapter(List<CategoryWithSkills> categoryWithSkills, ProfileActivity.CategoryInterface categoryInterface) {
        this.categoryWithSkills = categoryWithSkills;
        this.categoryInterface = categoryInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CategoryWithSkills categoryWithSkills = this.categoryWithSkills.get(position);
        holder.setup(categoryWithSkills, position);
    }

    @Override
    public int getItemCount() {
        if (categoryWithSkills.isEmpty()) {
            return 0;
        } else {
            return categoryWithSkills.size();
        }
    }

    public void setCategoryModels(List<CategoryWithSkills> categoryWithSkills){
        this.categoryWithSkills = categoryWithSkills;
        notifyDataSetChanged();
    }
}
