/*
 * Base for the combined-search child lists: getKeyword always returns an empty string and
 * saveSearchHistory does nothing, so the children keep no search history.
 */
package com.qualatec.im.search.ui.fragment;

public abstract class BaseAbstractAllChildSearchFragment extends BaseAbstractSearchFragment {

    @Override
    public void onContentViewInflated() {
        super.onContentViewInflated();
    }

    @Override
    public String getKeyword() {
        return "";
    }

    @Override
    public void saveSearchHistory(String keyword) {
    }
}
