package com.brivozo.tabshramik1.utils;

import java.util.List;

public class ListUtil {

    /**
     * True for a null list as well as an empty one.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
