/*
 * Holds the title text for the contact-selection screen in LiveData, so observers get the latest
 * title again after a configuration change.
 */
package com.qualatec.contact.kit.selectcontact.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SelectContactViewModel(application: Application) : AndroidViewModel(application) {
    private val _titleChangeLiveData = MediatorLiveData<String>()
    val titleChangeLiveData : LiveData<String> = _titleChangeLiveData

    fun updateTitle(title : String) {
        // postValue can be called from any thread. If several posts arrive before the main thread
        // runs, only the last value is delivered.
        _titleChangeLiveData.postValue(title)
    }

}
