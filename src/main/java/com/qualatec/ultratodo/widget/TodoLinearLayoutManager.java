package com.qualatec.ultratodo.widget;

import android.content.Context;

import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

/**
 * Vertical layout manager of the todo lists: a layout pass that meets RecyclerView's inconsistency
 * IndexOutOfBoundsException (task lists change while they are laid out) is dropped, as
 * LinearLayoutManagerWrapper does.
 */
public class TodoLinearLayoutManager extends LinearLayoutManagerWrapper {

    public TodoLinearLayoutManager(Context context) {
        super(context);
    }
}
