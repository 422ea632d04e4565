package com.qualatec.baselib.widgets.SelelctHelper.entity;

import android.graphics.PointF;

/**
 * 光标信息
 */
public class Cursor {

    public int offset = 0;
    public int line = 0;
    public PointF coord;


    public Cursor() {
        coord = new PointF();
    }

    public void clear() {
        offset = 0;
        line = 0;
        coord.x = 0;
        coord.y = 0;
    }

    public boolean isClear() {
        if ((offset == 0) && (line == 0)
                && (coord.x == 0) && (coord.y == 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Cursor clone() {
        // Copies coord's values into a new PointF, so moving the clone's point leaves this cursor
        // unchanged.
        Cursor target = new Cursor();
        target.offset = this.offset;
        target.line = this.line;
        target.coord.x = this.coord.x;
        target.coord.y = this.coord.y;
        return target;
    }

}
