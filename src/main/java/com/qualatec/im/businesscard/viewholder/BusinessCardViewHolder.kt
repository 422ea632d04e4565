/*
 * Abstract RecyclerView holder for business card pages: each subclass binds a BusinessCardInfo and
 * plays its own animation, and every holder owns one CardViewAnimator.
 */
package com.qualatec.im.businesscard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.businesscard.helper.CardViewAnimator

abstract class BusinessCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun playAnimation()

    abstract fun bindData(data: BusinessCardInfo)

    val animHelper = CardViewAnimator()
}
