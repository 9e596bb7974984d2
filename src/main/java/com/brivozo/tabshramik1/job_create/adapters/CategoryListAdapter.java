/*
 * Binds skill categories to name cells and forwards a tapped cell's category to
 * CreateJobSkillsFragment's callback. Each bind first reports its row position to the
 * PageableService, and setSkillCategoryDTOList swaps in a new list and redraws every row.
 */
package com.brivozo.tabshramik1.job_create.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.CategoryListCellBinding;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.job_create.subscreens.CreateJobSkillsFragment;
import com.brivozo.tabshramik1.service.PageableService;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {

    private CreateJobSkillsFragment.CreateJobSkillsInterface createJobSkillsInterface;
    private PageableService<SkillCategoryDTO> skillCategoryService;
    private List<SkillCategoryDTO> skillCategoryDTOList;

    /**
     * The list is used as given, not copied. getItemCount and binding read it directly, so it must
     * not be null.
     */
    public CategoryListAdapter(CreateJobSkillsFragment.CreateJobSkillsInterface createJobSkillsInterface, PageableService<SkillCategoryDTO> skillCategoryService, List<SkillCategoryDTO> skillCategoryDTOList) {
        this.createJobSkillsInterface = createJobSkillsInterface;
        this.skillCategoryService = skillCategoryService;
        this.skillCategoryDTOList = skillCategoryDTOList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The service is told which row is being bound before the cell is filled; binding row 19
        // reports 19.
        skillCategoryService.markCurrentItemPosition(position);
        holder.setup(skillCategoryDTOList.get(position));
    }

    @Override
    public int getItemCount() {
        if (skillCategoryDTOList.isEmpty()) return 0;
        return skillCategoryDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CategoryListCellBinding binding;
        /**
         * Set on every bind, so a recycled holder's click reports the category it shows now, not
         * the one it was first created for.
         */
        private SkillCategoryDTO skillCategoryDTO;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CategoryListCellBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        private void setup(SkillCategoryDTO skillCategoryDTO) {
            this.skillCategoryDTO = skillCategoryDTO;
            binding.categoryListCatName.setText(this.skillCategoryDTO.name);
        }

        @Override
        public void onClick(View view) {
            createJobSkillsInterface.didTapCategory(skillCategoryDTO);
        }
    }

    public void setSkillCategoryDTOList(List<SkillCategoryDTO> skillCategoryDTOList) {
        // Keeps the caller's list reference, and notifyDataSetChanged rebinds every visible row.
        this.skillCategoryDTOList = skillCategoryDTOList;
        notifyDataSetChanged();
    }
}
