/*
 * Shows the job's selected subskills as cells, each with a name and a remove button. A remove tap
 * hands that cell's subskill to JobSkillsInterface. In JobSkillsFragment this drops the subskill
 * from the request, and the updated list comes back through setSubSkillDTOList.
 */
package com.brivozo.tabshramik1.job_create.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.JobSkillCellBinding;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.job_create.JobSkillsFragment;

import java.util.List;

public class JobSkillAdapter extends RecyclerView.Adapter<JobSkillAdapter.MyViewHolder> {
    JobSkillsFragment.JobSkillsInterface jobSkillsInterface;
    private List<SubskillDTO> subSkillDTOList;

    public JobSkillAdapter(List<SubskillDTO> subSkillDTOList, JobSkillsFragment.JobSkillsInterface jobSkillsInterface) {
        this.subSkillDTOList = subSkillDTOList;
        this.jobSkillsInterface = jobSkillsInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_skill_cell, parent, false);
        return new MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setup(subSkillDTOList.get(position));
    }

    @Override
    public int getItemCount() {
        if (subSkillDTOList.isEmpty()) return 0;
        return subSkillDTOList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private JobSkillCellBinding binding;
        private SubskillDTO subSkillDTO;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = JobSkillCellBinding.bind(itemView);
        }

        private void setup(SubskillDTO subSkillDTO) {
            this.subSkillDTO = subSkillDTO;
            binding.jobSkillCellSkillName.setText(this.subSkillDTO.name);

            // The listener is replaced on each bind and reads the holder's field at tap time, so
            // it removes the subskill the cell currently displays.
            binding.jobSkillCellRemoveButton.setOnClickListener(v -> {
                jobSkillsInterface.didTapDeleteSkill(this.subSkillDTO); /* call the protocol function */
            });

        }
    }

    public void setSubSkillDTOList(List<SubskillDTO> subSkillDTOList) {
        // Adopts the caller's list without copying. JobSkillsFragment passes the request's own
        // list, so removals made there appear on the next rebind.
        this.subSkillDTOList = subSkillDTOList;
        notifyDataSetChanged();
    }

}
