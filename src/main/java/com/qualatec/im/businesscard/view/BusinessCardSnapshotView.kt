/*
 * Fills a card layout from a BusinessCardInfo so the card can be turned into an image. bindCard
 * shows either the personal or the team sub-layout, depending on isPrivate, and sets its text at
 * once. It then launches an IO coroutine that decodes a logo and encodes rcCodeUrl into a 210dp
 * square QR bitmap. That coroutine switches to Main to load the QR bitmap and the remaining images
 * with Glide. getFileName reads cardInfo, so bindCard must run before it.
 */
package com.qualatec.im.businesscard.view

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.AppContextHolder
import com.qualatec.im.businesscard.bean.BusinessCardInfo
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.LayoutSnapshotBusinessCardBinding
import com.qualatec.protocol.utils.AvatarUtils
import com.bumptech.glide.Glide
import ext.applyVisibility
import ext.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.qrcode.QrCodeEncoder
import kotlin.coroutines.CoroutineContext

/**
 * 用于生成名片图片的View.
 */
class BusinessCardSnapshotView : FrameLayout, CoroutineScope {

    /**
     * With no Job in this context, launch starts each block on the IO dispatcher and ties it to no
     * lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Reading this before bindCard, for example through getFileName, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardInfo: BusinessCardInfo

    /**
     * attachToParent is true, so the inflated layout becomes this view's child during
     * construction.
     */
    private val binding =
        LayoutSnapshotBusinessCardBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun bindCard(cardInfo: BusinessCardInfo) {
        this.cardInfo = cardInfo
        // Both calls get opposite values of the same flag, so the two sub-layouts always switch
        // together.
        binding.privateCard.root.applyVisibility(cardInfo.isPrivate())
        binding.teamCard.root.applyVisibility(cardInfo.isPrivate().not())
        if (cardInfo.isPrivate()) {
            // 显示个人名片
            binding.privateCard.tvUserName.text = cardInfo.userName

            // 生成二维码
            launch {
                // The decode and the QR encoding run on the IO pool, away from the main thread.
                val logoBitmap = BitmapFactory.decodeResource(
                    AppContextHolder.getContext().resources,
                    R.mipmap.beem_qr_logo
                )
                val qrCodeImage = QrCodeEncoder.createQrCode(
                    cardInfo.rcCodeUrl, // 二维码内容
                    210.dpToPx(), // 二维码宽度.
                    210.dpToPx(), // 二维码高度.
                    Color.parseColor("#000000"), // 二维码颜色.
                    0,
                    logoBitmap // 二维码 logo
                )
                // Views and Glide loads must be touched on the main thread, so the results are
                // handed over here.
                withContext(Dispatchers.Main) {
                    // 将二维码设置到 ImageView 上
                    val context = binding.teamCard.ivRcCode.context ?: return@withContext
                    // Glide refuses to start a load for a destroyed Activity, so nothing is loaded
                    // once the host is finishing or destroyed.
                    if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                        return@withContext
                    }
                    Glide.with(binding.privateCard.ivRcCode).load(qrCodeImage).into(binding.privateCard.ivRcCode)
                    // 用户头像
                    Glide.with(binding.privateCard.ivUserAvatar)
                        .load(cardInfo.portraitUri)
                        .into(binding.privateCard.ivUserAvatar)
                }
            }
        } else {
            // 显示集体名片
            binding.teamCard.tvUserName.text = cardInfo.userName
            // Text fields are set right away. Only the images wait for the coroutine.
            binding.teamCard.tvUserNum.text = cardInfo.phoneNum
            binding.teamCard.teamName.text = cardInfo.teamShortName

            binding.teamCard.tvUserDepartment.text = cardInfo.departments

            // 团队logo
            val orgLogo: Any? = if (cardInfo.teamLogoUri.isNullOrEmpty()) {
                // 显示默认头像.
                AvatarUtils.createDefaultAvatar(cardInfo.oCode, cardInfo.teamShortName)
            } else {
                // Any non-empty URI is passed to Glide unchanged. The default avatar in the other
                // branch is built on the calling thread, before launch.
                cardInfo.teamLogoUri
            }

            // 生成二维码
            launch {
                val logoBitmap = BitmapFactory.decodeResource(
                    AppContextHolder.getContext().resources,
                    R.mipmap.beem_qr_logo
                )
                // This call matches the personal branch except for the fifth argument, 2 instead
                // of 0.
                val rcCodeBitmap = QrCodeEncoder.createQrCode(
                    cardInfo.rcCodeUrl, // 二维码内容
                    210.dpToPx(), // 二维码宽度.
                    210.dpToPx(), // 二维码高度.
                    Color.parseColor("#000000"), // 二维码颜色.
                    2,
                    logoBitmap
                )
                withContext(Dispatchers.Main) {
                    // 将二维码设置到 ImageView 上
                    val context = binding.teamCard.ivRcCode.context ?: return@withContext
                    // This is the same lifecycle check as the personal branch, so a late coroutine
                    // does not touch a dead screen.
                    if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                        return@withContext
                    }
                    // 显示二维码
                    Glide.with(binding.teamCard.ivRcCode).load(rcCodeBitmap)
                        .into(binding.teamCard.ivRcCode)

                    // 团队logo
                    Glide.with(binding.teamCard.ivTeamLogo).load(orgLogo)
                        .into(binding.teamCard.ivTeamLogo)

                    // 用户头像
                    Glide.with(binding.teamCard.ivUserAvatar).load(cardInfo.portraitUri)
                        .into(binding.teamCard.ivUserAvatar)
                }
            }
        }
    }

    /**
     * With oCode "A1" and userName "Tom" this gives "A1_Tom".
     */
    fun getFileName(): String = "${cardInfo.oCode}_${cardInfo.userName}"
}
