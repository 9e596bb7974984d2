/*
 * Lists the skills of one category, identified by catId, for the user to pick; each row shows a
 * name, a checkbox and a colored experience label. Both the checkbox and the label report to
 * ProfileActivity.SkillSelectInterface with catId, the row's skill and 0. The label always sends
 * true, while the checkbox sends its state at tap time. Whether a row shows as ticked comes from
 * Skill.isSelected on bind, and each bind passes its position to the subskill PageableService.
 */
package com.brivozo.tabshramik1.ui.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.SkillAddCellBinding;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;

import java.text.DecimalFormat;
import java.util.List;

public class SkillAddAdapter extends RecyclerView.Adapter<SkillAddAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private SkillAddCellBinding binding;
        private Skill skill;
        private int index;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = SkillAddCellBinding.bind(itemView);

            // Listeners are attached once per holder and read this.skill at tap time, so recycled
            // rows report the skill they now show.
            binding.skillSelectCheckbox.setOnClickListener(view -> {
                boolean checked = binding.skillSelectCheckbox.isChecked();
                skillSelectInterface.didSelectSkill(catId, this.skill, 0, checked);
                // The tick is undone right after reporting, so the box stays ticked only when a
                // later bind finds isSelected true on the skill.
                binding.skillSelectCheckbox.setChecked(false);
            });

            binding.skillSelectExp.setOnClickListener(view -> skillSelectInterface.didSelectSkill(catId, this.skill, 0, true));
        }

        private void setup(Skill skill, int index) {
            this.skill = skill;
            this.index = index;

            binding.skillSelectSkillName.setText(this.skill.getName());

            binding.skillSelectCheckbox.setChecked(this.skill.isSelected());

            // Experience is in months and becomes years above 11, so 30 prints "2.5 Years" and 6
            // prints "6 Months".
            float exp = this.skill.getExperience();
            String unit = "Months";

            if (exp > 11) {
                exp = exp / 12;
                unit = "Years";
            }

            DecimalFormat numberFormat = new DecimalFormat("#.#");
            String experienceString = numberFormat.format(exp) + " " + unit;

            SpannableString s = new SpannableString(experienceString);
            // The whole label, number and unit, is drawn in the colorPrimary resource, read
            // through the Context given to the constructor.
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(mCtx.getResources().getColor(R.color.colorPrimary));
            s.setSpan(fcsBlue, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.skillSelectExp.setText(s);
        }
    }

    private Context mCtx;
    private List<Skill> skills;
    private int catId;
    private ProfileActivity.SkillSelectInterface skillSelectInterface;
    private PageableService<SubskillDTO> subSkillService;

    public SkillAddAdapter(Context ctx, List<Skill> skills, int catId, ProfileActivity.SkillSelectInterface skillSelectInterface, PageableService<SubskillDTO> subskillService) {
        this.mCtx = ctx;
        this.skills = skills;
        this.catId = catId;
        this.skillSelectInterface = skillSelectInterface;
        this.subSkillService = subskillService;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_add_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        this.subSkillService.markCurrentItemPosition(position);

        Skill skill = skills.get(position);
        holder.setup(skill, position);
    }

    @Override
    public int getItemCount() {
        if (skills.isEmpty()) {
            return 0;
        } else {
            return skills.size();
        }
    }

    /**
     * Replaces the list and rebinds every row, so new isSelected values show up.
     */
    public void setSkills(List<Skill> skills) {
        this.skills = skills;
        notifyDataSetChanged();
    }
}
