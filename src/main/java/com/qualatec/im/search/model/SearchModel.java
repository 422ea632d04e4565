package com.qualatec.im.search.model;

import com.qualatec.im.model.ContactModel;

/**
 * One search hit: the item found with its type tag (ContactModel) and the priority of its kind,
 * which the subclasses set.
 */
public class SearchModel<T> extends ContactModel<T> {
    public int priority;

    public SearchModel(T bean, int type) {
        super(bean, type);
    }
}
