package com.qualatec.im.selectmember.model;

/**
 * Asks the member picker to scroll its strip of chosen members to the newest one.
 */
public class ScrollAction extends BaseSelectAction {
    /** How many contacts the list held when the selection changed. */
    public final int size;

    public ScrollAction(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
