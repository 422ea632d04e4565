/*
 * Holds one process-wide MutableLiveData of OrgAddDeleteData, created when getInstance first loads
 * the holder class, so every caller of getOrgCode shares the same observable value.
 */
package com.qualatec.baselib.common;

import androidx.lifecycle.MutableLiveData;

public class LocalCacheInfoManager {
    private MutableLiveData<OrgAddDeleteData> mOrgCode = new MutableLiveData<>();

    public static class SingleTonHolder {
        public static LocalCacheInfoManager sInstance = new LocalCacheInfoManager();

        private SingleTonHolder() {
        }
    }

    public static LocalCacheInfoManager getInstance() {
        return SingleTonHolder.sInstance;
    }


    public MutableLiveData<OrgAddDeleteData> getOrgCode() {
        return mOrgCode;
    }
}
