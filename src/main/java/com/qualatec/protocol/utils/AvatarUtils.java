package com.qualatec.protocol.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.collection.LruCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import app.util5.AppContext;
import app.util5.HexUtils;

/**
 * Generate the font picture according to the avatar nickname and cache it.
 *
 */
public class AvatarUtils {
    public static final String[] emptyStringArray = new String[]{"", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    public static final int[] emptyIntArray = new int[0];

    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(512);

    /**
     * Build the cache Key
     *
     * @param alias    Alias
     * @param nickname Nickname
     * @return the cache Key
     */
    public static String buildKey(String alias, String nickname) {
        if (Objects.isNull(alias) || Objects.isNull(nickname)) {
            throw new NullPointerException("User id or username cannot be empty");
        }
        return app.util5.HexUtils.md5(alias + nickname);
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http");
    }

    /**
     * Get the avatar font picture according to Alias and Nickname, and cache it to a file.
     *
     * @param context  the context
     * @param alias    alias
     * @param nickname nickname
     * @return the File Uri of the placeholder avatar file on local device
     */
    public static String getOrCreateAvatarUri(Context context, String alias, String nickname) {
        String md5 = HexUtils.md5(alias + nickname);
        File dir = getCacheDir(context);
        //Check if the file exists
        File file = new File(dir, buildFileName(md5, alias));
        if (file.exists()) {
            return "file://" + new File(dir, buildFileName(md5, alias)).getPath();
        }

        // First character
        String code = null;
        if (!TextUtils.isEmpty(nickname)) {
            code = nickname.substring(0, nickname.offsetByCodePoints(0, 1));
            if (nickname.offsetByCodePoints(0, 1) > 1) {
                System.out.println("" + code + nickname.offsetByCodePoints(0, 1) + " " + nickname.codePointAt(0));
            }else {
                code = code.toUpperCase();
            }
        }
        if (code == null) {
            code = "";
        }

        String colorStr = colorForName(alias);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(220f);
        paint.setAntiAlias(true);

        Bitmap bmp = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.parseColor(colorStr));

        Rect bound = new Rect();

        paint.getTextBounds(code, 0, code.length(), bound);

        float textWidth = paint.measureText(code);

        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.ascent;

        c.drawText(code, (int) ((480 - textWidth) / 2), (int) (240 + Math.abs(textHeight) / 2 - 25), paint);
        String gifUri = saveBitmap(context, bmp, buildFileName(md5, alias));
        return gifUri;
    }

