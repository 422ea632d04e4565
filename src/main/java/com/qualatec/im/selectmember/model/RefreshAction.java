package com.qualatec.im.selectmember.model;

/**
 * Asks the member picker to redraw the list of its current page after the selection changed.
 */
public class RefreshAction extends BaseSelectAction {
    /** How many contacts the list holds. */
    public final int size;

    public RefreshAction(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
