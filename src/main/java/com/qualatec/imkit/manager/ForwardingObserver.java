/*
 * Observes a LiveData of group-member results and hands every emitted value to the IMInfoProvider
 * that created it, together with the source, key and callback captured at construction.
 */
package com.qualatec.imkit.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.model.Resource;

/**
 * 将 LiveData 的变化转发给 IMInfoProvider.onGroupMembersLoaded。
 */
public final class ForwardingObserver implements Observer {
    public final IMInfoProvider owner;
    /**
     * Passed back unchanged with every emission; onChanged casts each value to Resource, so this
     * source must emit Resource values.
     */
    public final LiveData source;
    public final String key;
    public final IMInfoProvider.GroupMembersCallback callback;

    public ForwardingObserver(IMInfoProvider owner, LiveData source,
                       String key, IMInfoProvider.GroupMembersCallback callback) {
        this.owner = owner;
        this.source = source;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Each emission is forwarded with this observer's source, key and callback.
        owner.onGroupMembersLoaded(source, key, callback, (Resource) value);
    }
}
