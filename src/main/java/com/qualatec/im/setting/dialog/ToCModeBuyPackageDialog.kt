/*
 * Shows a bottom sheet that advertises paid packages. It holds a free-tier image, a swipeable
 * pager of package images and a looping icon animation, plus buttons to cancel or to open the team
 * purchase route. onCreateView returns the lazily inflated binding root, then onViewCreated wires
 * everything through initView. Every image address comes from buildBillingUrl. It picks a variant
 * by night mode and layout direction and appends the current day as a query value, so the address
 * changes once per day.
 */
package com.qualatec.im.setting.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualatec.baselib.common.AppThemeDarkManager
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.DialogTocModeBuyPackageBinding
import com.qualatec.im.setting.adapter.BuyPackageImageAdapter
import com.qualatec.im.setting.entity.BuyPackageEntity
import com.qualatec.contact.kit.contactbook.ui.dialog.BaseBottomSheetDialogFragment
import com.qualatec.protocol.router.RouterUtils
import com.bumptech.glide.Glide

import app.util5.DateUtils2
import app.util5.DensityUtils
import util.ResourceUtils

import java.util.Date

class ToCModeBuyPackageDialog : BaseBottomSheetDialogFragment() {

    /**
     * Inflated on first access, which happens in onCreateView. Later accesses reuse the same
     * views.
     */
    private val binding: DialogTocModeBuyPackageBinding by lazy {
        DialogTocModeBuyPackageBinding.inflate(layoutInflater)
    }

    private var packageAdapter: BuyPackageImageAdapter? = null
    private val packageImages = arrayListOf<BuyPackageEntity>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Chooses the dark or light raw animation from the night-mode check, then loops it with no
     * end.
     */
    private fun updateIconAnimation() {
        binding.ivLottieAnim.setAnimation(
            if (AppThemeDarkManager.isNightMode(context)) R.raw.buy_package_icon_anim_dark else R.raw.buy_package_icon_anim_light
        )
        binding.ivLottieAnim.repeatCount = ValueAnimator.INFINITE
        binding.ivLottieAnim.playAnimation()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvToBuy.setOnClickListener {
            // The sheet is dismissed first, then the route is opened.
            dismissAllowingStateLoss()
            RouterUtils.routerActivity("/team/add_team_activity")
        }

        binding.viewpagePackage.apply {
            // Keeps two pages on each side of the current one alive, so nearby images stay loaded
            // while swiping.
            offscreenPageLimit = 2
            val margin = DensityUtils.dp2px(16f)
            pageMargin = margin
        }

        Glide.with(this).load(buildBillingUrl("free")).into(binding.ivFreeTimeImg)
        // The list must be filled before the adapter is built, because the adapter receives this
        // list instance.
        addPackageImages()
        packageAdapter = BuyPackageImageAdapter(requireContext(), packageImages)
        binding.viewpagePackage.adapter = packageAdapter
        binding.viewpagePackage.currentItem = 0

        updateIconAnimation()
    }

    /**
     * Builds the file name from typeName, a mode suffix and a language suffix. For example,
     * "basic" in day mode with a left-to-right layout gives basic_normal_en.png. The p parameter
     * is the current date as eight digits in yyyyMMdd form.
     */
    fun buildBillingUrl(typeName: String): String {
        val mode = if (AppThemeDarkManager.isNightMode(context)) "_dark" else "_normal"
        val language = if (ResourceUtils.isRtlLayout()) "_ar" else "_en"
        val ts = DateUtils2.formatDateWithPatternLocale(Date(), "yyyyMMdd")
        return "https://www.app.example/billing/${typeName}${mode}${language}.png?p=${ts}"
    }

    /**
     * The order of these calls sets the pager order: basic is page 0 and premium is page 3.
     */
    fun addPackageImages() {
        packageImages.add(BuyPackageEntity(buildBillingUrl("basic")))
        packageImages.add(BuyPackageEntity(buildBillingUrl("standard")))
        packageImages.add(BuyPackageEntity(buildBillingUrl("advanced")))
        packageImages.add(BuyPackageEntity(buildBillingUrl("premium")))
    }

    companion object
}
