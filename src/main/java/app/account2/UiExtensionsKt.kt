/*
 * Android UI and app-wide helpers: a fading show/hide animation, dp-to-pixel conversion, HTML
 * parsing across API levels, lifecycle-guarded fragment accessors, a cellular network check and
 * avatar loading with Glide. Several helpers get the application context through appContext(),
 * which reads it from the AppContext singleton, so that singleton must already hold its
 * application when they run.
 */
package app.account2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.hook.SafeInvoker
import app.util5.AppContext
import chat.media.AvatarCache
import com.qualatec.ultracommon.R
import com.bumptech.glide.Glide

/**
 * Fades alpha from 0 to 1 when showing and from 1 to 0 when hiding, over 500 ms; a hidden view
 * becomes GONE only after the fade-out ends.
 */
fun View.animateVisibility(visible: Boolean) {
    if (visible) {
        // Made visible before the fade starts, otherwise a GONE view would animate unseen.
        this.visibility = View.VISIBLE
    }
    val animator =
        ObjectAnimator.ofFloat(this, "alpha", if (visible) 0F else 1F, if (!visible) 0F else 1F)
    animator.duration = 500
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@animateVisibility.visibility = if (visible) View.VISIBLE else View.GONE
        }
    })
    animator.start()
}

/**
 * Scales by densityDpi / 160 and truncates the result: 2f on a 480 dpi screen gives 2 × 3 = 6 px,
 * and 1.5f at 240 dpi gives 2.25, returned as 2.
 */
fun Float.dpToPx(): Int {
    val displayMetrics = appContext().resources.displayMetrics
    val densityDpi =
        displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return (this * densityDpi).toInt()
}

fun String.fromHtml2(): Spanned {
    // Android N and later take an explicit legacy mode, while older releases only offer the
    // one-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun appContext(): Context {
    return AppContext.getInstance().application.applicationContext
}

fun Float.dp(): Int = dpToPx()

fun Fragment.getActivityOrNull(): FragmentActivity? {
    // The isAdded check keeps requireActivity from throwing on a detached fragment and returns
    // null instead.
    return if (isAdded) requireActivity() else null
}

fun Fragment.getContextOrNull(): Context? {
    return if (isAdded) requireContext() else null
}

/**
 * Returns true only when the active network is cellular (TRANSPORT_CELLULAR on M and later,
 * TYPE_MOBILE before), so Wi-Fi or no network gives false.
 */
fun isNetworkConnected(): Boolean {
    val connectivityManager = SafeInvoker.safeGetSystemService(appContext(), Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        hasActiveTransport(connectivityManager)
    } else {
        @Suppress("DEPRECATION")
        hasActiveMobileNetwork(connectivityManager)
    }
}

@RequiresApi(Build.VERSION_CODES.M)
fun hasActiveTransport(connectivityManager: ConnectivityManager): Boolean {
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

@Suppress("DEPRECATION")
fun hasActiveMobileNetwork(connectivityManager: ConnectivityManager): Boolean {
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE
}

fun ImageView.loadAvatar(uid: String, name: String, url: String?) {

    // A null or empty url falls back to whatever AvatarCache gives for this uid and name, and the
    // placeholder drawable shows until Glide finishes loading.
    val auri = if (url.isNullOrEmpty()) {
        AvatarCache.getAvatar(uid, name)
    } else {
        url
    }
    Glide.with(context)
        .load(auri)
        .placeholder(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.bu_common_default_header_place_holder,
                null
            )
        )
        .into(this)
}
