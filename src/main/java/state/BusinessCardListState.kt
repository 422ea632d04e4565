package state

import com.qualatec.im.businesscard.bean.BusinessCardInfo

/** The signed-in user's business cards (one a team, and the private one) as BusinessCardViewModel publishes them. */
data class BusinessCardListState(val isLoading: Boolean = false, val data: List<BusinessCardInfo> = emptyList())
