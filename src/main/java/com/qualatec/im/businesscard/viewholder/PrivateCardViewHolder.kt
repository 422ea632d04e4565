/*
 * Shows a private business card with the user's name, avatar and a generated QR code, and passes
 * reset, save, share and reload clicks to callbacks supplied by the owner. QR generation runs in a
 * coroutine on the given scope. The job is kept so that rebinding cancels earlier work. When the
 * card has no code URL, the reload view appears, and reset, save and share show a network-error
 * toast instead of calling back.
 */
package com.qualatec.im.businesscard.viewholder

import app.AppContextHolder
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ext.dpToPx
import util.ToastUtils
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.conversation.R
import com.qualatec.widget.utils.banShakeViewClick
import com.bumptech.glide.Glide
import app.qrcode.QrCodeEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivateCardViewHolder(
    itemView: View,
    private val coroutineScope: CoroutineScope,
    val resetQrCode: (data: BusinessCardInfo) -> Unit,
    val reloadQrCode: (data: BusinessCardInfo) -> Unit,
    val saveQrCode: () -> Unit,
    val shareQrCode: () -> Unit,
) : BusinessCardViewHolder(itemView) {
    private val avatarView: ImageView = itemView.findViewById(R.id.iv_user_avatar)
    private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
    private val qrCodeView: ImageView = itemView.findViewById(R.id.iv_rc_code)
    private val resetView: View = itemView.findViewById(R.id.tv_reset_code)
    private val saveView: View = itemView.findViewById(R.id.tv_save_card)
    private val animLayout: View = itemView.findViewById(R.id.card_anim_layout)
    private val reloadView: View = itemView.findViewById(R.id.reload_view)
    private val shareView: View = itemView.findViewById(R.id.iv_share_code)
    /**
     * Generation job for the most recent bind; null until the first bind with a code URL.
     */
    private var qrJob: Job? = null

    override fun bindData(data: BusinessCardInfo) {
        nameView.text = data.userName
        // Using the current drawable as placeholder keeps the previous avatar visible until the
        // new one loads.
        Glide.with(avatarView).load(data.portraitUri).placeholder(avatarView.getDrawable()).into(avatarView)
        // Cancelling first stops unfinished work for earlier data from setting its bitmap on this
        // recycled holder.
        qrJob?.cancel()
        if (!data.rcCodeUrl.isNullOrEmpty()) {
            reloadView.visibility = View.GONE
            // The scope's dispatcher is not fixed here, so loadQrCode switches to Main itself
            // before touching the view.
            qrJob = coroutineScope.launch {
                loadQrCode(data)
            }
        } else {
            reloadView.visibility = View.VISIBLE
        }
        // Listeners are replaced on every bind, so each click acts on the data bound most
        // recently.
        resetView.banShakeViewClick {
            if (!data.rcCodeUrl.isNullOrEmpty()) {
                resetQrCode(data)
            } else {
                ToastUtils.show(R.string.beem_business_network_exce)
            }
        }
        saveView.banShakeViewClick {
            if (!data.rcCodeUrl.isNullOrEmpty()) {
                saveQrCode()
            } else {
                ToastUtils.show(R.string.beem_business_network_exce)
            }
        }
        reloadView.banShakeViewClick {
            reloadQrCode(data)
        }
        shareView.banShakeViewClick {
            if (!data.rcCodeUrl.isNullOrEmpty()) {
                shareQrCode()
            } else {
                ToastUtils.show(R.string.beem_business_network_exce)
            }
        }
    }

    override fun playAnimation() {
        animHelper.animateFromCenter(animLayout, 1000)
    }

    // Builds the QR code bitmap with the logo and shows it on the main thread.
    private suspend fun loadQrCode(data: BusinessCardInfo) {
        // The logo is decoded again on every load and placed in the QR image.
        val logoBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().resources, R.mipmap.beem_qr_logo)
        // The code is 210dp square, drawn in black, encoding the card's code URL.
        val qrBitmap = QrCodeEncoder.createQrCode(
            data.rcCodeUrl, 210.dpToPx(), 210.dpToPx(), Color.parseColor("#000000"), 0, logoBitmap
        )
        // Android views may only be updated on the main thread.
        withContext(Dispatchers.Main) {
            qrCodeView.setImageBitmap(qrBitmap)
        }
    }
}
