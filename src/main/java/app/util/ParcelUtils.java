/*
 * Reads and writes values in a Parcel. The number wrappers turn a null Long, Double or Integer
 * into 0 on write, so a null written comes back as 0, never null. Strings, lists, maps and
 * parcelables pass null through to Parcel. Reads must follow the same order and types as the
 * writes, since a Parcel is read in sequence.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for reading and writing values to a parcel.
 */
public class ParcelUtils {

    public static Long readLong(Parcel src) {
        // The primitive is boxed on return, so this never returns null.
        long l = src.readLong();
        return l;
    }

    public static String readString(Parcel src) {
        String s = src.readString();
        return s;
    }

    public static Double readDouble(Parcel src) {
        double d = src.readDouble();
        return d;
    }

    public static Integer readInt(Parcel src) {
        int i = src.readInt();
        return i;
    }

    public static <T extends Parcelable> T readParcelable(Parcel src, Class<T> creator) {
        // The given class's loader is the one used to find the stored parcelable's class when it
        // is rebuilt.
        T parcelable = src.readParcelable(creator.getClassLoader());
        return parcelable;
    }

    public static <T> ArrayList<T> readArrayList(Parcel src, Class<T> creator) {
        ArrayList<T> arrayList = src.readArrayList(creator.getClassLoader());
        return arrayList;
    }

    public static Map readHashMap(Parcel src) {
        // Values in the map are rebuilt with the loader of HashMap, so only types that loader can
        // see can be read back.
        Map hashMap = src.readHashMap(HashMap.class.getClassLoader());
        return hashMap;
    }

    public static void writeLong(Parcel src, Long value) {
        // Null is written as 0, so the reader cannot tell it apart from a real 0.
        long l = (null == value ? 0 : value.longValue());
        src.writeLong(l);
    }

    public static void writeDouble(Parcel src, Double value) {
        double d = (null == value ? 0 : value.doubleValue());
        src.writeDouble(d);
    }

    public static void writeString(Parcel src, String value) {
        src.writeString(value);
    }

    public static void writeInt(Parcel src, Integer value) {
        int i = (null == value ? 0 : value.intValue());
        src.writeInt(i);
    }

    public static <T extends Parcelable> void writeParcelable(Parcel src, T parcelable) {
        // Flag 0 writes the object with no special write flags.
        src.writeParcelable(parcelable, 0);
    }

    public static <T extends List<?>> void writeTypedList(Parcel dest, T list) {
        dest.writeList(list);
    }


    public static void writeMap(Parcel dest, Map map) {
        dest.writeMap(map);
    }

    public static void writeList(Parcel dest, List<?> list) {
        dest.writeList(list);
    }

}
