/*
 * Adapter for the contact picker callback interface with two routes. Selection results are passed,
 * together with the host activity, to MainConversationFragment's static handler along with the
 * fragment stored at construction. Call actions are sent on to CallNavigator.
 */
package app.conversation2;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.im.conversationlist.MainConversationFragment;
import com.qualatec.widget.selectcontact.callback.CallbackData;

/**
 * 选择联系人后，把结果交给 MainConversationFragment 处理
 */
public final class ContactSelectCallback implements CallActionListener {

  public final MainConversationFragment fragment;

  public ContactSelectCallback(MainConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onCallback(AppCompatActivity activity, CallbackData data) {
    // The handler is static, so the captured fragment is passed explicitly as the instance that
    // receives the result.
    MainConversationFragment.onSelectContactResult(fragment, activity, data);
  }

  // 交给接口的默认实现处理
  @Override public void onAction(AppCompatActivity activity, CallResult result) {
    CallNavigator.navigate(this, activity, result);
  }
}
