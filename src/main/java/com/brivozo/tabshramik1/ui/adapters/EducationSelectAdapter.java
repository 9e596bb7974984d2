/*
 * Lists education levels as strings with a checkbox each and reports a tapped level to
 * ProfileActivity.EducationSelectInterface. A row is ticked on bind when its text matches
 * selectedEducation, ignoring case, so only the value given to the constructor decides which rows
 * start ticked.
 */
package com.brivozo.tabshramik1.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.EducationSelectCellBinding;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;

import java.util.List;

public class EducationSelectAdapter extends RecyclerView.Adapter<EducationSelectAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private EducationSelectCellBinding binding;
        private String education;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = EducationSelectCellBinding.bind(itemView);

            // Attached once per holder; it reads this.education at tap time, so a recycled row
            // reports the level it currently shows, not the one it was created for.
            binding.eduSelectCheckbox.setOnClickListener(view -> {
                educationSelectInterface.didSelectEducation(this.education);
            });
        }

        private void setup(String education){
            this.education = education;
            binding.eduSelectName.setText(this.education);
            // Cleared first because a recycled row may still carry the tick of its previous level.
            // For example, with selectedEducation "bachelor", a row showing "Bachelor" is ticked
            // and every other row is unticked.
            binding.eduSelectCheckbox.setChecked(false);
            if (selectedEducation.equalsIgnoreCase(this.education)) {
                binding.eduSelectCheckbox.setChecked(true);
            }
        }
    }

    private List<String> eduList;
    /**
     * Must not be null, since setup calls equalsIgnoreCase on it for every row.
     */
    private String selectedEducation;
    private ProfileActivity.EducationSelectInterface educationSelectInterface;

    public EducationSelectAdapter(List<String> eduList, String selectedEducation, ProfileActivity.EducationSelectInterface educationSelectInterface) {
        this.eduList = eduList;
        this.selectedEducation = selectedEducation;
        this.educationSelectInterface = educationSelectInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.education_select_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String education = eduList.get(position);
        holder.setup(education);
    }

    @Override
    public int getItemCount() {
        if (eduList.isEmpty()) {
            return 0;
        }else {
            return eduList.size();
        }
    }

    public void setEduList(List<String> eduList){
        this.eduList = eduList;
        notifyDataSetChanged();
    }
}
