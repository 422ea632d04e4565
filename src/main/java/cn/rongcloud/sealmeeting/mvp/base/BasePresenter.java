/*
 * Base for presenters that hold a view weakly, collect RxJava subscriptions and track visible and
 * resumed flags. detachView clears the view reference and disposes every collected subscription.
 * getViewer falls back to an AnonymousProxy of getViewerClass when no view is attached. Subclasses
 * that override the show, hide, resume or pause hooks must call super to keep the flags current.
 */
package cn.rongcloud.sealmeeting.mvp.base;

import android.content.Intent;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> implements Presenter<V> {


    private CompositeDisposable mCompositeDisposable;
    /**
     * Held weakly so the presenter does not keep a detached view alive; getViewer and
     * isViewAttached treat a cleared reference the same as no view.
     */
    private WeakReference<V> mViewRef;
    private AnonymousProxy<V> mViewProxy;
    private Intent mIntent;
    private boolean mVisible = false;
    private boolean mResumed = false;

    /**
     * 添加Disposable，管理事件订阅
     */
    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created lazily, and created again after dispose nulls it, so subscriptions can still
            // be added after a detach.
            mCompositeDisposable = new CompositeDisposable();
        }
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean destroy) {
        dispose();
        if (mViewRef != null) {
            mViewRef.clear();
        }
        mViewRef = null;
    }

    /**
     * 取消事件订阅，避免内存泄漏
     */
    public void dispose() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            // Nulling it makes a later addDispose start a fresh container; adding to a disposed
            // CompositeDisposable would dispose the new item at once.
            mCompositeDisposable = null;
        }
    }

    /**
     * 获取V接口View层实现类
     */
    @Nullable
    public V getViewer() {
        if (mViewRef != null && mViewRef.get() != null) {
            return mViewRef.get();
        }
        if (mViewProxy == null) {
            // Built once and reused for every later call while no view is attached.
            mViewProxy = new AnonymousProxy<>(getViewerClass());
        }
        return mViewProxy.get();
    }

    /**
     * 判断view是否连接
     *
     * @return true view已连接
     */
    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * 获取外界传递过来的数据
     */
    public Intent getData() {
        return mIntent;
    }

    /**
     * 获取当前Presenter所管理的ViewA类的Class类对象
     */
    public abstract Class getViewerClass();

    public boolean isResumed() {
        return mResumed;
    }

    public boolean isVisible() {
        return mVisible;
    }

    @CallSuper
    public void onHide() {
        mVisible = false;
    }

    @CallSuper
    public void onPause() {
        mResumed = false;
    }

    @CallSuper
    public void onResume() {
        mResumed = true;
    }

    @CallSuper
    public void onShow() {
        mVisible = true;
    }

    /**
     * 外界传递数据给Presenter
     */
    public void setData(Intent intent) {
        mIntent = intent;
    }
}
