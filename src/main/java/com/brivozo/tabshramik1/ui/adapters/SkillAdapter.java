/*
 * Draws each Skill in a list as a chip with its name, its experience in short form and a remove
 * button whose tap is handed to a CategoryAdapter.SkillInterface. The adapter only reports the
 * tap; removing the skill from the list and refreshing are left to that callback.
 */
package com.brivozo.tabshramik1.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.SkillCellBinding;
import com.brivozo.tabshramik1.db.entity.Skill;

import java.text.DecimalFormat;
import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private Skill skill;
        private SkillCellBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = SkillCellBinding.bind(itemView);
        }

        private void setup(Skill skill){
            this.skill = skill;
            binding.skillCellSkillName.setText(this.skill.getName());

            // Experience is counted in months and shown in years above 11. For example, 18 becomes
            // 1.5 and prints "1.5Y", and 13 prints "1.1Y". 12 prints "1Y" because "#.#" drops a
            // zero fraction, and 11 stays "11M".
            float exp = this.skill.getExperience();
            String unit = "M";
            if (exp > 11) {
                exp = exp / 12;
                unit = "Y";
            }

            DecimalFormat numberFormat = new DecimalFormat("#.#");
            binding.skillCellExperience.setText(numberFormat.format(exp) + unit);

            // Reads this.skill when tapped, which setup has just set for this row.
            binding.skillCellRemoveButton.setOnClickListener(view -> skillInterface.didTapDeleteSkill(this.skill));
        }
    }

    private List<Skill> skills;
    private CategoryAdapter.SkillInterface skillInterface;

    public SkillAdapter(List<Skill> skills, CategoryAdapter.SkillInterface skillInterface) {
        this.skills = skills;
        this.skillInterface = skillInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Skill skill = skills.get(position);
        holder.setup(skill);
    }

    @Override
    public int getItemCount() {
        if (skills.isEmpty()) {
            return 0;
        }else {
            return skills.size();
        }
    }

    public void setSkills(List<Skill> skills){
        this.skills = skills;
        this.notifyDataSetChanged();
    }
}
