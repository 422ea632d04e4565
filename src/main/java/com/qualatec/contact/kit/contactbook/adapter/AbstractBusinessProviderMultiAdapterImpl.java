/*
 * Carries the shared settings of a multi-type adapter whose rows are drawn by item providers: a
 * field action listener, an editable flag and a multi-select flag, each a public field with a
 * getter and setter. Nothing reacts when a value changes, so only code that reads it later sees
 * the new value. Multi-select starts false, and editable starts false by Java default.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import listener.FieldActionListener;

public abstract class AbstractBusinessProviderMultiAdapterImpl<T> extends BaseProviderMultiAdapter<T> {
    public FieldActionListener clickListener;
    public boolean editable;
    public boolean multiSelect = false;

    public FieldActionListener getClickListener() {
        return clickListener;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setClickListener(FieldActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
