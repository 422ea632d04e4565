/*
 * An abstract ChangeObserver that adds two callbacks: one that receives a BusinessLevelChange
 * together with the old and new values, and one that asks the page to refresh. Subclasses must
 * implement onChange and both added callbacks.
 */
package com.qualatec.im.business;

import androidx.annotation.Nullable;

import com.qualatec.im.model.business.BusinessLevelChange;

import callback.ChangeObserver;

public abstract class BusinessConfigLevelChangeObserver<T> implements ChangeObserver<T> {

    @Override
    public abstract void onChange(@Nullable T t);

    /**
     *  等级变更回调
     * @param levelChange 当前等级
     * @param old 旧的
     * @param n 新的
     */
    public abstract void onBusinessConfigLevelChange(BusinessLevelChange levelChange, T old, T n);

    /**
     * 刷新页面
     */
    public abstract void onBusinessConfigChangeRefresh();
}
