/*
 * Bounds the gif cache as an AppLifecycleListener. When the app goes to the background, it
 * measures the gif cache folder on the io scheduler and clears it through GifCacheManager once it
 * reaches 100 MB; on app exit it releases the manager. Its seven activity callbacks do nothing.
 */
package app.zallato;

import android.app.Activity;
import android.os.Bundle;

import com.qualatec.baselib.common.log.Logger;

import java.io.File;

import gifcache.GifCacheManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.MediaUtils;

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
        GifCacheManager.getInstance().release();
    }


    public final void clearGifCacheIfLarge(){
        // Both the size check and the clearing run on RxJava io threads, so moving to the
        // background never blocks the caller on disk work.
        checkGifFolderSize().observeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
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
     * The check is deferred until subscription and runs on the io scheduler; it emits a single
     * true or false and then completes.
     */
    public final Observable<Boolean> checkGifFolderSize() {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> observableEmitter) throws Throwable {
                try {
                    String cacheDirectory = BitmapUtils.getCacheDirectory(AppContext.getInstance().getApplication(), "BeemGif");
                    long length = MediaUtils.getFolderSize(new File(cacheDirectory));
                    Logger.get().d("Gif","gif folder size:"+length/1024/1024);
                    // Integer division truncates to whole megabytes: 104,857,599 bytes gives 99
                    // and false, while 104,857,600 gives 100 and true.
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
        }).subscribeOn(Schedulers.io());
    }


}
