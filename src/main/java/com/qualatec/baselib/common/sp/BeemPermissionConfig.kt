/*
 * Holds broadcast-permission helpers. initPermission acts only for BroadcastPermission, starting a
 * repository sync on a new Default-dispatcher coroutine that nobody waits on. The read methods
 * look up a string set stored under a key built from the current user id, so they return whatever
 * is stored at call time.
 */
package com.qualatec.baselib.common.sp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.org.OrgRepository
import app.util5.KeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BeemPermissionConfig {


    private fun callBroadcastPermission() {
        CoroutineScope(Dispatchers.Default).launch {
            val repository = OrgRepository()
            repository.syncBroadcastPermissions()
        }
    }


    fun initPermission(permissionType: PermissionType) {
        when(permissionType) {
            PermissionType.BroadcastPermission -> {
                callBroadcastPermission()
            }
            PermissionType.Default ->{

            }
        }
    }

    fun requestBroadcastOrgPermission(orgCode: String) :Boolean {
        val broadcastOrgs = requestBroadcastOrgs()
        return broadcastOrgs.contains(orgCode)
    }

    fun requestBroadcastOrgs() : List<String> {
        val uid = UserCacheInfoManager.getInstance().getCurrentUserId()
        // With an empty user id, no lookup happens and an empty list is returned.
        if(uid.isNotEmpty()){
            val key = "can_create_broadcast_$uid"
            val value = KeyValueStore.getDefault().getStringSet(key)
            if(value != null){
                return value.toList()
            }
        }
        return emptyList()
    }

    fun requestBroadcastOrgsAsLiveData() : LiveData<List<String>>{
        // The LiveData starts with a snapshot taken at call time and is not kept here for later
        // updates.
        return MutableLiveData(requestBroadcastOrgs())
    }
}
