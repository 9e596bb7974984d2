/*
 * Lists subskills with a name and a checkbox whose checked state mirrors each SubskillDTO's
 * isSelected. A checkbox tap first writes the new state to the model. It then asks
 * SkillsSelectFragment's SkillSelectInterface whether to keep that state, and rolls back both the
 * box and the model when the answer differs. Each bind reports its row to the PageableService, and
 * setSkills swaps the list and redraws every row.
 */
package com.brivozo.tabshramik1.job_create.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.SkillsSelectCellBinding;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.job_create.subscreens.SkillsSelectFragment;
import com.brivozo.tabshramik1.service.PageableService;

import java.util.List;

public class SkillsSelectAdapter extends RecyclerView.Adapter<SkillsSelectAdapter.MyViewHolder> {

    private SkillsSelectFragment.SkillSelectInterface skillSelectInterface;
    private PageableService<SubskillDTO> subSkillService;
    private List<SubskillDTO> subSkillDTOList;

    public SkillsSelectAdapter(SkillsSelectFragment.SkillSelectInterface skillSelectInterface, PageableService<SubskillDTO> subSkillService, List<SubskillDTO> subSkillDTOList) {
        this.skillSelectInterface = skillSelectInterface;
        this.subSkillService = subSkillService;
        this.subSkillDTOList = subSkillDTOList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skills_select_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        subSkillService.markCurrentItemPosition(position);
        holder.setup(subSkillDTOList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (subSkillDTOList.isEmpty()) return 0;
        return subSkillDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private SkillsSelectCellBinding binding;
        private SubskillDTO subSkillDTO;
        /**
         * Adapter position saved at bind time; the checkbox listener uses it to redraw this row.
         */
        private int index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = SkillsSelectCellBinding.bind(itemView);
            // Attached once per holder, it reads the fields stored by the latest setup, so it acts
            // on whichever subskill the recycled holder shows now.
            binding.skillsSelectCheckbox.setOnClickListener(v -> {
                subSkillDTO.isSelected = binding.skillsSelectCheckbox.isChecked(); // update model
                notifyItemChanged(index); // update cell UI
                // didSelectSkill returns the state the box should show. When that differs from the
                // tapped state, the box and the model are reset to the returned value.
                boolean answer = skillSelectInterface.didSelectSkill(subSkillDTO, binding.skillsSelectCheckbox.isChecked());
                // Example: tapping an unchecked box makes isChecked true. If didSelectSkill
                // returns false, true differs from false, so both the box and isSelected go back
                // to false.
                if (answer != binding.skillsSelectCheckbox.isChecked()) {
                    binding.skillsSelectCheckbox.setChecked(answer);
                    subSkillDTO.isSelected = answer;
                }
                notifyItemChanged(index);
            });
        }

        private void setup(SubskillDTO subSkillDTO, int index) {
            this.index = index;
            this.subSkillDTO = subSkillDTO;
            binding.skillsSelectSkillName.setText(this.subSkillDTO.name);
            // The box is drawn from isSelected, so a rebind after notifyItemChanged shows the
            // model's value. That is why the model is written before each notify.
            binding.skillsSelectCheckbox.setChecked(this.subSkillDTO.isSelected);
        }
    }

    public void setSkills(List<SubskillDTO> subSkillDTOList) {
        this.subSkillDTOList = subSkillDTOList;
        notifyDataSetChanged();
    }
}
