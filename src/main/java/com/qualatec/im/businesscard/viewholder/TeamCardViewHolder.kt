/*
 * Binds one team business card to a card view holder. It fills the name, phone and department
 * texts, loads the avatar and team logo with Glide, and draws the QR code from the card's QR
 * content with an embedded logo bitmap. Each bind cancels the two coroutines started by the
 * previous bind, so a reused holder does not get images from older data. Reset, save and share go
 * back to the owner through the constructor callbacks, but only when the QR content is present;
 * otherwise a toast is shown.
 */
package com.qualatec.im.businesscard.viewholder

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppContextHolder
import ext.dpToPx
import util.ToastUtils
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.conversation.R
import com.qualatec.protocol.utils.AvatarUtils
import com.qualatec.widget.utils.banShakeViewClick
import com.bumptech.glide.Glide
import app.qrcode.QrCodeEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamCardViewHolder(itemView: View,
                         private val coroutineScope: CoroutineScope,
                         val resetQrCode: (info: BusinessCardInfo) -> Unit,
                         val reloadQrCode: (info: BusinessCardInfo) -> Unit,
                         val saveQrCode: () -> Unit,
                         val shareQrCode: () -> Unit) : BusinessCardViewHolder(itemView) {
    companion object {
        /**
         * Side length in dp for both the QR width and height, turned into pixels with dpToPx
         * before encoding.
         */
        const val QR_CODE_SIZE = 210
    }

    private val avatarView: ImageView = itemView.findViewById(R.id.iv_user_avatar)
    private val nameView: TextView = itemView.findViewById(R.id.tv_user_name)
    private val qrCodeView: ImageView = itemView.findViewById(R.id.iv_rc_code)
    private val phoneView: TextView = itemView.findViewById(R.id.tv_user_num)
    private val departmentView: TextView = itemView.findViewById(R.id.tv_user_department)
    private val teamLogoView: ImageView = itemView.findViewById(R.id.iv_team_logo)
    private val shareCodeButton: View = itemView.findViewById(R.id.iv_share_code)
    private val resetButton: View = itemView.findViewById(R.id.tv_reset_code)
    private val saveButton: View = itemView.findViewById(R.id.tv_save_card)
    private val cardAnimLayout: View = itemView.findViewById(R.id.card_anim_layout)
    private val reloadView: View = itemView.findViewById(R.id.reload_view)
    /**
     * Latest QR render job and team logo job, kept so the next bindData can cancel them.
     */
    private var qrCodeJob: Job? = null
    private var teamLogoJob: Job? = null

    override fun bindData(data: BusinessCardInfo) {
        // Cancel before starting new jobs; otherwise a slower coroutine from the last card could
        // set its bitmap after this card is bound.
        qrCodeJob?.cancel()
        teamLogoJob?.cancel()
        nameView.text = data.userName
        // With no portrait the avatar is left as it is, and the placeholder reuses the current
        // drawable so a reload does not flash.
        if (!data.portraitUri.isNullOrEmpty()) {
            Glide.with(avatarView)
                .load(data.portraitUri)
                .placeholder(avatarView.drawable)
                .into(avatarView)
        }
        if (!data.rcCodeUrl.isNullOrEmpty()) {
            reloadView.visibility = View.GONE
            // Decoding and encoding run on the scope's own dispatcher. Only setting the bitmap
            // moves to Main.
            qrCodeJob = coroutineScope.launch {
                val logoBm = BitmapFactory.decodeResource(
                    AppContextHolder.getContext().resources, R.mipmap.beem_qr_logo
                )
                val qrCodeBmp = QrCodeEncoder.createQrCode(
                    data.rcCodeUrl,
                    QR_CODE_SIZE.dpToPx(), QR_CODE_SIZE.dpToPx(), Color.parseColor("#000000"), 0, logoBm
                )
                withContext(Dispatchers.Main) {
                    qrCodeView.setImageBitmap(qrCodeBmp)
                }
            }
        } else {
            // The old QR bitmap is not cleared here. The reload view is shown over or beside it.
            reloadView.visibility = View.VISIBLE
        }
        phoneView.text = data.phoneNum
        departmentView.text = data.departments
        teamLogoJob = coroutineScope.launch {
            // A missing logo stays null; an empty one falls back to a generated default
            val logoUrl = data.teamLogoUri?.let {
                if (it.isEmpty()) {
                    AvatarUtils.createDefaultAvatar(data.oCode, data.teamShortName)
                } else {
                    it
                }
            }
            // The Glide request is made on Main after the URL is resolved.
            withContext(Dispatchers.Main) {
                Glide.with(teamLogoView)
                    .load(logoUrl)
                    .placeholder(teamLogoView.drawable)
                    .into(teamLogoView)
            }
        }

        // Listeners are set again on every bind, so each lambda captures the current data rather
        // than a recycled item's.
        resetButton.banShakeViewClick {
            if (data.rcCodeUrl.isNullOrEmpty()) {
                ToastUtils.show(R.string.beem_business_network_exce)
            } else {
                resetQrCode(data)
            }
        }
        saveButton.banShakeViewClick {
            if (data.rcCodeUrl.isNullOrEmpty()) {
                ToastUtils.show(R.string.beem_business_network_exce)
            } else {
                saveQrCode()
            }
        }
        // Reload has no content check, because this view is only visible when the QR content is
        // empty.
        reloadView.banShakeViewClick {
            reloadQrCode(data)
        }
        shareCodeButton.banShakeViewClick {
            if (data.rcCodeUrl.isNullOrEmpty()) {
                ToastUtils.show(R.string.beem_business_network_exce)
            } else {
                shareQrCode()
            }
        }
    }

    override fun playAnimation() {
        // Only the card layout is animated, not the whole item view.
        animHelper.animateFromCenter(cardAnimLayout, 1000L)
    }
}
