/*
 * Defines a builder that creates a value animator for a swipe status and exposes its non-null
 * layout provider; each setter, copy and addCallback returns a builder, so calls can be chained.
 */
package swipe;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import policy.ProviderManager;

public interface SwipeBuilder {

    ValueAnimator createAnimator(int swipeStatus);

    @NonNull
    SwipeLayoutProvider getLayoutProvider();

    SwipeBuilder setEventHandler(@NonNull ProviderManager eventHandler);

    SwipeBuilder setAnimated(int swipeStatus, boolean animated);

    SwipeBuilder copy();

    SwipeBuilder addCallback(@NonNull SwipeBase callback, int order);
}
