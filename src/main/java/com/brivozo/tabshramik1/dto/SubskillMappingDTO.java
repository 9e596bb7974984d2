/*
 * Links a sub-skill id to its name and the months of experience.
 */
package com.brivozo.tabshramik1.dto;

import java.io.Serializable;

public class SubskillMappingDTO implements Serializable {

    public int skillSubCategoryId;
    public String name;
    public int expInMonths;

    /**
     * Equality compares only skillSubCategoryId, so list lookups such as contains or remove match
     * the same skill whatever its name or experience; e.g. id 5 with 0 months equals id 5 with 24
     * months.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubskillMappingDTO)) {
            return false;
        }
        return ((SubskillMappingDTO) obj).skillSubCategoryId == this.skillSubCategoryId;
    }
}
