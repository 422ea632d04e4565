/*
 * Process-wide holder that lets a contact-picker screen hand its outcome back to the code that
 * started it. The starter registers a SelectContactsCallback and, optionally, a ContactFilter, and
 * picker screens then call the on... methods. Each delegating method stores the passed activity
 * and subscribes this object to that activity's lifecycle. When the activity reaches ON_DESTROY,
 * the callback, filter and activity reference are all cleared. Callbacks and filters must
 * therefore be registered before the picker reports, and registered again for each new selection
 * flow.
 */
package com.qualatec.common.business.contacts;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.qualatec.common.business.contacts.interf.ContactFilter;
import com.qualatec.common.business.contacts.interf.SelectContactsCallback;
import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.ISelectContact;

import java.util.ArrayList;

public class SelectContactsResult implements LifecycleObserver {

    private static final String TAG = "SelectContactsResult";
    private ContactFilter mContactFilter;

    /**
     * The most recent activity passed in; it is kept only so onDestroy can unsubscribe from it.
     */
    private AppCompatActivity mActivity;

    private SelectContactsCallback mCallback;

    public static class Holder {
        private static SelectContactsResult util = new SelectContactsResult();

        private Holder() {}

        public static SelectContactsResult getUtil() {
            return util;
        }
    }

    private SelectContactsResult() {
    }

    public static SelectContactsResult getInstance() {
        return Holder.getUtil();
    }

    public ContactFilter getContactFilter() {
        return mContactFilter;
    }

    public void registerCallBack(SelectContactsCallback callBack) {
        mCallback = callBack;
    }

    public void registerFilter(ContactFilter filter) {
        mContactFilter = filter;
    }

    /**
     * Returns true when no callback is registered and nothing was delivered, and false after
     * handing the list to the callback. activity must be non-null whenever a callback exists,
     * because getLifecycle is called on it.
     */
    public boolean onSelectedUserCallback(final AppCompatActivity activity, final ArrayList<ISelectContact> result) {
        if (mCallback != null) {
            mActivity = activity;
            mActivity.getLifecycle().addObserver(this);
            mCallback.selectedContacts(activity, result);
        }
        return mCallback == null;
    }

    /**
     * Binds the cleanup to activity's lifecycle without delivering anything, and does so
     * unconditionally, so activity must not be null.
     */
    public void registerLifeOwner(AppCompatActivity activity) {
        mActivity = activity;
        mActivity.getLifecycle().addObserver(this);
    }

    /**
     * The lifecycle calls this on ON_DESTROY. It removes the observer before nulling mActivity,
     * because once the field is null there is no lifecycle left to remove from.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(this);
        }
        mActivity = null;
        mCallback = null;
        mContactFilter = null;
    }

    /**
     * Does nothing, and binds no activity, when no filter is registered.
     */
    public void onMemberFullCallBack(AppCompatActivity activity) {
        if (mContactFilter != null) {
            mActivity = activity;
            mActivity.getLifecycle().addObserver(this);
            mContactFilter.onMemberFullCallBack(activity);
        }
    }

    /**
     * Returns true when no filter is registered; otherwise it returns the filter's decision. The
     * activity is bound only when a filter exists, so a null activity is tolerated only in the
     * no-filter case.
     */
    public boolean onContactClicked(final AppCompatActivity activity, String from,
            String selectedUserIds, String excludeUserIds) {
        if (mContactFilter != null) {
            mActivity = activity;
            mActivity.getLifecycle().addObserver(this);
        }
        boolean b = mContactFilter == null;
        final boolean r = b ? true :
                mContactFilter.onContactClicked(activity, from, selectedUserIds, excludeUserIds);
        return r;
    }

    /**
     * Forwards a CallbackResult of any type to the callback's onSelectedCallback, binding the
     * activity first. The result is dropped when no callback is registered.
     */
    public void onVoipCallback(final AppCompatActivity activity, final CallbackResult<?> result) {
        if (mCallback != null) {
            mActivity = activity;
            mActivity.getLifecycle().addObserver(this);
            mCallback.onSelectedCallback(activity, result);
        }
    }
}
