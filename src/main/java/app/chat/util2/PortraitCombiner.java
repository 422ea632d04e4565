/*
 * Builds one avatar bitmap from a list of user ids. requestCombinedPortrait runs on a worker
 * thread, fetches profiles synchronously and hands them to combinePortrait. combinePortrait makes
 * a portrait for each matching profile, places them in userIds order, and returns either a single
 * scaled portrait or a grid of several through the callback. Profile fetches and downloads block
 * the calling thread, which is why main-thread calls are refused. The per-user bitmaps are
 * recycled after the callback has been called.
 */
package app.chat.util2;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Looper;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.protocol.userinfo.interf.UserPortraitCombinBitmapCallBack;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util5.AppContext;
import app.util5.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * describe：根据userId 获取用户合并头像
 */
public class PortraitCombiner {
    public static final String TAG = "c";
    /**
     * Used only for the blocking profile lookup in requestCombinedPortrait.
     */
    public final MessageSender taskRunner = new MessageSender(AppContext.getInstance().getApplication());

    public PortraitCombiner() {
    }

    public static class InstanceHolder {
        public static PortraitCombiner instance = new PortraitCombiner();
    }

    public static PortraitCombiner getInstance() {
        return PortraitCombiner.InstanceHolder.instance;
    }

    /**
     * Profiles whose id is not in userIds are ignored. The output square side is widthAndHeight,
     * which defaults to 1000 when it is zero or negative.
     */
    public final void combinePortrait(List<String> userIds, List<ProfileInfo> profileInfos, int widthAndHeight, UserPortraitCombinBitmapCallBack callBack) {
        Logger.get().d(TAG, "combinUsersPortrait widthAndHeight=" + widthAndHeight);

        if (widthAndHeight <= 0) {
            widthAndHeight = 1000;
        }

        if (profileInfos != null && profileInfos.size() > 0) {

            Application application = AppContext.getInstance().getApplication();

            final int userIdNum = userIds.size();
            // Slots are sized by the id count and indexed by position in userIds.
            Bitmap[] userPortraitArr = new Bitmap[userIdNum];

            // Duplicate ids resolve to their first position in userIds, so a later profile with
            // the same id overwrites the earlier slot.
            for (int i = 0; i < profileInfos.size(); i++) {

                ProfileInfo userInfo = profileInfos.get(i);

                if (userInfo == null) continue;

                if (!userIds.contains(userInfo.getUserId())) continue;

                String username = userInfo.getUserName();
                // 联系人备注不为空 &&  不是当前登录人, 使用备注
                if (!TextUtils.isEmpty(userInfo.getLocalName()) && !TextUtils.equals(userInfo.getUserId(), IMCenter.getInstance().getCurrentUserId())) {
                    username = userInfo.getLocalName();
                }

                String profileUrl = userInfo.getUserLogo();

                // A 480x480 letter avatar is the fallback when there is no http logo or when the
                // download or decode fails.
                Bitmap userPortrait = AvatarUtils.drawLetterAvatar(userInfo.getUserId(), username, 480, 480);

                if (!TextUtils.isEmpty(profileUrl) && profileUrl.startsWith("http")) {

                    Bitmap portraitBitmap = null;

                    try {
                        // submit().get() waits on this thread for Glide to finish loading the
                        // image at the widthAndHeight square size.
                        portraitBitmap = Glide.with(application)
                                .asBitmap()
                                .load(profileUrl)
                                .override(widthAndHeight, widthAndHeight)
                                .apply(new RequestOptions())
                                .submit().get();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so callers further up can still see the
                        // interruption; the letter avatar is kept.
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                    //保存图片
                    if (portraitBitmap != null) {
                        // The file name is built from the id and display name, so repeated runs
                        // for the same user write to the same file.
                        String portraitBitmapPath = BitmapUtils.saveToCacheDirectory(application, portraitBitmap, userInfo.getUserId() + "_" + username + "_" + ".jpeg");

                        //读取图片
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        // Decoding the file again at RGB_565 with inSampleSize 2 halves each side
                        // and uses two bytes per pixel, so a 1000x1000 download comes back as
                        // 500x500.
                        options.inSampleSize = 2;//宽高压缩为原来的1/2

                        try {
                            portraitBitmap = BitmapFactory.decodeFile(portraitBitmapPath, options);
                        } catch (Exception e) {
                            portraitBitmap = null;
                        }

                        if (portraitBitmap != null) {
                            userPortrait = portraitBitmap;
                        }
                    }

                }

                Logger.get().d(TAG, "combinUsersPortrait i=" + i + " userPortrait==null ? " + (userPortrait == null));

                if (userPortrait != null) {

                    // indexOf keys the slot by the user's position in userIds, so the final order
                    // does not depend on the order of the profiles.
                    int index = userIds.indexOf(userInfo.getUserId());

                    if (index >= 0 && index < userIdNum) {
                        userPortraitArr[index] = userPortrait;
                    }

                }
            }


            Logger.get().d(TAG, "combinUsersPortrait userPortraitArr.length=" + userPortraitArr.length);

            if (userIdNum > 0) {

                List<Bitmap> bitList = new ArrayList<>();
                // Compacts the slots in userIds order and skips users with no portrait, so three
                // ids with the middle one missing yield a two-entry list.
                for (int i = 0; i < userIdNum; i++) {

                    if (userPortraitArr[i] != null)
                        bitList.add(userPortraitArr[i]);
                }

                Logger.get().d(TAG, "combinUsersPortrait bitList.length=" + bitList.size());

                if (bitList.size() > 0) {

                    if (bitList.size() == 1) {
                        Bitmap userPortrait = bitList.get(0);
                        // A single portrait is stretched to the full widthAndHeight square instead
                        // of being put in a grid.
                        userPortrait = scaleBitmap(userPortrait, widthAndHeight, widthAndHeight);
                        if (userPortrait != null) {
                            callBack.onCombinBitmapSuccess(userPortrait);
                        } else {
                            callBack.onCombinBitmapFaile(0, "get siginle user logo fail");
                        }

                    } else {
                        // Two or more portraits are passed with widthAndHeight to
                        // composeGridBitmap.
                        Bitmap combinBitmap = BitmapUtils.composeGridBitmap(bitList, widthAndHeight);
                        if (combinBitmap != null && callBack != null)
                            callBack.onCombinBitmapSuccess(combinBitmap);
                    }
                } else {
                    callBack.onCombinBitmapFaile(0, "not get userInfoList");
                }

                // Frees every per-user bitmap once the callback has been called.
                for (int index = 0; index < userIdNum; index++) {

                    Bitmap userPortrait = userPortraitArr[index];
                    if (userPortrait != null) {
                        userPortrait.recycle();
                        Logger.get().d(TAG, "combinUsersPortrait recycle userPortraitList");
                    }

                }

            }

        } else {
            callBack.onCombinBitmapFaile(0, "not get userInfoList");
        }

    }


    public void requestCombinedPortrait(String loginId, List<String> userIds, int widthAndHeight, UserPortraitCombinBitmapCallBack callBack) {
        Logger.get().d(TAG, "getUsersPortraitCombinBitmap widthAndHeight=" + widthAndHeight);
        if (userIds == null || userIds.size() == 0) {
            if (callBack != null) {
                callBack.onCombinBitmapFaile(0, "List<userId> is empty");
            }
            return;
        }

        Logger.get().d(TAG, "getUsersPortraitCombinBitmap userIds.size=" + userIds.size());
        // Comparing loopers detects the main thread; the blocking profile fetch and image
        // downloads below have to run elsewhere.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.get().d(TAG, "getUsersPortraitCombinBitmap is mainThread");
            callBack.onCombinBitmapFaile(0, "getUserPortraitCombinBitmap method cannot be called from the main thread");
            return;
        }
        Logger.get().d(TAG, "getUsersPortraitCombinBitmap is childThread");

        // Fetches the profiles for userIds and loginId synchronously.
        List<ProfileInfo> profileInfos = taskRunner.syncUserInfos(userIds, loginId);

        if (profileInfos != null && profileInfos.size() > 0) {
            Logger.get().d(TAG, "getUsersPortraitCombinBitmap List<ProfileInfo> onChanged profileInfoList.size=" + profileInfos.size());
            combinePortrait(userIds, profileInfos, widthAndHeight, callBack);
        } else if (callBack != null) {
            callBack.onCombinBitmapFaile(0, "List<userId> is empty");
        }

    }

    /**
     * Scales each axis on its own, so the aspect ratio changes when the target proportions differ:
     * 480x480 to 1000x1000 uses about 2.08 on both axes, while 400x200 to 1000x1000 uses 2.5 and
     * 5. Returns null for a null origin, and the filter flag smooths the scaled result.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {

        if (origin == null) {
            return null;
        }

        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float) (newWidth) / width;
        float scaleHeight = (float) (newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);

    }


}
