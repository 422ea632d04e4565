/*
 * Holds two UI flags for schedule creation, meeting mode and saving in progress, as LiveData that
 * start false. Only the setters can change them; the getters expose read-only LiveData.
 */
package com.qualatec.ultracalendar.schedule.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BUCCreateScheduleViewModel : ViewModel() {

    /**会议状态*/
    private val meetingFlag = MutableLiveData(false)

    fun setMeetingFlag(isMeeting: Boolean) {
        // Assigning value must happen on the main thread; background callers would need postValue.
        this.meetingFlag.value = isMeeting
    }

    fun getMeetingFlag(): LiveData<Boolean> {
        return meetingFlag
    }

    /**正在保存标记*/
    private val savingFlag = MutableLiveData(false)

    fun setSavingFlag(isSaving: Boolean) {
        this.savingFlag.value = isSaving
    }

    fun getSavingFlag(): LiveData<Boolean> {
        return savingFlag
    }
}
