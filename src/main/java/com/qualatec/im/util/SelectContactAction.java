/*
 * Carries the arguments for creating a group from a contact selection through a call-based flow.
 * onAction passes this object itself, together with the activity and result, to
 * CallNavigator.navigate. onCallback sends the five values fixed at construction, plus the
 * activity and callback data, to CreateGroupHelper.startCreate.
 */
package com.qualatec.im.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.widget.selectcontact.callback.CallbackData;

public final class SelectContactAction implements CallActionListener {
  public final String contactId;
  public final Context context;
  public final String title;
  public final String extra;
  public final int requestCode;

  public SelectContactAction(String contactId, Context context, String title, String extra, int requestCode) {
    this.contactId = contactId;
    this.context = context;
    this.title = title;
    this.extra = extra;
    this.requestCode = requestCode;
  }

  @Override
  public void onAction(AppCompatActivity activity, CallResult callResult) {
    CallNavigator.navigate(this, activity, callResult);
  }

  @Override
  public final void onCallback(AppCompatActivity activity, CallbackData callbackData) {
    CreateGroupHelper.INSTANCE.startCreate(contactId, context, title, extra, requestCode, activity, callbackData);
  }
}
