/*
 * Serves a fixed set of pre-built fragments as ViewPager2 pages, with each page's title looked up
 * by the same index. titles must be at least as long as fragments for every page to have a title.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ContactGroupAdapter extends FragmentStateAdapter {

  public ArrayList<Fragment> fragments;
  public String[] titles;

  public ContactGroupAdapter(@NonNull FragmentActivity fragmentActivity,
      ArrayList<Fragment> fragments, String[] titles) {
    super(fragmentActivity);
    this.fragments = fragments;
    this.titles = titles;
  }

  public String getTitle(int position) {
    return titles[position];
  }

  /**
   * Returns the stored instance rather than creating a new fragment on each call.
   */
  @NonNull @Override public Fragment createFragment(int position) {
    return fragments.get(position);
  }

  @Override public int getItemCount() {
    return fragments.size();
  }
}
