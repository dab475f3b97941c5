/*
 * Holds string records for language entries and finds them in lists. Each static search method
 * walks the list in order and returns the first entry whose fields match, or null when none does.
 * Matching uses TextUtils.equals, so two nulls count as equal.
 */
package com.obritor.common.model;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class LanguageMode {
    public String add_time;
    public String id;
    public String language_id;
    public String is_del;
    public String remark;
    public String sort;
    public String mark;
    public String is_hid;
    public String title;
    public String update_time;
    public String tag_id;
    public String type;

    public static class LanguageBean {

        public String language_id;
        public String tag_id;
        public String title;

        public static LanguageBean search(List<LanguageBean> beans,
                                          String tag, String language) {
            for (LanguageBean bean : beans) {
                if (TextUtils.equals(bean.tag_id, tag) && TextUtils.equals(bean.language_id, language)) {
                    return bean;
                }
            }
            return null;
        }
    }

    public static LanguageMode search(List<LanguageMode> modes,
                                      String id) {
        for (LanguageMode languageMode : modes) {
            if (TextUtils.equals(languageMode.id, id)) {
                return languageMode;
            }
        }
        return null;
    }

}
