/*
 * Computes display sizes for chat images from their pixel dimensions. getImageDisplayParam scales
 * an image to fill either the screen width or a capped height, whichever its aspect ratio reaches
 * first. calculateImageDrawWH picks bubble sizes from fixed dp limits and flags when an extreme
 * ratio needs cropping. The dp limits are converted once, at class load, from the application held
 * by AppContext, so that must be set before this class is first used.
 */
package com.qualatec.im.util;

import android.content.Context;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.model.ImageDisplayParam;

import app.util5.AppContext;
import app.util5.DensityUtils;

public class ImageSizeCalculator {

    public static final int landscapeWidth = DensityUtils.dpToPx(AppContext.getInstance().getApplication(), 240.0f);
    public static final int portraitHeight = DensityUtils.dpToPx(AppContext.getInstance().getApplication(), 320.0f);
    public static final int wideHeight = DensityUtils.dpToPx(AppContext.getInstance().getApplication(), 60.0f);
    public static final int tallWidth = DensityUtils.dpToPx(AppContext.getInstance().getApplication(), 160.0f);
    public static final int tallHeight = DensityUtils.dpToPx(AppContext.getInstance().getApplication(), 360.0f);
    public static final float maxImageHeight = (DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight() - 75) / 1.05f;// 屏幕高度限制
    public static final float screenAspectRatio = DensityUtils.getScreenWidth() / maxImageHeight;

    // 图片等比例缩放
    public static ImageDisplayParam getImageDisplayParam(int originalWidth, int originalHeight, Context context) {

        float originRatio = (float) originalWidth / originalHeight;
        int maxImageWidth = DensityUtils.getScreenWidth(context);

        int width;
        int height;

        // Images wider than the box's ratio fill the width, and the rest fill maxImageHeight. With
        // width 1080 and maxImageHeight 2000 (ratio 0.54), 2000x1000 becomes 1080x540 and 500x1000
        // becomes 1000x2000, so small images are scaled up too.
        if (originRatio > (float) maxImageWidth / maxImageHeight) {
            width = maxImageWidth;
            height = (int)Math.ceil(width / originRatio);
            // The 2 px floor keeps the short side of extremely thin images from rounding down to 0
            // or 1.
            if (height < 2) {
                height = 2;
            }
        } else {
            height = (int) maxImageHeight;
            width = (int)Math.ceil(height * originRatio);
            if (width < 2) {
                width = 2;
            }
        }

        return new ImageDisplayParam(width, height);
    }

    public static int[] calculateImageDrawWH(int originWidth, int originHeight) {
       // wh: [宽, 高, 裁剪方向(1 横向 / 2 纵向), 等比缩放后的另一边长度]
       int[] wh = new int[4];
       if (originWidth > originHeight) { // 横图
            float originRatio = (float)originWidth / (float)originHeight;
            Logger.get().d("CalculateImage", " -- calculateImageDrawWH 横图比例originRatio = " + originRatio);
            wh[0] = landscapeWidth;
            // At density 3 (landscapeWidth 720), a 1200x600 image has ratio 2 and wRatio 0.6,
            // which gives a 720x360 bubble.
            if (originRatio < 4.0f) { // 小于4 正常横图
                float wRatio = (float)landscapeWidth / (float)originWidth;
                wh[1] = ceilToInt((float)originHeight * wRatio);
            Logger.get().d("CalculateImage", " -- calculateImageDrawWH 正常横图" + " originRatio < 4 ， wRatio = " + wRatio +
                " ，wh[0] = " + wh[0] + " , wh[1] = " + wh[1]);
            } else { // 超宽：宽高固定
                wh[1] = wideHeight;
                // At exactly 4:1 the bubble is 240x60 dp with no crop. Above 4:1, wh[3] holds the
                // height the image would have at landscapeWidth.
                if (originRatio > 4.0f) { //超过4：1 出现裁剪
                    wh[2] = 1;
                    float wRatio = (float)landscapeWidth / (float)originWidth;
                    wh[3] = ceilToInt((float)originHeight * wRatio);
                }
            Logger.get().d("CalculateImage", " -- calculateImageDrawWH 超宽横图：" +  "高度自适应，宽度最大 240, originRatio > 4 ，wh[0] = "
                + wh[0] + " , wh[1] = " + wh[1] + " , wh[2] = " + wh[2] + " , wh[3] = " + wh[3]);
            }
        } else if (originWidth == originHeight) { // 正方形
            wh[0] = landscapeWidth;
            wh[1] = landscapeWidth;
        } else { // 竖图 h > w
            float originRatio = (float)originHeight / (float)originWidth; // 高宽比例 竖向比例 >1
            Logger.get().d("CalculateImage", " -- calculateImageDrawWH 竖图比例originRatio = " + originRatio);
            // The >= test comes first, so a ratio of exactly 2.25 takes the fixed 160x360 dp size
            // with no crop.
            if (originRatio >= 2.25f) { // 超长竖图
                wh[0] = tallWidth;
                wh[1] = tallHeight;
                if (originRatio > 2.25f) {
                    wh[2] = 2;
                    float hRatio = (float)tallHeight / (float)originHeight;
                    wh[3] = ceilToInt((float)originWidth * hRatio);
                }
            Logger.get().d("CalculateImage", " -- calculateImageDrawWH 超长竖图 固定为 160*360 originRatio >= 2.25f ，wh[0] = "
                + wh[0] + " , wh[1] = " + wh[1] + " , wh[2] = "  + wh[2] + " , wh[3] = " + wh[3]);
            } else if (originRatio <= 2.25f && originRatio >= 1.2f ) {
                float hRatio = (float)portraitHeight / (float)originHeight ;
                wh[0] = ceilToInt((float)originWidth * hRatio);
                wh[1] = portraitHeight;
                Logger.get().d("CalculateImage", " -- calculateImageDrawWH 竖图固定为 320高度,图片宽度等比例变化 1.2f <= originRatio <= " +
                    "2.25f ，wh[0] = " + wh[0]  + " , wh[1] = " + wh[1]
                    + " , hRatio = " + hRatio);
            } else { // 小比例
                wh[0] = landscapeWidth;
                float wRatio = (float)wh[0] / (float)originWidth ;
                wh[1] = ceilToInt((float)originHeight * wRatio);
                Logger.get().d("CalculateImage", " -- calculateImageDrawWH 小比例竖图 originRatio < 1.2f " + "" +
                    "，wh[0] = " + wh[0]  + " , wh[1] = " + wh[1] + " , wRatio = " + wRatio);
            }
        }
        return wh;
    }

    /**
     * Rounding up means any positive fraction becomes at least 1.
     */
    public static int ceilToInt(float ceil){
        return (int) Math.ceil(ceil);
    }

}
