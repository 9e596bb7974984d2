package com.brivozo.tabshramik1.ui.interfaces;

import com.brivozo.tabshramik1.db.entity.Skill;

/**
 * Callback reporting an edited skill, its list position, and whether it came from a long click.
 */
public interface SkillEditInterface {
    void didEditSkill(Skill skill, int position, boolean longClick);
}
