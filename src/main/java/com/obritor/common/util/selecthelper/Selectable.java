/*
 * Contract for selection state over a list of items, in single or multiple choice mode, where an
 * item can be queried by position or by an entity that exposes an int identity code.
 */
package com.obritor.common.util.selecthelper;

import java.util.List;

public interface Selectable {
    /**
     * RADIO and MULTISELECT are the two values selectMode takes.
     */
    int RADIO = 0x2100;//单选
    int MULTISELECT = 0x2101;//多选

    boolean isSelected(int position);

    <T extends SelectableEntity> boolean isSelected(T entity);

    /**
     * 选择模式
     *
     * @param type 单选:{@see RADIO},多选:{@see MULTISELECT}
     */
    void selectMode(int type);

    /**
     * 获取所有的选择框数据
     */
    <T> List<T> getAllCheckData();

    /**
     * 获取选择项,单选状态下,返回当前选择项
     */
    Object getSelectItem();

    /**
     * 获取选择项个数
     */
    int getSelectCount();

    /**
     * 单选模式下,选择的item position
     */
    void setSelectPosition(int position);

    int getSelectPosition();

    void selectAll(boolean isSelect);

    interface SelectableEntity {
        int getUniqueCode(); //唯一标识
    }

}
