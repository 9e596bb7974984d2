package com.brivozo.tabshramik1.ui.interfaces;

import com.brivozo.tabshramik1.db.entity.Skill;

/**
 * Callback reporting an edited skill, its experience in months, and whether it is selected.
 */
public interface SkillEditInterface {
    void didEditSkill(Skill skill, int experience, boolean edit);
}
