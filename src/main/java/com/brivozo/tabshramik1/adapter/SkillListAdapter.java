/*
 * Shows a list of skill names, each with a checkbox state and an optional experience label.
 * skillMap gives whether a skill is selected, and experienceMap holds its experience as a string
 * number of months. Both maps are keyed by the same skill name as skillList.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class SkillListAdapter extends RecyclerView.Adapter<SkillViewHolder> {

    private Context context;
    private List<String> skillList;
    private Map<String, Boolean> skillMap;
    private Map<String, String> experienceMap;

    /**
     * The raw List and Map parameters are assigned to typed fields, so callers must pass String
     * keys, Boolean selections and String month counts.
     */
    public SkillListAdapter(Context context, List skillList, Map skillMap, Map experienceMap){
        this.context = context;
        this.skillMap = skillMap;
        this.experienceMap = experienceMap;
        this.skillList = skillList;
    }


    @NonNull
    @Override
    public SkillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_card_view, parent, false);
        SkillViewHolder holder = new SkillViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SkillViewHolder holder, int position) {
        String skill = skillList.get(position);
        // May be null when the skill is missing from skillMap; setCheckbox receives it unchanged.
        Boolean isSelected = skillMap.get(skill);
        
        // If we have Experience, else empty
        if(!StringUtil.isEmpty(experienceMap.get(skill))) {
        	// Throws NumberFormatException if the stored experience is not an integer string.
        	int exp =  Integer.parseInt(experienceMap.get(skill));
        	
        	// Convert exp in months to years and months
        	int year = exp/12;
        	// Whole years take priority. 30 months gives year 2 and shows the years label with 2,
        	// while 5 months shows the months label, and 0 shows an empty label.
        	int months = exp%12;

        	// Set Text based on years and months
        	if (year != 0) {
        		holder.experienceText.setText(String.format(context.getResources().getString(R.string.experience_label_with_years), year));
        	}
        	else {
        		if (months != 0) {
        			holder.experienceText.setText(String.format(context.getResources().getString(R.string.experience_label_with_months), months));
        		}
	        	else {
	        		// Cleared explicitly because the holder may be recycled from a row that showed
	        		// experience.
	        		holder.experienceText.setText("");
	        	}
        	}
        }
        else {
        	holder.experienceText.setText("");
        }

        holder.setCheckbox(skill, isSelected);

    }

    @Override
    public int getItemCount() {
        return skillList.size();
    }
}
