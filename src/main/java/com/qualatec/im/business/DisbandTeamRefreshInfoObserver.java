/*
 * An abstract ChangeObserver that adds one callback, onDisbandTeamRefreshPage, for refreshing a
 * page after a team is disbanded.
 */
package com.qualatec.im.business;

import androidx.annotation.Nullable;

import callback.ChangeObserver;

/**
 *<p>
 * 解散团队刷新界面
 * </p>
 */
public abstract class DisbandTeamRefreshInfoObserver<T> implements ChangeObserver<T> {

    @Override
    public abstract void onChange(@Nullable T t);

    /**
     *  刷新页面的回调
     */
    public abstract void onDisbandTeamRefreshPage();
}
