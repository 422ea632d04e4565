/*
 * Hosts the starred messages screen. onCreate inflates the layout, keeps the title bar reference
 * and subscribes setScreenOn to an audio-playback event bus channel, so the screen stays on while
 * that channel reports true.
 */
package com.qualatec.im.veldator.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.conversation.R;
import com.qualatec.widget.base.BaseActivity;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

import bus.LiveDataBus;

/**
 * 类描述：收藏的消息
 */
@Route(path = "/veldator/starred_message_activity")
public class VeldaTorActivity extends BaseActivity {

  public CommonDefaultStyleTitleBar titleBar;

  public int getTitleBarHeight() {
    // Measure specs of 0 mean unspecified mode, which gives the bar's natural height even before
    // layout; titleBar is assigned only in onCreate, so call this afterwards.
    titleBar.measure(0, 0);
    return titleBar.getMeasuredHeight();
  }

  public final void setScreenOn(Boolean screenOn) {
    if (screenOn) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
          WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_starred_message);
    titleBar = findViewById(R.id.starred_title_bar);
    // The observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
    LiveDataBus.getInstance().get("event_play_audio_message_screen_on", Boolean.class)
        .observe(this, this::setScreenOn);
  }
}
