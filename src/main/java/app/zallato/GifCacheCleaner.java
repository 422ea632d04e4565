package app.zallato;

import android.app.Activity;
import android.os.Bundle;

import com.qualatec.baselib.common.log.Logger;

import java.io.File;

import app.gif.GifCacheManager;
import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.MediaUtils;

/**
 * Only going to background and exiting the app do any work; the per-activity callbacks are empty.
 */
public class GifCacheCleaner implements AppLifecycleListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onAppBackground() {
        clearGifCacheIfLarge();
    }

    @Override
    public void onAppExit() {
        // On exit the cache manager is released rather than cleared.
        GifCacheManager.getInstance().release();
    }


    public final void clearGifCacheIfLarge(){
        checkGifFolderSize().B(ae0.a_2.c()).F(new sd0.d_2<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Throwable {
                if (aBoolean) {
                    Logger.get().d("Clear gif");
                    GifCacheManager.getInstance().clear();
                }
            }
        });
    }

    /**
     * Emits a single value, true when the gif cache folder holds at least 100 MiB, followed by
     * completion.
     */
    public final pd0.f_2<Boolean> checkGifFolderSize() {

        return pd0.f_2.e(new pd0.h_2<Boolean>() {
            @Override
            public void a(pd0.g_2<Boolean> observableEmitter) throws Throwable {
                try {
                    String cacheDirectory = BitmapUtils.getCacheDirectory(AppContext.getInstance().getApplication(), "BeemGif");
                    long length = MediaUtils.getFolderSize(new File(cacheDirectory));
                    Logger.get().d("Gif","gif folder size:"+length/1024/1024);
                    // Integer division truncates to whole MiB. For example, 104857599 bytes gives
                    // 99 (false) and 104857600 bytes gives 100 (true).
                    if ((length/1024/1024)>=100){
                        observableEmitter.onNext(true);
                    }else{
                        observableEmitter.onNext(false);
                    }
                    observableEmitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).J(ae0.a_2.b());
    }


}
