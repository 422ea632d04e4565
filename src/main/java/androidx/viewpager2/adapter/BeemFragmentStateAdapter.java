package androidx.viewpager2.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * The app's fragment pager adapter (pages of a BeemViewPager2): a FragmentStateAdapter whose
 * subclasses give stable ids (getItemId / containsItem) so that pages keep their fragments when
 * the list changes.
 */
public abstract class BeemFragmentStateAdapter extends FragmentStateAdapter {

    public BeemFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
