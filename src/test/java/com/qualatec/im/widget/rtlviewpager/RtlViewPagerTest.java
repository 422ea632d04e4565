package com.qualatec.im.widget.rtlviewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In a right-to-left language the first page lies rightmost, while callers keep the adapter's own
 * positions: the current item, setCurrentItem and the page-selected callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RtlViewPagerTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void firstPageIsRightmostInArabic() {
        Locale.setDefault(new Locale("ar"));
        Map<String, View> pages = new HashMap<>();
        String[] titles = {"A", "B", "C"};
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(titles[position]);
                container.addView(page);
                pages.put(titles[position], page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtlViewPager pager = new RtlViewPager(activity);
        activity.setContentView(pager, new ViewGroup.LayoutParams(100, 100));
        pager.setAdapter(adapter);
        List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        layout(pager);

        assertEquals(0, pager.getCurrentItem());
        assertEquals(adapter, pager.getAdapter());
        assertTrue("page A lies right of page B", pages.get("A").getLeft() > pages.get("B").getLeft());

        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of(2), selected);
        layout(pager);
        assertTrue("page C lies left of page B", pages.get("C").getLeft() < pages.get("B").getLeft());
    }

    private static void layout(View pager) {
        ShadowLooper.idleMainLooper();
        pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 100, 100);
    }
}
