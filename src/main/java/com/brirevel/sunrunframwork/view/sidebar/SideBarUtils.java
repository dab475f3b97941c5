/*
 * Fills each model's sortLetters with the initial of its toString() text, using the shared
 * CharacterParser instance.
 */
package com.brirevel.sunrunframwork.view.sidebar;

import java.util.List;

public class SideBarUtils {

    /**
     * 按各项的 toString() 填入拼音首字母
     */
    public static void filledData(List<? extends SortModel> data) {
        CharacterParser parser = CharacterParser.getInstance();
        for (SortModel model : data) {
            model.sortLetters = parser.getFirstLetter(String.valueOf(model));
        }
    }
}
