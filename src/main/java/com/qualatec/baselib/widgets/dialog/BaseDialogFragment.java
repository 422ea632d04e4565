/*
 * Dialog fragment base that wraps the dialog's cancel and dismiss callbacks in
 * DialogCancelListenerWrapper and DialogDismissListenerWrapper objects. When the layout inflater
 * is requested it first tries to write the wrappers into DialogFragment's private listener fields
 * by reflection, otherwise it sets them on the built dialog. onDestroyView releases both wrappers
 * and drops them. Errors from dismiss and show are swallowed, and lifecycle events go to
 * FragmentTrackHelper after each super call.
 */
package com.qualatec.baselib.widgets.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qualatec.baselib.common.log.Logger;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

import listeners.DialogCancelListenerWrapper;
import listeners.DialogDismissListenerWrapper;

public class BaseDialogFragment extends DialogFragment {

    public static final String TAG = "BaseDialogFragment";

    /**
     * Set by hookDialogListeners or applyDialogListeners; null before the inflater is first
     * requested and again after onDestroyView.
     */
    public DialogCancelListenerWrapper cancelListener = null;
    public DialogDismissListenerWrapper dismissListener = null;

    /**
     * dismiss 时忽略抛出的异常
     */
    @Override
    public void dismiss() {
        // Anything thrown by the superclass dismiss is caught and dropped, so a caller gets no
        // signal when dismissal fails.
        try {
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.get().e(TAG, "BaseDialogFragment onDestroyView");
        if (cancelListener != null) {
            cancelListener.release();
            cancelListener = null;
        }
        if (dismissListener != null) {
            dismissListener.release();
            dismissListener = null;
        }
    }

    /**
     * 通过反射替换 DialogFragment 的取消与关闭监听
     *
     * @return 是否替换成功
     */
    public final boolean hookDialogListeners() {
        try {
            // getDeclaredField sees only fields declared on that exact class, so the lookup first
            // climbs to DialogFragment, where the private listener fields are declared.
            Class<?> sSuperClassMDialog = findAssignableSuperclass(getClass(), DialogFragment.class);
            Field cancelField = sSuperClassMDialog.getDeclaredField("mOnCancelListener");
            cancelField.setAccessible(true);
            cancelListener = new DialogCancelListenerWrapper(this);
            cancelField.set(this, cancelListener);

            Field dismissField = sSuperClassMDialog.getDeclaredField("mOnDismissListener");
            dismissField.setAccessible(true);
            dismissListener = new DialogDismissListenerWrapper(this);
            dismissField.set(this, dismissListener);
            return true;
        } catch (NoSuchFieldException e) {
            // If the cancel field was already replaced before this failure, cancelListener stays
            // set and applyDialogListeners reuses it rather than creating another.
            Logger.get().e(TAG, "DialogFragment reflect failed! It's lower version");
        } catch (IllegalAccessException e) {
            Logger.get().e(TAG, "DialogFragment reflect failed! Not rights access");
        }
        return false;

    }

    /**
     * 如果反射没有执行成功，那就手动替换
     */
    public final void applyDialogListeners() {
        if(cancelListener == null)
            cancelListener = new DialogCancelListenerWrapper(this);
        getDialog().setOnCancelListener(cancelListener);

        if(dismissListener == null)
            dismissListener = new DialogDismissListenerWrapper(this);
        getDialog().setOnDismissListener(dismissListener);

    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Reflection runs before super.onGetLayoutInflater, where DialogFragment builds its
        // dialog, so the fields are replaced first; the fallback runs after, because getDialog
        // needs that dialog to exist.
        boolean reflect = hookDialogListeners();
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        if (!reflect) {
            Logger.get().d(TAG, "DialogFragment reflect failed! try invoke replaceDialogCallBack method!");
            applyDialogListeners();
        }else {
            Logger.get().d(TAG, "reflect suceess!");
        }
        return result;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A normal commit after state is saved would throw, so the call returns without showing
        // anything.
        if (manager.isStateSaved()){
            return;
        }
        try {
            // Removes this instance in its own state-loss-tolerant transaction before super.show
            // adds it again; an exception from either step is caught and the dialog just stays
            // hidden.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            new StringBuilder().append(this).append(" show: ");
        }
    }

    /**
     * Walks up from clazz until reaching a class that superClass is assignable to; from
     * PermissionDialog it goes to BaseDialogFragment, then DialogFragment, which is the first
     * match.
     */
    public final Class findAssignableSuperclass(Class clazz, Class superClass) {
        if (clazz.isAssignableFrom(superClass)) {
            return clazz;
        }
        return findAssignableSuperclass(clazz.getSuperclass(), superClass);
    }
    /**
     * Each analytics override calls super first, then hands the same arguments to
     * FragmentTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
