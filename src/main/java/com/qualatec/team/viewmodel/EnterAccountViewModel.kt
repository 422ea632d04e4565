/*
 * Holds the result of a team-domain lookup as one StateFlow that the activity collects.
 * getAuthAddress calls AdAuthRepository in viewModelScope and writes one of three states: on
 * success the auth URL with jumpToAuth set; on failure an account-not-exist toast; on any
 * exception a network-unavailable toast.
 */
package com.qualatec.team.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import util.ResourceUtils
import com.qualatec.im.team.R
import com.qualatec.imkit.model.ad.AdRequestAuthAddressResult
import com.qualatec.imkit.task.AdAuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EnterAccountViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiStateFlow = MutableStateFlow(ResultUiState())
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * tag gets a fresh timestamp on every update, because a StateFlow skips a value equal to its
     * current one. Without it, a second identical failure would show no toast. Two updates within
     * the same millisecond can still compare equal.
     */
    data class ResultUiState(
        val jumpToAuth: Boolean = false,
        val url: String = "",
        val showToast: Boolean = false,
        val toastMessage: String = "",
        val tag: Long = System.currentTimeMillis()
    )

    fun getAuthAddress(teamDomain: String) {
        viewModelScope.launch {
            try {
                val result = AdAuthRepository.getAuthAddress(teamDomain)
                if (result.isSuccess) {
                    // If result is not an AdRequestAuthAddressResult, the ClassCastException falls
                    // into the catch below and is shown as a network message.
                    val authUrl = (result.result as AdRequestAuthAddressResult).authUrl
                    _uiStateFlow.update {
                        it.copy(jumpToAuth = true, url = authUrl, tag = System.currentTimeMillis())
                    }
                } else {
                    val errorMsg = ResourceUtils.getStringRes(R.string.account_not_exist)
                    _uiStateFlow.update {
                        it.copy(
                            jumpToAuth = false,
                            showToast = true,
                            toastMessage = errorMsg,
                            tag = System.currentTimeMillis()
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the repository call or the cast ends here, with the same
                // network-unavailable message.
                val errorMsg = ResourceUtils.getStringRes(R.string.common_network_unavailable)
                _uiStateFlow.update { it.copy(jumpToAuth = false, showToast = true, toastMessage = errorMsg,  tag = System.currentTimeMillis()) }
            }
        }
    }
}
