/*
 * A base class for objects that follow a host activity's lifecycle and also receive conversation
 * events. Every lifecycle and conversation callback here either does nothing or only calls super,
 * so subclasses override just the ones they need. Build it through the secondary constructor,
 * because onDestroy reads mLifecycle and the no-argument constructor leaves it unset.
 */
package com.qualatec.im.base.viewwrapper

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import chat.listener.ConversationListener

abstract class BaseViewWrapper() : DefaultLifecycleObserver, ConversationListener {

  lateinit var mLifecycle: Lifecycle
  lateinit var mContext: AppCompatActivity

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // Removes this wrapper from the same Lifecycle that was passed to the constructor, so the
    // destroyed owner stops holding and calling it.
    mLifecycle.removeObserver(this)
  }

  constructor(context: AppCompatActivity, lifecycle: Lifecycle) : this() {
    mContext = context
    mLifecycle = lifecycle
  }

  override fun onConversationCreated(intent: Intent?) {
  }

  override fun onNewConversationStart(intent: Intent?) {
  }

  override fun onLastConversationEnd() {
  }

  override fun onConversationDestroy() {
  }
}
