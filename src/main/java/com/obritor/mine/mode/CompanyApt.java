package com.obritor.mine.mode;

import com.obritor.common.util.selecthelper.Selectable;

import java.io.Serializable;
import java.util.List;

/**
 * 企业资质 (one level of the qualification tree). Two items are equal when their ids are, so the
 * "请选择" placeholder (no id) equals new CompanyApt().
 */
public class CompanyApt implements Serializable, Selectable.SelectableEntity {
    public String id;
    public String title;
    public String apt_code;
    public List<String> linkPathInfo;

    public CompanyApt() {
    }

    public CompanyApt(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompanyApt && String.valueOf(id).equals(String.valueOf(((CompanyApt) o).id));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public int getUniqueCode() {
        return hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}
