package com.lanrevel.monthpicker;

import java.util.List;

/*
 * Utils for manipulation with java.util.list.
 */


public class ListUtils {
    /**
     * Validates, that given list is not null and not empty.
     * @param list - checked list.
     * @return true if given list is not empty.
     */

    public static boolean isNotEmpty(List list){
        // The null check comes first, so size() is never called on a null list.
        return list != null && list.size() > 0;
    }

}