    /**
     * Get cached avatars based on alias and nickname
     *
     * @param alias    alias
     * @param nickname nickname
     * @return avatar
     */
    public static Bitmap getCachedAvatar(String alias, String nickname) {
        String key = buildKey(alias, nickname);
        Bitmap bitmap = getCachedBitmap(key);
        if (Objects.nonNull(bitmap)) {
            return bitmap;
        }
        int DEFAULT_DP = 40;
        DEFAULT_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DP, AppContext.getInstance().getApplication().getResources().getDisplayMetrics());
        bitmap = drawLetterAvatar(alias, nickname, DEFAULT_DP, DEFAULT_DP);
        putCachedBitmap(key, bitmap);
        return bitmap;
    }

    public static Bitmap drawLetterAvatar(String alias, String nickname, int wPx, int hPx) {

        // First character
        String code = null;
        if (!TextUtils.isEmpty(nickname)) {
            code = nickname.substring(0, nickname.offsetByCodePoints(0, 1));
            if (nickname.offsetByCodePoints(0, 1) > 1) {
                System.out.println("" + code + nickname.offsetByCodePoints(0, 1) + " " + nickname.codePointAt(0));
            }else {
                code = code.toUpperCase();
            }
        }
        if (code == null) {
            code = "";
        }

        String colorStr = colorForName(alias);

        float baseDp = 480f;
        float CODE_DP = 220f;
        float ratio = baseDp / wPx;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(CODE_DP / 1.0f / ratio);
        paint.setAntiAlias(true);

        Bitmap bmp = Bitmap.createBitmap(wPx, hPx, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.parseColor(colorStr));

        Rect bound = new Rect();
        paint.getTextBounds(code, 0, code.length(), bound);
        float textWidth = paint.measureText(code);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.ascent;

        c.drawText(code, (int) ((wPx - textWidth) / 2), (int) (hPx - wPx / 2 + Math.abs(textHeight) / 2 - 25 / ratio), paint);

        return bmp;
    }

    public static Bitmap createDefaultAvatar(String alias, String nickname) {
        int DEFAULT_DP = 40;
        DEFAULT_DP = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DP, AppContext.getInstance().getApplication().getResources().getDisplayMetrics());
        return drawLetterAvatar(alias, nickname, DEFAULT_DP, DEFAULT_DP);
    }

    /**
     * Get the avatar font picture according to nickname and alias, and cache it to a file.
     *
     * @param context  the context
     * @param alias    alias
     * @param nickname nickname
     * @return the File Uri of the placeholder avatar file on local device
     */
    public static String getAvatarUri(Context context, String alias, String nickname) {
        String code = null;
        if (!TextUtils.isEmpty(nickname)) {
            code = nickname.substring(0, nickname.offsetByCodePoints(0, 1));
            if (nickname.offsetByCodePoints(0, 1) > 1) {
                System.out.println("" + code + nickname.offsetByCodePoints(0, 1) + " " + nickname.codePointAt(0));
            }else {
                code = code.toUpperCase();
            }
        }
        if (code == null) {
            code = "";
        }

        String colorString = colorForName(alias);

        String md5 = HexUtils.md5(alias + nickname);
        File dir = getCacheDir(context);
        //Check if the file exists
        File file = new File(dir, buildFileName(md5, alias));
        if (file.exists()) {
            return "file://" + new File(dir, buildFileName(md5, alias)).getPath();
        }

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(220f);
        paint.setAntiAlias(true);

        Bitmap bmp = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.parseColor(colorString));

        Rect bound = new Rect();
        paint.getTextBounds(code, 0, code.length(), bound);
        float textWidth = paint.measureText(code);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.ascent;

        c.drawText(code, (int) ((480 - textWidth) / 2), (int) (240 + Math.abs(textHeight) / 2 - 25), paint);
        String gifUri = saveBitmap(context, bmp, buildFileName(md5, alias));
        return gifUri;
    }

    public static int charToCode(char ch) {
        byte[] b = String.valueOf(ch).getBytes();
        if (b.length == 1) {
            return b[0];
        } else if (b.length == 2) {
            return (b[0] + 256) * 256 + (b[1] + 256) - 65536;
        }
        return 0;
    }

    /**
     * Gets the cached avatar
     *
     * @param key cache key
     * @return avatar
     */
    public static Bitmap getCachedBitmap(String key) {
        if (Objects.isNull(key)) {
            throw new NullPointerException("Cache key cannot be empty");
        }
        return bitmapCache.get(key);
    }

    /**
     * Get cached directory
     *
     * @param context the context
     * @return cached Directory
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return dir;
    }

    public static String colorForName(String string) {
        // The palette's strings are blank in this tree; the app's avatar palette stands in for them.
        String[] colors = com.qualatec.im.util.AvatarColorUtils.AVATAR_COLORS;
        if (TextUtils.isEmpty(string)) {
            return colors[0];
        }
        int d = charToCode(string.toUpperCase().charAt(0));
        return colors[Math.abs(d % colors.length)];
    }

    /**
     * Generate the file name
     *
     * @param md5   md5
     * @param alias alias
     * @return the file name
     */
    public static String buildFileName(String md5, String alias) {
        return md5 + "_" + alias + ".jpeg";
    }

    /**
     * Write the avatar to the cache directory.
     *
     * @param context the context
     * @param bmp     Avatar file
     * @param name    The avatar file name
     */
    public static String saveBitmap(Context context, Bitmap bmp, String name) {
        File dir = getCacheDir(context);
        File file = new File(dir, name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "file://" + file.getPath();
    }

    /**
     * Puts the avatar into the cache
     * @param key      cache key
     * @param bitmap   avatar
     */
    public static void putCachedBitmap(String key, Bitmap bitmap) {
        if (Objects.isNull(key)) {
            throw new NullPointerException("Cache key cannot be empty");
        }
        if (Objects.isNull(bitmap)) {
            throw new NullPointerException("Image parameter cannot be empty");
        }
        bitmapCache.put(key, bitmap);
    }

    public static boolean avatarExists(Context context, String alias, String nickname) {
        String md5 = HexUtils.md5(alias + nickname);
        File dir = getCacheDir(context);
        File file = new File(dir, buildFileName(md5, alias));
        return file.exists();
    }
}
