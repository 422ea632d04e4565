/*
 * Keeps each logged-in user's chat wallpaper choice in default SharedPreferences, under a fixed
 * prefix plus the current user id, and posts each change to a LiveData. A choice is stored as the
 * WallType value, a hyphen, then either an index into a built-in table (Color, Bright, Dark) or an
 * image path. Each built-in type has a thumbnail array for a picker and a full-size array in the
 * same order. getThumbByType, getWallpaperRes and getWallpaperArray turn a stored type value and
 * index into those resources. All callers share one instance obtained through getInstance.
 */
package com.qualatec.imkit.manager;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.common.R;

public class ChatWallpaperManager {



    /**
     * The instance is built when WallpaperHolder is first initialized, and JVM class
     * initialization runs that only once, even under concurrent first calls.
     */
    public static ChatWallpaperManager getInstance() {
        return WallpaperHolder.get();
    }

    public static class WallpaperHolder {
        public static final ChatWallpaperManager instance = new ChatWallpaperManager();

        public static ChatWallpaperManager get() {
            return instance;
        }
    }

    /**
     * saveWallpaper and saveCustomWallpaper post the stored string here, and clearWallpaper posts
     * an empty string. getSavedWallpaper reads preferences only and leaves this untouched.
     */
    public MutableLiveData<String> wallpaperLive = new MutableLiveData<>();

    /**
     * 获取
     * @param context
     * @return type-value
     */
    public String getSavedWallpaper(Context context) {
        // The key includes the current user id, so each account keeps its own choice. The result
        // is null when this user never saved a choice or has cleared it; after saving Bright at
        // index 2 it is "2-2".
        String loginUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("CONVERSATION_WALL_PAPER" + loginUserId, null);
    }
    /**
     * Nine Color thumbnails; position i is the index saved for Color and resolved against the
     * nine-entry colorWalls.
     */
    public int[]wallColorThumbs={R.mipmap.setting_chat_wall_color_thumb_a1c8a2,
            R.mipmap.setting_chat_wall_color_thumb_feafae,
            R.mipmap.setting_chat_wall_color_thumb_d8a0ba,
            R.mipmap.setting_chat_wall_color_thumb_6ab7e9,
            R.mipmap.setting_chat_wall_color_thumb_89d3cb,
            R.mipmap.setting_chat_wall_color_thumb_b3cde1,
            R.mipmap.setting_chat_wall_color_thumb_fed6ad,
            R.mipmap.setting_chat_wall_color_thumb_fdb66d,
            R.mipmap.setting_chat_wall_color_thumb_bebde7};

    /**
     * Returns the field itself, not a copy, so writing into the result changes the table every
     * caller sees; getColorWallpapers returns this same array.
     */
    public int[] getColorThumbs() {
        return wallColorThumbs;
    }

    public int[] getBrightCategories() {
        return brightCategories;
    }

    public int[] getDarkCategories() {
        return darkCategories;
    }

