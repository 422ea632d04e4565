/*
 * Generic holder tying a payload of type T to a SelectType, a selection id and a filter string;
 * every field is mutable.
 */
package com.qualatec.im.conversation.model;

import com.qualatec.im.selectmember.model.SelectType;

public class SelectModel<T> {

    /**
     * Fields are package-private, so code in this package can read or write them without going
     * through the accessors.
     */
    SelectType selectType;
    String selectId;
    T data;
    String filter;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public SelectModel(SelectType selectType, String selectId, T data, String filter) {
        this.selectType = selectType;
        this.selectId = selectId;
        this.data = data;
        this.filter = filter;
    }

    public T getData() {
        return data;
    }

    public String getFilter() {
        return filter;
    }

    public String getSelectId() {
        return selectId;
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }
}
