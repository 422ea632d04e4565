/*
 * Holds two observable values for a broadcast list screen: whether edit mode is on and how many
 * items are selected.
 */
package com.qualatec.im.broadcast.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class BroadcastListViewModel(application: Application) : AndroidViewModel(application) {

    val mIsEditMode = MutableLiveData<Boolean>()

    val mSelectCount = MutableLiveData<Int>()

}