    /**
     * Returns -1 for any type other than Color, Bright or Dark, including UNKONWN and Custom. It
     * also returns -1 for an out-of-range index, because the array exception is caught; (2, 6) on
     * the six-entry bright table gives -1. Callers must check for -1 before using the result as a
     * resource id.
     */
    public int getThumbByType(int type,int index){
        try {
            if (type== WallType.Color.getValue()){
                return wallColorThumbs[index];
            }else  if (type== WallType.Bright.getValue()){
                return brightCategories[index];
            }else  if (type== WallType.Dark.getValue()){
                return darkCategories[index];
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }

        return -1;
    }

    /**
     * Six Bright thumbnails, paired by index with originalBrightWalls.
     */
    public int[] brightCategories = {
            R.mipmap.setting_chat_wall_bright_category,
            R.mipmap.setting_chat_wall_bright_category2,
            R.mipmap.setting_chat_wall_bright_category3,
            R.mipmap.setting_chat_wall_bright_category4,
            R.mipmap.setting_chat_wall_bright_category5,
            R.mipmap.setting_chat_wall_bright_category6,

    };
    /**
     * Six Dark thumbnails, paired by index with originalDarkWalls.
     */
    public int[] darkCategories = {
            R.mipmap.setting_chat_wall_category_dark,
            R.mipmap.setting_chat_wall_category_dark2,
            R.mipmap.setting_chat_wall_category_dark3,
            R.mipmap.setting_chat_wall_category_dark4,
            R.mipmap.setting_chat_wall_category_dark5,
            R.mipmap.setting_chat_wall_category_dark6,
    };

    /**
     * Full-size Bright wallpapers, returned for type value 2 by getWallpaperRes and
     * getWallpaperArray.
     */
    public int[] originalBrightWalls = {
            R.mipmap.setting_chat_original_wall_bright,
            R.mipmap.setting_chat_original_wall_bright2,
            R.mipmap.setting_chat_original_wall_bright3,
            R.mipmap.setting_chat_original_wall_bright4,  R.mipmap.setting_chat_original_wall_bright5,   R.mipmap.setting_chat_original_wall_bright6,
    };
    public int[] originalDarkWalls = {
            R.mipmap.setting_chat_original_wall_dark,
            R.mipmap.setting_chat_original_wall_dark2,
            R.mipmap.setting_chat_original_wall_dark3,
            R.mipmap.setting_chat_original_wall_dark4,
            R.mipmap.setting_chat_original_wall_dark5,
            R.mipmap.setting_chat_original_wall_dark6,
    };
    /**
     * Unlike getThumbByType, this falls back to the default color thumb resource, not -1, both for
     * other types such as Custom and for an index past the end. (3, 1) gives originalDarkWalls[1];
     * (1, 9) gives the default.
     */
    public int getWallpaperRes(int type, int index) {
        try {
        if (type == WallType.Color.getValue()) {
            return colorWalls[index];
        } else if (type == WallType.Bright.getValue()) {
            return originalBrightWalls[index];
        } else if (type == WallType.Dark.getValue()) {
            return originalDarkWalls[index];
        } else {
            return R.mipmap.setting_chat_wall_color_thumb_default;
        }
    }catch (Exception e){
        e.printStackTrace();
        return R.mipmap.setting_chat_wall_color_thumb_default;
    }
    }
    /**
     * Any type other than Bright or Dark, including UNKONWN and Custom, yields colorWalls, so the
     * result is never null.
     */
    public int[] getWallpaperArray(int type) {
        if (type == WallType.Color.getValue()) {
            return colorWalls;
        } else if (type == WallType.Bright.getValue()) {
            return originalBrightWalls;
        } else if (type == WallType.Dark.getValue()) {
            return originalDarkWalls;
        } else {
            return colorWalls;
        }
    }
    /**
     * Nine full-size Color wallpapers, indexed like wallColorThumbs.
     */
    public int[] colorWalls = {     R.mipmap.chat_wall_color_0,
R. mipmap.chat_wall_color_1,
            R. mipmap.chat_wall_color_2,
            R. mipmap.chat_wall_color_3,
            R. mipmap.chat_wall_color_4,
            R. mipmap.chat_wall_color_5,
            R. mipmap.chat_wall_color_6,
            R. mipmap.chat_wall_color_7,
            R. mipmap.chat_wall_color_8,};

    public MutableLiveData<String> getWallpaperLive() {
        return wallpaperLive;
    }

    /**
     * Removes this user's key with a synchronous commit, then posts an empty string as the reset
     * signal for observers.
     */
    public void clearWallpaper(Context context){
        String loginUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().remove("CONVERSATION_WALL_PAPER" + loginUserId).commit();
        wallpaperLive.postValue("");
    }

    /**
     * Dark at index 4 is stored and posted as "3-4". commit finishes writing before the post, so
     * an observer that rereads preferences sees the new value.
     */
    public void saveWallpaper(Context context, int index,WallType wallType) {
        String loginUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        String target=wallType.getValue()+"-"+index;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("CONVERSATION_WALL_PAPER" + loginUserId, target).commit();
        wallpaperLive.postValue(target);
    }

    public void saveCustomWallpaper(Context context, String imgPath, WallType wallType) {

        String loginUserId  = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Same format with the path in place of the index. The type comes from the argument, so a
        // path saved with another type is read back as that type.
        String target = wallType.getValue()+"-"+imgPath;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("CONVERSATION_WALL_PAPER" + loginUserId, target).commit();
        wallpaperLive.postValue(target);
    }

    /** The grid thumbs of the Color category; index i previews colorWalls[i]. */
    public int[] getColorWallpapers() {
        return wallColorThumbs;
    }

    /** The grid thumbs of the Bright category; index i previews originalBrightWalls[i]. */
    public int[] getBrightWallpapers() {
        return brightCategories;
    }

    /** The grid thumbs of the Dark category; index i previews originalDarkWalls[i]. */
    public int[] getDarkWallpapers() {
        return darkCategories;
    }

    /** The full-size wallpapers of a type, in the same order as its grid thumbs. */
    public int[] getWallpapers(int type) {
        return getWallpaperArray(type);
    }

    /** Saves the wallpaper at index of the type's table as the current user's choice. */
    public void setWallpaperResource(Context context, int index, WallType wallType) {
        saveWallpaper(context, index, wallType);
    }

    /**
     * The int values are what the preference string holds and what the lookup methods compare
     * against. UNKONWN (0) is the result for values no constant has.
     */
    public enum WallType {
        UNKONWN(0),Color(1),Bright(2),Dark(3),Custom(4);
        int value;

        WallType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Builds a new array on each call, in declaration order, so callers may modify it without
         * touching the enum.
         */
        public static WallType[]getAllTypes(){
            return new WallType[]{UNKONWN,Color,Bright,Dark,Custom};
        }



        /**
         * Scans values() in order; an int with no match, such as 7, yields UNKONWN, never null.
         */
        public static WallType getWallType(int type){
            WallType[] values = WallType.values();
            for (WallType wallType : values) {
                if (wallType.getValue()==type){
                    return wallType;
                }
            }
            return  UNKONWN;
        }
    }
}
