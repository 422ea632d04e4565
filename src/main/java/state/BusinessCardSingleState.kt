package state

import com.qualatec.im.businesscard.bean.BusinessCardInfo

/** One business card whose QR code BusinessCardViewModel is resetting. */
data class BusinessCardSingleState(val isLoading: Boolean = false, val data: BusinessCardInfo = BusinessCardInfo())
