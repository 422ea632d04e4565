/*
 * Builds a small audio player bar from an inflated binding: a play/pause button, a progress bar on
 * a 0 to 100 scale, a title, an avatar, a close button and a clickable root. Callers push state
 * into it and register click listeners; it holds no playback logic of its own. Inflation goes
 * through a MutableContextWrapper, so attachContext can later swap the underlying context, and
 * loadAvatar reads whatever base context is current when its posted task runs.
 */
package com.qualatec.im.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;

import com.qualatec.im.common.R;
import com.qualatec.im.common.databinding.ViewAudioPlayerBinding;
import com.bumptech.glide.Glide;

import android.content.MutableContextWrapper;

import app.util5.TaskExecutor;

public class AudioPlayerView {

    /**
     * Serves for inflation and, through its current base context, for Glide in loadAvatar;
     * attachContext replaces that base.
     */
    public MutableContextWrapper themedContext;
    public View rootView;
    public ViewAudioPlayerBinding binding;

    public AudioPlayerView(Context context) {
        themedContext = new MutableContextWrapper(context);
        LayoutInflater inflater = LayoutInflater.from(themedContext);
        // Inflated with no parent and not attached, so the caller must place getView() into its
        // own hierarchy.
        binding = ViewAudioPlayerBinding.inflate(inflater, null, false);
        rootView = binding.getRoot();
        // Values passed to setProgress are read as percentages on this fixed scale.
        binding.audioProgress.setMax(100);

    }

    public View getView() {
        return rootView;
    }

    public void updatePlayIcon(final boolean isPlaying) {
        if (binding == null) {
            return;
        }

        // Applies the icon at once on the main thread and posts it there otherwise; the flag is
        // final so the posted Runnable can capture it.
        if (TaskExecutor.getInstance().isMainThread()) {
            if (isPlaying) {
                binding.ivPlayController.setImageResource(R.drawable.beem_conversation_audio_pause_btn);
            } else {
                binding.ivPlayController.setImageResource(R.drawable.beem_conversation_audio_play_btn);
            }
        } else {
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (isPlaying) {
                        binding.ivPlayController.setImageResource(R.drawable.beem_conversation_audio_pause_btn);
                    } else {
                        binding.ivPlayController.setImageResource(R.drawable.beem_conversation_audio_play_btn);
                    }
                }
            });
        }

    }

    public void setProgress(int progress) {
        if (binding == null) {
            return;
        }

        binding.audioProgress.setProgress(progress);
    }


    public void setProgressVisible(boolean visible) {
        if (binding == null) {
            return;
        }

        binding.audioProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundRes(@ColorRes int colorId) {
        binding.getRoot().setBackgroundResource(colorId);
    }

    public void setTitle(String title) {
        if (binding == null) {
            return;
        }

        binding.tvTitle.setText(title);
        // Selecting and focusing the TextView is what lets a marquee-configured title scroll long
        // text.
        binding.tvTitle.setSelected(true);
        binding.tvTitle.requestFocus();
    }

    public void setTitleVisible(boolean visible) {
        if (binding == null) {
            return;
        }

        binding.tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void loadAvatar(final String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) return;

        if (binding == null) return;

        // Always posted, even from the main thread, and the context is read inside the Runnable,
        // so a context attached before the post runs is the one used.
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Context context = themedContext.getBaseContext();
                if (context == null) return;
                // Skips loading for a finishing or destroyed Activity, since Glide.with rejects a
                // destroyed one.
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                        return;
                    }
                }
                Glide.with(context)
                        .load(avatarUrl)
                        .circleCrop()
                        .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                        .error(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                        .into(binding.ivAvatar);
            }
        });
    }

    public void attachContext(Context context) {
        themedContext.setBaseContext(context);
    }

    public void setAudioPlayerBtnListener(View.OnClickListener listener) {
        // A null listener is ignored here rather than clearing the existing one, unlike
        // setRootClickListener, which passes null through.
        if (binding == null || listener == null) return;
        binding.ivPlayController.setOnClickListener(listener);
    }

    public void setCloseListener(View.OnClickListener listener) {
        if (binding == null || listener == null) return;
        binding.ivClose.setOnClickListener(listener);
    }

    public void setRootClickListener(View.OnClickListener listener) {
        binding.getRoot().setOnClickListener(listener);
    }
}
