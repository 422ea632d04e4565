/*
 * Shows a person's name, phone number and avatar, and offers to add them to the device contacts or
 * open a private conversation with them. Tapping add checks the contacts provider with hasContact.
 * A match opens the conversation; otherwise the system insert-contact screen is started and
 * contactAdded is set, so onResume re-checks on return and opens the conversation once the number
 * is found. The activity is its own coroutine scope on the IO dispatcher, tied to job, which
 * onDestroy cancels. Avatar loading and the delayed cleanup after opening a conversation run in
 * that scope.
 */
package com.qualatec.im.businesscard

import stack.ActivityStack

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract

import androidx.core.content.ContextCompat

import app.analytics.AnalyticsTracker

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.Consts
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.ActivityNewFriendInfoBinding
import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.utils.AvatarUtils
import com.qualatec.widget.utils.ScreenLayoutHelper
import com.bumptech.glide.Glide

import app.android.ext.LazyFactory

import io.rong.imlib.model.Conversation

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import bus.LiveDataBus

import util.ResourceUtils

import app.hook.SafeInvoker

import router.ConversationRouter

@Route(path = "/profile/new_friend_info")
class NewFriendInfoActivity : BaseActivity(), CoroutineScope {

    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy stops pending avatar
     * work and the delayed cleanup.
     */
    private val job = Job()

    /**
     * A launch without a dispatcher runs on IO, so any view work inside it must switch to Main, as
     * initView does.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    val binding: ActivityNewFriendInfoBinding by lazy {
        ActivityNewFriendInfoBinding.inflate(layoutInflater)
    }

    /**
     * Each intent extra falls back to an empty string when absent, so later code never handles
     * null.
     */
    private val userName: String by LazyFactory.create {
        intent.getStringExtra("user_name") ?: ""
    }
    val region: String by LazyFactory.create {
        intent.getStringExtra("region") ?: ""
    }
    val mobile: String by LazyFactory.create {
        intent.getStringExtra("mobile") ?: ""
    }
    private val uid: String by LazyFactory.create {
        intent.getStringExtra("uid") ?: ""
    }

    private val avatarUrl: String by LazyFactory.create {
        intent.getStringExtra("avatar_url") ?: ""
    }

    private val plusSign = "+"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        binding.tvName.text = userName
        // The plus sign and region code are placed in reading order. Region "44" and mobile "7700"
        // give "+44 7700" left-to-right and "7700 44+" in RTL layouts.
        binding.tvPhone.text = if (ResourceUtils.isRtlLayout()) {
            "$mobile $region$plusSign"
        } else {
            "$plusSign$region $mobile"
        }


        // Tapping the root area clears its background and closes the screen.
        binding.rootLayout.setOnClickListener {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this@NewFriendInfoActivity, R.color.transparent))
            finish()
        }

        binding.tvAddContact.setOnClickListener {
            AnalyticsTracker.getInstance().getTracker().track("addContact")
            // Region and mobile are joined without a plus sign; for example "44" and "7700" give
            // "447700".
            val phone = region + mobile

            if (hasContact(region, mobile)) {
                openConversation()
            } else {
                insertContact(userName, phone)
            }
        }
        // When no URL was passed, a default avatar is built from uid and name off the main thread;
        // Glide is then started on Main.
        launch {
            val avatarUrl = this@NewFriendInfoActivity.avatarUrl
            val avatar = if (avatarUrl.isEmpty()) {
                AvatarUtils.createDefaultAvatar(uid, userName)
            } else {
                avatarUrl
            }
            withContext(Dispatchers.Main) {
                Glide.with(binding.ivUserAvatar)
                    .load(avatar)
                    .into(binding.ivUserAvatar)

            }
        }

    }

    private fun navigateToMain(postcard: Postcard) {
        postcard.navigation(
            ActivityStack.getInstance().getActivity(BeemRouterUtils.getClass("/main_app/main_activity")))
    }

    fun insertContact(name: String, phone: String) {
        // Set before the contacts screen starts, so onResume knows on return to check whether the
        // contact was saved.
        contactAdded = true
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.NAME, name)
            putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        }
        SafeInvoker.safeStartActivity(this, intent)
    }

    /**
     * Scans every phone number in the contacts provider. Returns false on a null cursor, an empty
     * result or any exception thrown during the query.
     */
    fun hasContact(region: String, phoneNumber: String): Boolean {
        val contentResolver = applicationContext.contentResolver
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        return try {
            val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            ) ?: return false

            cursor.use {
                if (!it.moveToFirst()) return false

                do {
                    val contactPhoneNumber = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Spaces, dashes and parentheses are removed, so a stored "+44 7700" compares as "+447700".
                    val compareNumber = contactPhoneNumber.replace(Regex("[\\s()\\-]"), "")
                    // Stripped numbers match three forms. With region "44" and phone "7700", a
                    // stored "7700", "447700" or "+447700" returns true.
                    if ((compareNumber.trim() == phoneNumber.trim()) ||
                        (compareNumber.trim() == (region + phoneNumber).trim()) ||
                        (compareNumber.trim() == ("$plusSign$region$phoneNumber").trim())
                    ) {
                        return true
                    }
                } while (cursor.moveToNext())
            }

            false
        } catch (e: Exception) {
            false
        }


    }

    /**
     * The status bar is transparent and no automatic status-bar height is applied.
     */
    override fun autoStatusBarHeight(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }


    /**
     * Never reset once set, so every later resume repeats the contacts check.
     */
    private var contactAdded = false

    override fun onResume() {
        super.onResume()
        // Runs only after the insert screen was started; a saved contact leads straight to the
        // conversation.
        if (contactAdded) {
            if (hasContact(region, mobile)) {
                openConversation()
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Builds the conversation route with the lowercased private type name, uid as target and the
     * default org code as channel.
     */
    fun openConversation() {
        val mBundle = Bundle()
        val postcard = ConversationRouter.build(mBundle, ScreenLayoutHelper.isTablet)
        var postCardTemp = postcard
            .withString("ConversationType", Conversation.ConversationType.PRIVATE.getName()
                .lowercase(Locale.getDefault()))
            .withString("targetId", uid)
            .withString("channelId", Consts.DefaultOrgCode)

        // On tablets the route is navigated after 600 ms from the main activity found in the
        // activity stack; on phones it starts from this activity.
        if (ScreenLayoutHelper.isTablet) {
            binding.root.postDelayed({
                navigateToMain(postCardTemp)
            }, 600)

        } else {
            postCardTemp.navigation(this)
        }
        // After 500 ms on IO, it posts true to the conversation-list channel and finishes this
        // activity and the two named activities through the activity stack.
        launch {
            delay(500)
            LiveDataBus
                .getInstance()
                .channel("set_conversation_list_fragment_show")
                .post(true)

            ActivityStack.getInstance().finishActivity("NewFriendInfoActivity")
            ActivityStack.getInstance().finishActivity("ScanQrActivity")
            ActivityStack.getInstance().finishActivity("BusinessCardActivity")
        }
    }
}
