/*
 * A bottom-sheet dialog fragment that lets the user pick a country from a searchable,
 * letter-indexed list. onCreateView sizes the inflated layout, wires the views in initViews, then
 * builds the view model and asks it for the list with a null key. Each edit of the search text
 * goes to the view model, and its filtered LiveData refills the adapter whenever the result
 * succeeds. Tapping a country row passes it to the callback given through setCallback and
 * dismisses the sheet. initViews must run before initViewModel, because the observer writes into
 * the adapter that initViews creates.
 */
package com.qualatec.im.login.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.login.R;
import com.qualatec.im.login.viewmodel.CountryViewModel;
import com.qualatec.im.widget.search.SearchBar;
import com.qualatec.protocol.account.model.CountryInfo;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.country.CountryInfoCallback;
import app.hook.SafeInvoker;
import app.util5.DensityUtils;
import countrypicker.CountryAdapter;

/**
 * The country list stays empty until the view model reports a successful result.
 */
public class SelectCountryDialog extends BottomSheetDialogFragment {


    public ImageView closeButton;
    public SearchBar searchBar;
    public ListView listView;
    /**
     * Created in initViews and refilled by the observer from initViewModel, so it must exist
     * before that observer fires.
     */
    public CountryAdapter adapter;
    /**
     * Null until initViewModel runs, so text changes that arrive earlier are dropped by
     * loadCountries.
     */
    public CountryViewModel viewModel;
    /**
     * Set through setCallback and cleared in onDestroy, so a selection made after destruction
     * reaches no one.
     */
    public CountryInfoCallback callback;


    /**
     * Returns the display height in pixels, which is the base for the 90% height cap and for the
     * peek height.
     */
    public int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 收起软键盘
     */
    public void hideKeyboard() {
        // Uses whatever view has focus in the host activity, so nothing is hidden when no view is
        // focused.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(getActivity(), Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),  /*flags*/0);
        }

    }

    public void initViews(View dialogView) {
        listView = dialogView.findViewById(R.id.lv_select_country);
        searchBar = dialogView.findViewById(R.id.search_bar);
        closeButton = dialogView.findViewById(R.id.search_country_close);
        // Back presses and outside touches do not dismiss the dialog, so it closes through the
        // close button or a row selection.
        setCancelable(false);
        listView = dialogView.findViewById(R.id.lv_select_country);
        SideBar sideBar = dialogView.findViewById(R.id.sidrbar);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Dismisses even when the fragment state has already been saved, where a plain
                // dismiss would throw.
                dismissAllowingStateLoss();
                AnalyticsTracker.getInstance().getTracker().track("registSearchCountryClose");
            }
        });

        // The search text starts empty, so the clear icon starts hidden, and the text watcher
        // toggles it from then on.
        searchBar.getIvClear().setVisibility(View.INVISIBLE);
        searchBar.setOnSearchClearTextClickedListener(new SearchBar.OnSearchClearTextClickedListener() {
            @Override
            public void onClear() {
                // Setting empty text fires afterTextChanged, which hides the clear icon and
                // reloads the list with an empty key.
                searchBar.getEtSearch().setText("");
                searchBar.getEtSearch().clearFocus();
            }
        });

        searchBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    searchBar.getIvClear().setVisibility(View.INVISIBLE);
                } else {
                    searchBar.getIvClear().setVisibility(View.VISIBLE);
                }
                // Every edit, including a clear, sends the whole current text to the view model as
                // the filter key.
                loadCountries(editable.toString());
            }
        });

        searchBar.setEtSearchInputType(InputType.TYPE_CLASS_TEXT);
        searchBar.setEtSearchOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Search only close the keyboard, because filtering already happens on
                // each edit; returning true consumes the action, and other actions fall through.
                if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH){
                    v.clearFocus();
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });


        adapter = new CountryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object pointItem = parent.getAdapter().getItem(position);
                // Items that are not CountryInfo are ignored, and the dialog stays open.
                if (pointItem != null && pointItem instanceof CountryInfo) {
                    CountryInfo countryInfo = (CountryInfo) pointItem;
                    if(null != callback){
                        callback.onCountryInfo(countryInfo);
                    }
                    // Closes even when no callback is set, so the choice is then lost.
                    dismissAllowingStateLoss();
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Reacts to touch scrolls and flings but not to the idle state, so the keyboard
                // closes as soon as the user moves the list.
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    hideKeyboardOnScroll();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void hideKeyboardOnScroll() {
        // Acts only while the search field has focus; clearing that focus afterwards stops the
        // keyboard from reopening on it.
        if (searchBar.getEtSearch() != null && searchBar.getEtSearch().isFocused()) {
            InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(getContext().getApplicationContext(), Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchBar.getEtSearch().getWindowToken(), 0);
                searchBar.getEtSearch().clearFocus();
            }
        }
    }

    private void initViewModel() {
        // Calling create on the factory builds a new view model each time this runs, instead of
        // fetching one kept in a ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(CountryViewModel.class);
        // The observer is bound to the fragment's own lifecycle, so it stops delivering updates
        // once the fragment is destroyed.
        viewModel.getFilterCountryList().observe(this, new Observer<Resource<List<CountryInfo>>>() {
            @Override
            public void onChanged(Resource<List<CountryInfo>> listResource) {
                // Loading and error results leave the current list unchanged.
                if (listResource.status == Status.SUCCESS) {
                    adapter.setCountries(listResource.data);
                }
            }
        });
    }

    private void loadCountries(String key) {
        if (viewModel == null) {
            return;
        }
        viewModel.loadCountryDatas(key);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.login_activity_select_country, container, false);
        // Worked example: with a 2000 px screen the cap is 1800 px; 800 dp at a density of 3 gives
        // 2400 px, which is cut to 1800, while at density 2 it gives 1600 px, which is kept.
        int finalHeight = (int) (getScreenHeight(requireContext()) * 0.9);
        int height = DensityUtils.dp2px(requireContext(), 500f + 300f);
        height = height > finalHeight ? finalHeight : height;
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialogView.setLayoutParams(params);

        initViews(dialogView);
        initViewModel();
        // The first load uses a null key, unlike the empty string that clearing the search sends.
        loadCountries(null);
        return dialogView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so the sheet container can be found and made
        // transparent to show the layout's own background.
        View bottomSheetView = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetView.setBackgroundResource(android.R.color.transparent);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View)requireView().getParent()).getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
        int height = (int) (getScreenHeight(requireContext()) * 0.9);
        // A peek height of 90% of the screen opens the sheet at the same height the layout is
        // capped at, unless 800 dp is smaller.
        behavior.setPeekHeight(height);
    }

    /**
     * Must be set before the user picks a row, since a selection with no callback only dismisses
     * the dialog.
     */
    public void setCallback(CountryInfoCallback callback) {
        this.callback = callback;
    }
}
