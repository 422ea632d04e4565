/*
 * Pairs any item with a checked flag. Both are set in the constructor and can be changed
 * afterwards through the setters, with no checks.
 */
package com.qualatec.baselib.model;

public class ItemCheckEntity<T> {
    T itemData;

    boolean isCheck;

    public ItemCheckEntity(boolean isCheck, T itemData) {
        this.isCheck = isCheck;
        this.itemData = itemData;
    }

    public T getItemData() {
        return itemData;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setItemData(T itemData) {
        this.itemData = itemData;
    }
}
