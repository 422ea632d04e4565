package com.qualatec.im.widget.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A ViewPager that, in a right-to-left language, lays its pages out from right to left: page 0
 * is the rightmost and swiping left goes to the next page. Callers keep working in the adapter's
 * own positions (getAdapter, setCurrentItem, getCurrentItem and the page-change callbacks); only
 * the order on screen is mirrored.
 */
public class RtlViewPager extends ViewPager {

    private PagerAdapter originalAdapter;
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();

    public RtlViewPager(@NonNull Context context) {
        super(context);
    }

    public RtlViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    private boolean isReversed() {
        return originalAdapter != null && isRtl();
    }

    /** Adapter position to pager position and back (the same mapping both ways). */
    private int convert(int position) {
        if (!isReversed()) {
            return position;
        }
        return originalAdapter.getCount() - 1 - position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        originalAdapter = adapter;
        if (adapter != null && isRtl()) {
            super.setAdapter(new ReversingAdapter(adapter));
            super.setCurrentItem(adapter.getCount() - 1, false);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        return originalAdapter;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = new ReversingListener(listener);
        listeners.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener wrapper = listeners.remove(listener);
        if (wrapper != null) {
            super.removeOnPageChangeListener(wrapper);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
        super.clearOnPageChangeListeners();
    }

    /** Reports pager positions to the listener in adapter positions. */
    private final class ReversingListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!isReversed()) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
            }
            int width = getWidth();
            if (positionOffset > 0f) {
                // Between pager pages p and p+1 = between adapter pages convert(p+1) and convert(p).
                listener.onPageScrolled(convert(position + 1), 1f - positionOffset, width - positionOffsetPixels);
            } else {
                listener.onPageScrolled(convert(position), 0f, 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(convert(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Serves the wrapped adapter's pages in reverse order. */
    private static final class ReversingAdapter extends PagerAdapter {
        private final PagerAdapter delegate;

        ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    ReversingAdapter.this.notifyDataSetChanged();
                }
            });
        }

        private int reverse(int position) {
            return delegate.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return delegate.isViewFromObject(view, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return delegate.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = delegate.getItemPosition(object);
            if (position == POSITION_NONE || position == POSITION_UNCHANGED) {
                return position;
            }
            return reverse(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(reverse(position));
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return delegate.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            delegate.restoreState(state, loader);
        }
    }
}
