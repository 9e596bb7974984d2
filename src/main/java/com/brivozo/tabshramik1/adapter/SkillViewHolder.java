/*
 * Holds one row of a skill list: a skill label, an experience label and an image that shows a
 * check mark when the row is selected. A row is filled through setCheckbox, which sets the label
 * text and then applies the checked or unchecked look.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivozo.tabshramik1.R;

class SkillViewHolder extends RecyclerView.ViewHolder {

    public TextView skillText;
    public TextView experienceText;
    public ImageView skillImView;
    private Context context;

    public SkillViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        skillText = itemView.findViewById(R.id.skill_text);
        experienceText = itemView.findViewById(R.id.experience_text);
        skillImView = itemView.findViewById(R.id.skill_image);
        // The experience label starts hidden for every row, and nothing in this holder shows it
        // again.
        experienceText.setVisibility(View.GONE);
    }

    public void setCheckbox(String text,boolean checked) {
        skillText.setText(text);
        setChecked(checked);
    }

    /**
     * Perform action for checked
     */
    public void setChecked(boolean isChecked) {
        if(isChecked) {
            Glide.with(context).load(R.drawable.ic_check).into(skillImView);
            skillText.setTextColor(context.getResources().getColor(R.color.mainTextColor));
        }
        else {
            // Clearing through Glide drops any pending check-mark load, so a recycled row that was
            // checked does not keep showing it.
            Glide.with(context).clear(skillImView);
            skillText.setTextColor(context.getResources().getColor(R.color.subTextColor));
        }
    }

}
