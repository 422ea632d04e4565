package com.qualatec.imkit.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.model.Resource;

/**
 * 将 LiveData 的变化转发给 IMInfoProvider.forwardGroupMembers。
 */
public final class ForwardingObserver implements Observer {
    public final IMInfoProvider owner;
    public final LiveData source;
    public final String key;

    public ForwardingObserver(IMInfoProvider owner, LiveData source,
                       String key, IMInfoProvider.GroupMembersCallback callback) {
        this.owner = owner;
        this.source = source;
        this.key = key;
    }

    @Override
    public final void onChanged(Object value) {
        // Each emission is forwarded with this observer's owner, source and key. The constructor's
        // callback argument is not kept, and null is always passed in its place.
        IMInfoProvider.forwardGroupMembers(owner, source, key, null, (Resource) value);
    }
}
