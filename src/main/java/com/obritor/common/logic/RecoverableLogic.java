/*
 * Gives a BaseQuickAdapter list an undo stack. delete and modify record the item, its position and
 * the kind of change before altering the list, and recover pops the latest record and reverses it.
 * attatch must come first, since every method goes through quickAdapter. A modification saves a
 * shallow copy built by reflection from public fields, so undoing it restores field values but
 * shares any objects those fields refer to.
 */
package com.obritor.common.logic;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.LinkedList;

/**
 * 可恢复的数据操作
 */
public class RecoverableLogic<T> {

    /**
     * Parallel stacks of saved item, position and whether it was a delete. They are pushed and
     * popped together, last in first out.
     */
    LinkedList records = new LinkedList();
    LinkedList<Integer> recordIndexs = new LinkedList<>();
    LinkedList<Boolean> recordDeletes = new LinkedList<>();
    BaseQuickAdapter quickAdapter;

    public void attatch(BaseQuickAdapter quickAdapter) {
        this.quickAdapter = quickAdapter;
    }

    /**
     * The item is recorded before removal, so recover can reinsert the same object.
     */
    public void delete(int position) {
        Object item = quickAdapter.getItem(position);
        records.addLast(item);
        recordIndexs.addLast(position);
        recordDeletes.addLast(true);
        quickAdapter.remove(position);
    }

    public void modify(int position, Modify<T> modify) {
        T item = (T) quickAdapter.getItem(position);
        T copy = (T) copyObj(item);
        records.addLast(copy);
        recordIndexs.addLast(position);
        recordDeletes.addLast(false);
        modify.modify(item);
        quickAdapter.notifyItemChanged(position);
    }


    public void recover() {
        // With nothing recorded, recover does nothing.
        if (records.isEmpty() || recordIndexs.isEmpty()) return;
        // Records are undone newest first, so each saved index matches the list as it stood when
        // that change was made.
        Integer position = recordIndexs.removeLast();
        Object o = records.removeLast();
        if (recordDeletes.removeLast()) {
            // A deleted item goes back in at its old position.
            quickAdapter.getData().add(position, o);
            // The data index is shifted by the header count to get the adapter position; for
            // example, one header and index 2 notifies position 3.
            quickAdapter.notifyItemInserted(position + quickAdapter.getHeaderLayoutCount());
        } else {
            // A modified item is replaced by the copy saved before the change.
            quickAdapter.getData().set(position, o);
            quickAdapter.notifyItemChanged(position);
        }
    }

    public Object copyObj(Object srcObj) {
        Class<?> cloneClass = srcObj.getClass();
        Object dest;
        try {
            dest = cloneClass.newInstance();
            // getFields returns only public fields, inherited ones included, so private and
            // protected state is not copied.
            Field[] fields = cloneClass.getFields();
            for (Field field : fields) {
                field.setAccessible(true);
                field.set(dest, field.get(srcObj));
            }
        } catch (IllegalAccessException e) {
            // When the copy cannot be built, the original object is returned, so a later recover
            // puts back the modified item itself.
            dest = srcObj;
            e.printStackTrace();
        } catch (InstantiationException e) {
            dest = srcObj;
            e.printStackTrace();
        }
        return dest;
    }

    public interface Modify<T> {
        void modify(T rawItem);
    }
}
