/*
 * Makes EmojiCompat draw emoji from a JoyPixels font that ships in the app's assets. The
 * constructor installs a metadata loader and sets the replace-all and default emoji-style options.
 * When EmojiCompat calls the loader's load, it hands a task to TaskExecutor. That task builds the
 * MetadataRepo from the asset font and reports back to EmojiCompat through its callback, either as
 * loaded or as failed.
 */
package com.qualatec.im.emojiconfig;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.ArrayList;

import app.verify.Logger2;

import app.util5.TaskExecutor;

public class JoyPixelEmojiConfig extends EmojiCompat.Config {
    private static final String JOYPIXEL_FILE_NAME = "joypixels.ttf";

    public JoyPixelEmojiConfig(@NonNull final Context context) {
        super(new JoyPixelMetadataLoader(context));

        //替换所有表情文字，包括系统已经支持的表情
        setReplaceAll(true);

        ArrayList<Integer> emojiSkipCheckList = new ArrayList<>();

        //避免字符串替换表情文字，导致部分传递码点收到影响，增加跳过检查机制
        for (int i = 48; i <= 57; i++) {
            emojiSkipCheckList.add(i);
        }
        emojiSkipCheckList.add((int) '#');
        emojiSkipCheckList.add((int) '*');
        emojiSkipCheckList.add(0x00a9);
        emojiSkipCheckList.add(0x00ae);
        emojiSkipCheckList.add(0x200d);
        emojiSkipCheckList.add(0x2122);


        // 默认使用emoji样式渲染表情，列表中的码点除外
        setUseEmojiAsDefaultStyle(true, emojiSkipCheckList);
    }


    public static class JoyPixelMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        @NonNull
        public final Context context;

        public JoyPixelMetadataLoader(@NonNull Context context) {
            // Only the application context is kept, so the loader does not hold on to the Activity
            // or other short-lived context it was given.
            this.context = context.getApplicationContext();
        }

        @Override
        public void load(@NonNull final EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {

            Logger2.log("JoyPixelEmojiConfig", "load JoyPixelsEmojiConfig");

            final MetadataLoadTask metadataLoadTask = new MetadataLoadTask(context, loaderCallback);
            // load only schedules the task and returns at once; the callback is called later from
            // the task's run.
            TaskExecutor.getInstance().execute(metadataLoadTask);
        }
    }

    public static class MetadataLoadTask implements Runnable {
        @NonNull
        public final Context context;
        @NonNull
        public final EmojiCompat.MetadataRepoLoaderCallback callback;

        public MetadataLoadTask(
                @NonNull final Context context,
                @NonNull final EmojiCompat.MetadataRepoLoaderCallback callback) {

            this.context = context;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Any Throwable, such as an IOException from reading the font asset, is caught and
            // passed to onFailed, so EmojiCompat always hears how the load ended.
            try {
                final MetadataRepo repo = MetadataRepo.create(context.getAssets(), JOYPIXEL_FILE_NAME);
                callback.onLoaded(repo);
                Logger2.log("JoyPixelEmojiConfig", "JoyPixels onLoaded");
            } catch (Throwable t) {
                callback.onFailed(t);
                Logger2.log("JoyPixelEmojiConfig", "fail to load JoyPixels. throw:" + t);
            }
        }
    }
}
