package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes and reads nullable values in a Parcel: each value is preceded by a flag, 1 when a value
 * follows and 0 for null, so that null survives the trip.
 */
public final class ParcelUtils {
    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeString(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeLong(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeInt(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Float value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeFloat(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Double value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeDouble(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static void writeToParcel(Parcel out, Map<String, String> value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeMap(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeParcelable(value, 0);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static <T extends List<?>> void writeToParcel(Parcel out, T value) {
        writeListToParcel(out, value);
    }

    public static void writeListToParcel(Parcel out, List<?> value) {
        if (value != null) {
            out.writeInt(EXIST_SEPARATOR);
            out.writeList(value);
        } else {
            out.writeInt(NON_SEPARATOR);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readLong() : null;
    }

    public static Float readFloatFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readFloat() : null;
    }

    public static Double readDoubleFromParcel(Parcel in) {
        return in.readInt() == EXIST_SEPARATOR ? in.readDouble() : null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> readMapFromParcel(Parcel in) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        in.readMap(map, ParcelUtils.class.getClassLoader());
        return map;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST_SEPARATOR ? in.readParcelable(cls.getClassLoader()) : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST_SEPARATOR) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }
}
