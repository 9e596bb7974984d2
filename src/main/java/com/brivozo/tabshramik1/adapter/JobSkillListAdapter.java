/*
 * Shows a list of skill strings as rows, one per item, each inflated from skill_job_view into a
 * JobSkillViewHolder that sets the row's text. The list is held by reference, so its size and
 * contents are read again at each count and bind.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;

import java.util.List;

public class JobSkillListAdapter  extends RecyclerView.Adapter<JobSkillViewHolder> {

    private List<String> skillList;
    private Context context;

    public JobSkillListAdapter(Context context, List listSkills) {
        this.context = context;
        this.skillList = listSkills;
    }

    @NonNull
    @Override
    public JobSkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skill_job_view, parent, false);
        return new JobSkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JobSkillViewHolder holder, int position) {
        holder.setSkillText(skillList.get(position));
    }

    @Override
    public int getItemCount() {
        return skillList.size();
    }
}
