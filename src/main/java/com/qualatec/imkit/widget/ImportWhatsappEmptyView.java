/*
 * A vertical LinearLayout that inflates an empty-state layout into itself and keeps a reference to
 * its Lottie view, which the caller starts through startAnimation. Every constructor sets the
 * orientation and then calls initView.
 */
package com.qualatec.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.common.R;

public class ImportWhatsappEmptyView extends LinearLayout {

    public LottieAnimationView animationView;

    public ImportWhatsappEmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initView(context);
    }

    /**
     * Declared final because the constructors call it, so a subclass cannot override it and have
     * it run before the subclass's own fields exist.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_import_other_contact_empty, this, true);
        animationView = findViewById(R.id.no_call_lottie);
    }

    public void startAnimation(){
        // animationView is null when the inflated layout has no view with that id, and the call
        // then does nothing.
        if (animationView != null){
            animationView.playAnimation();
        }
    }

    public ImportWhatsappEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initView(context);
    }

    public ImportWhatsappEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView(context);
    }
}
