/*
 * Data binding adapter that maps a boolean layout attribute onto a view's visibility.
 */
package cn.rongcloud.sealmeeting.ui.activity

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("android:isVisible")
fun isVisible(view:View, isVisible:Boolean){
    view.visibility= if(isVisible){
        View.VISIBLE
    }else{
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        View.GONE
    }
}
