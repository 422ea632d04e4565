package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import app.db.converter.AppInfoHolder
import app.db.converter.AppInfoProvider
import app.permission.holder.PermissionListenerHolder
import app.util5.AppContext
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Opening a group chat: the org info view model follows the org badge for as long as the screen
 * lives, and is the permission listener meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrgInfoViewModelImplTest {
    private val oldApplication = AppContext.getInstance().application
    private val oldAppInfo = AppInfoHolder.getInstance().appInfo

    @After
    fun restore() {
        AppContext.getInstance().setApplication(oldApplication)
        AppInfoHolder.getInstance().setAppInfo(oldAppInfo)
        PermissionListenerHolder.setListener(null)
    }

    @Test
    fun listenerIsSetWhileTheOrgInfoIsObserved() {
        // No user is signed in, so the org info comes from no database and stays null.
        AppContext.getInstance().setApplication(RuntimeEnvironment.getApplication())
        AppInfoHolder.getInstance().setAppInfo(object : AppInfoProvider {
            override fun getAppKey(): String = "app-key"
            override fun getUserId(): String? = null
        })
        val viewModel = OrgInfoViewModelImpl(RuntimeEnvironment.getApplication())

        viewModel.initOrgInfo("org-1", "group-1", Conversation.ConversationType.GROUP)
        ShadowLooper.idleMainLooper()

        assertSame(viewModel, PermissionListenerHolder.listener)
    }
}
