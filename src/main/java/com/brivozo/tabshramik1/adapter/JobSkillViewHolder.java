/*
 * Holds one skill row's text view, found once when the row is created, and sets its text on each
 * bind.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;

class JobSkillViewHolder extends RecyclerView.ViewHolder {
    public TextView skillText;
    private Context context;
    public JobSkillViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        skillText = itemView.findViewById(R.id.skill_job_text);
    }

    public void setSkillText(String text) {
        skillText.setText(text);
    }
}
