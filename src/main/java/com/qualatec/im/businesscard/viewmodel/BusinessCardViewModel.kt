/*
 * Fetches each business card's QR code and profile details from the repository, merges them into
 * the given BusinessCardInfo objects and saves them in BusinessCardCache. The list path and the
 * single-card reset path each publish a loading state first, then update the same objects inside a
 * viewModelScope coroutine. They then publish a finished state that holds those updated objects.
 * Both paths write the cache through bindData, keyed by current user id and oCode.
 */
package com.qualatec.im.businesscard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import util.ResourceUtils
import util.ToastUtils
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.businesscard.helper.BusinessCardCache
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.businesscard.BusinessCardData
import com.qualatec.imkit.task.BusinessCardRepository
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.BusinessCardListState
import state.BusinessCardSingleState
import java.util.concurrent.atomic.AtomicInteger

class BusinessCardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every call goes through ?., so a null repository gives a null response: list items stay as
     * they are, and a reset clears the code URL.
     */
    private var qrCodeTask: BusinessCardRepository? = BusinessCardRepository()
    private val _allBusinessCardInfoData = MutableStateFlow(BusinessCardListState())
    val allBusinessCardInfoData: StateFlow<BusinessCardListState> = _allBusinessCardInfoData.asStateFlow()

    private val _singleBusinessCardInfoData = MutableStateFlow(BusinessCardSingleState())
    val singleBusinessCardInfoData: StateFlow<BusinessCardSingleState> = _singleBusinessCardInfoData.asStateFlow()

    /**
     * Starts at the list size and drops by one per item on every path (missing oCode, success or
     * exception), so it reaches zero after the last item.
     */
    private val responseCount = AtomicInteger(0)

    /**
     * rcCodeUrl is always overwritten, with "" if url is null, while portrait and phone change
     * only when the remote values are present. With region "R" and mobile "M" the phone becomes "R
     * M", or "M R" in right-to-left layouts.
     */
    private fun bindData(originalData: BusinessCardInfo, remoteData: BusinessCardData, businessCardQrCodeCache: BusinessCardCache) {
        originalData.rcCodeUrl = remoteData.url ?: ""
        if (!remoteData.avatarUrl.isNullOrEmpty()) {
            originalData.portraitUri = remoteData.avatarUrl ?: ""
        }
        originalData.departments = remoteData.departments?.lastOrNull()
        if (!remoteData.region.isNullOrEmpty() && !remoteData.mobile.isNullOrEmpty()) {
            originalData.phoneNum = if (ResourceUtils.isRtlLayout()) "${remoteData.mobile} ${remoteData.region}" else "${remoteData.region} ${remoteData.mobile}"
        }
        businessCardQrCodeCache.putCardInfo("${RongIMClient.getInstance().currentUserId}_${originalData.oCode}", originalData.rcCodeUrl, originalData.departments)
    }

    /**
     * Items are requested one after another in a single coroutine. With an empty list the loop
     * body never runs, so the state stays at isLoading = true.
     */
    fun getAllQcCode(dataList: java.util.ArrayList<BusinessCardInfo>, businessCardQrCodeCache: BusinessCardCache) {
        responseCount.set(dataList.size)
        // The list's objects are changed in place, so the finished state carries the merged
        // values.
        _allBusinessCardInfoData.value = BusinessCardListState(isLoading = true, data = dataList)

        viewModelScope.launch {
            for (item in dataList) {
                try {
                    val oCode = item.oCode
                    if (oCode == null) {
                        responseCount.decrementAndGet()
                        continue
                    }
                    val response = qrCodeTask?.getPersonalQrCodeInfo(oCode)
                    val resultResponse = response?.result
                    // A null result leaves the item unchanged but still counts as answered.
                    if (resultResponse != null) {
                        bindData(item, resultResponse, businessCardQrCodeCache)
                    }
                    responseCount.decrementAndGet()
                } catch (e: Exception) {
                    responseCount.decrementAndGet()
                } finally {
                    // Publishes the finished list once every request has answered.
                    if (responseCount.get() == 0) {
                        _allBusinessCardInfoData.value = BusinessCardListState(isLoading = false, data = dataList)
                    }
                }
            }
        }
    }

    /**
     * A reset with response code 0 merges the new data. Any other code clears the code URL and
     * caches that empty value with the current departments. With a null oCode nothing is
     * requested, but finally still ends the loading state.
     */
    fun resetQcCode(originalData: BusinessCardInfo, businessCardQrCodeCache: BusinessCardCache) {
        _singleBusinessCardInfoData.value = BusinessCardSingleState(isLoading = true, data = originalData)

        viewModelScope.launch {
            try {
                originalData.oCode?.let { oCode ->
                    val response = qrCodeTask?.resetPersonalQrCodeInfo(oCode)
                    if (response != null && response.code == 0) {
                        val resultResponse = response.result
                        if (resultResponse != null) {
                            bindData(originalData, resultResponse, businessCardQrCodeCache)
                        }
                    } else {
                        originalData.rcCodeUrl = ""
                        businessCardQrCodeCache.putCardInfo("${RongIMClient.getInstance().currentUserId}_${originalData.oCode}", originalData.rcCodeUrl, originalData.departments)
                    }
                }
            } catch (e: Exception) {
                ToastUtils.show(R.string.beem_business_network_exce)
            } finally {
                _singleBusinessCardInfoData.value = BusinessCardSingleState(isLoading = false, data = originalData)
            }
        }
    }
}
