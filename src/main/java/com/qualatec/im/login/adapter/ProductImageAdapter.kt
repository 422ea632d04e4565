/*
 * Banner adapter for a list of welcome product pages, each showing a title, a static image and a
 * looping Lottie animation. onBindView fills a holder from the adapter's own list at the given
 * position. The attach and detach callbacks start and stop each page's animation, so only pages in
 * the window play. While a page plays, its static image is hidden about 100 ms after the animation
 * starts, and it is shown again when the page detaches. Clicking a page reports its bound position
 * to analytics.
 */
package com.qualatec.im.login.adapter

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.qualatec.im.login.R
import com.qualatec.im.login.entity.WelcomeProductWithLottieBean
import com.qualatec.im.login.widget.OnSameLineUnderLineTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.youth.banner.adapter.BannerAdapter
import java.util.HashMap
import java.util.Locale
import app.util5.DensityUtils

class ProductImageAdapter (private val products:List<WelcomeProductWithLottieBean>): BannerAdapter<WelcomeProductWithLottieBean,
        ProductImageAdapter.ProductImageHolder>(products) {
    
    override fun onBindView(
        holder: ProductImageHolder?,
        data: WelcomeProductWithLottieBean?,
        position: Int,
        size: Int
    ) {
        // This reads products at position rather than using the data argument, so position must be
        // a valid index into products.
        holder?.bind(products[position],position)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ProductImageHolder {
        return ProductImageHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.welcome_item_product_layout, parent, false)
        )
    }
    
    /**
     * Attaching starts playback, and detaching pauses it and restores the static image, so holders
     * that leave the window stop animating.
     */
    override fun onViewAttachedToWindow(holder: ProductImageHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setAnimationPlaying(true)
    }
    
    override fun onViewDetachedFromWindow(holder: ProductImageHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.setAnimationPlaying(false)
    }

    class ProductImageHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        private val titleView:OnSameLineUnderLineTextView = itemView.findViewById(R.id.tv_title)
        private val productImage:ImageView = itemView.findViewById(R.id.iv_product)
        private val loadingView:LottieAnimationView = itemView.findViewById(R.id.lav_loading)
        
        fun bind(bean:WelcomeProductWithLottieBean,position: Int){
            titleView.visibility = if(bean.isHiddenContent) View.INVISIBLE else View.VISIBLE
            titleView.text = itemView.context.getString(bean.content)
            // The sub-text is searched for inside the title. For example, content "Chat freely"
            // with sub-text "freely" gives indexStart 5 and an underline over characters 5 to 11.
            val content = itemView.context.getString(bean.content)
            val contentSub = itemView.context.getString(bean.contentSub)
            val indexStart = content.indexOf(contentSub)
            // If the sub-text is absent, indexOf returns -1 and no underline is set.
            if(indexStart >= 0) {
                // The underline is 6 dp thick. Its last argument is -9 dp under an Arabic locale
                // and -7 dp otherwise.
                titleView.setUnderline(indexStart,indexStart + contentSub.length,
                    DensityUtils.dpToPxFloat(6f),bean.contentSubUnderLineColorRes,
                    DensityUtils.dpToPxFloat(if(isArabicLocale()) -9f else -7f))
            }
            productImage.setImageDrawable(ContextCompat.getDrawable(productImage.context,bean.forBoothRes))
            // The animation is set to loop without end. bind only loads it, and playback begins in
            // setAnimationPlaying.
            loadingView.repeatCount = LottieDrawable.INFINITE
            loadingView.setAnimation(bean.lottieRes)
            // The listener captures the position from this bind, and that position becomes the
            // banner_id reported on click.
            itemView.setOnClickListener {
                onBannerItemClick(position, it)
            }
        }
    
        fun setAnimationPlaying(isPlay:Boolean) {
            if(isPlay){
                loadingView.visibility = View.VISIBLE
                // Earlier listeners are removed before the new one is added.
                loadingView.removeAllAnimatorListeners()
                // Attach runs again each time a holder is reused, so the removal above keeps
                // exactly one listener. Only the start callback acts: 100 ms after playback
                // begins, it hides the static image and leaves the animation in its place.
                loadingView.addAnimatorListener(object :Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                        loadingView.postDelayed({
                            productImage.visibility = View.INVISIBLE
                        },100)
                    }
    
                    override fun onAnimationEnd(animation: Animator) {
                    
                    }
    
                    override fun onAnimationCancel(animation: Animator) {
                    
                    }
    
                    override fun onAnimationRepeat(animation: Animator) {
                    
                    }
                
                })
                loadingView.playAnimation()
            }else{
                // The static image is shown again, and the animation is paused rather than reset,
                // so its progress is kept for the next attach.
                loadingView.visibility = View.INVISIBLE
                productImage.visibility = View.VISIBLE
                loadingView.pauseAnimation()
            }
        }

        private fun isArabicLocale(): Boolean {
            // Only the language code is compared, so Arabic in any region counts.
            return Locale.getDefault().language == "ar"
        }
        companion object{
            @SensorsDataInstrumented
            fun onBannerItemClick(position:Int,view:View){
                // Sends the registBannerClick event with the bound position as banner_id, then
                // passes the view to the Sensors auto-tracking helper.
                val params = HashMap<String, Any>(1)
                params["banner_id"] = position
                AnalyticsTracker.getInstance().getReporter().track("registBannerClick", params)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
