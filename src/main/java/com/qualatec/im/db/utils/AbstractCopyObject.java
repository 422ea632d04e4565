/*
 * Gives Parcelable objects a copy method that writes them to a Parcel and rebuilds them from it as
 * another type.
 */
package com.qualatec.im.db.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代表可拷贝对象，同时支持Parcelable序列化
 */
public abstract class AbstractCopyObject implements Parcelable {
    /**
     * 拷贝对象.
     *
     * @param target     目标类型，需有以 Parcel 为参数的构造方法
     */
    public <R extends Parcelable> R copy(Class<R> target) {
        Parcel p = Parcel.obtain();
        writeToParcel(p, 0);
        // Rewinds so the target constructor reads from the start of what writeToParcel just wrote.
        p.setDataPosition(0);
        R copy = null;
        // Stays null when the target has no Parcel constructor or construction throws; the parcel
        // is recycled either way.
        try {
            copy = target.getDeclaredConstructor(Parcel.class).newInstance(p);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            p.recycle();
        }

        return copy;
    }
}
