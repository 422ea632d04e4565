/*
 * Routed container fragment that puts a MainContactsChatFragment into its fragment_container. The
 * child is created lazily: initData2 posts scheduleLoad two seconds later, which adds a one-shot
 * idle handler that calls ensureFragmentLoaded. onResume calls ensureFragmentLoaded as well, and
 * it pushes a new child when none has been pushed or the current one has no contact list view.
 * selectChatPosition and refreshChatIfNeeded forward to the child and do nothing until it exists.
 */
package com.qualatec.contacts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.contact.kit.contactbook.ui.MainContactsChatFragment;
import com.qualatec.contacts.R;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.protocol.common.model.UserChatMode;

@Route(path = "/contacts/contacts_fragment")
public class MainContactsTwoModeFragment extends BaseFragment {
    public static final String TAG = "MainContactsTwoModeFragment";

    /**
     * 是否尚未创建过 MainContactsChatFragment
     */
    public boolean pendingCreate = true;

    public MainContactsChatFragment chatFragment;

    @Override
    public int getLayoutId() {
        Logger.get().d(TAG, "getLayoutResId");
        return R.layout.fragment_contacts_two_mode;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        Logger.get().d(TAG, "onInitView");
        // The posted runnable runs on the main thread, so scheduleLoad registers its idle handler
        // on the main looper's queue.
        getContentView().postDelayed(this::scheduleLoad, 2000);
    }

    /**
     * 在主线程空闲时加载聊天 Fragment
     * @return 是否继续监听
     */
    public final boolean loadOnIdle() {
        ensureFragmentLoaded();
        // Returning false removes the idle handler after this single run.
        return false;
    }

    public final void scheduleLoad() {
        Looper.myQueue().addIdleHandler(this::loadOnIdle);
    }

    public void selectChatPosition(int position) {
        if (null == chatFragment) {
            return;
        }
        chatFragment.setFabBottomMargin(position);
    }

    /**
     * 将 {@link MainContactsChatFragment} 作为子 Fragment 推送到当前容器中。
     */
    public final void pushFragment(MainContactsChatFragment fragment)
            throws IllegalStateException{
        Logger.get().d(TAG, "pushFragment");
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace drops any earlier child in the container, so repeated pushes leave only one chat
        // fragment attached.
        transaction.replace(R.id.fragment_container, fragment);
        // commit is asynchronous, so the new child may not have its contact list view yet on the
        // next check, and then another push happens. commit also throws IllegalStateException once
        // state is saved, which is why the method declares it.
        transaction.commit();
        // Set only after commit returns, so a failed commit leaves the previous reference in
        // place.
        chatFragment = fragment;
    }

    /**
     * 处于聊天模式时，刷新聊天 Fragment。
     */
    public void refreshChatIfNeeded() {
        if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_CHAT
                && null != chatFragment) {
            // Applies only in chat mode; in any other mode the child is left untouched even when
            // it exists.
            chatFragment.reloadIfEmpty();
        }
    }

    /**
     * 确保聊天 Fragment 已创建并挂载
     */
    public final void ensureFragmentLoaded() {
        // Example: on the first resume pendingCreate is true and a push happens; later resumes
        // push again only if the child is gone or has no contact list view.
        if (pendingCreate || chatFragment == null || chatFragment.getContactListView() == null) {
            try {
                pushFragment(new MainContactsChatFragment());
                // Cleared only when the push did not throw, so a failed attempt is retried on the
                // next resume or idle run.
                pendingCreate = false;
                Logger.get().d(TAG, "onResume加载到渲染");
            }catch (IllegalStateException e){
                Logger.get().d(TAG, "避免本fragment没销毁，但activity销毁导致getChildFragmentManager()报错");
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.get().d(TAG, "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.get().d(TAG, "onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.get().d(TAG, "onResume");
        ensureFragmentLoaded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.get().d(TAG, "onViewCreated");
    }
}
