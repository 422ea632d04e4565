package nativelib;

import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Native libraries that are not packed in the APK's lib folder. */
public final class NativeLibLoader {

    private NativeLibLoader() {
    }

    /** True when this process runs 64-bit code (and so needs the arm64-v8a libraries). */
    public static boolean is64Bit() {
        return Process.is64Bit();
    }

    /**
     * Adds {@code dir} to the directories the class loader searches for native libraries, ahead of
     * the APK's own, so that a later System.loadLibrary finds the libraries in it.
     */
    public static void loadLibraryDir(ClassLoader classLoader, File dir) throws Exception {
        if (dir == null || !dir.isDirectory()) {
            throw new IllegalArgumentException("not a directory: " + dir);
        }
        Object pathList = field(classLoader.getClass(), "pathList").get(classLoader);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Method addNativePath = pathList.getClass().getDeclaredMethod("addNativePath", Collection.class);
            addNativePath.setAccessible(true);
            addNativePath.invoke(pathList, Collections.singletonList(dir.getAbsolutePath()));
            return;
        }
        // Before P the path list has no adder: rebuild its native path elements with dir first.
        @SuppressWarnings("unchecked")
        List<File> dirs = (List<File>) field(pathList.getClass(), "nativeLibraryDirectories").get(pathList);
        @SuppressWarnings("unchecked")
        List<File> systemDirs = (List<File>) field(pathList.getClass(), "systemNativeLibraryDirectories").get(pathList);
        dirs.remove(dir);
        dirs.add(0, dir);
        List<File> all = new ArrayList<>(dirs);
        all.addAll(systemDirs);
        Object elements;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Method make = pathList.getClass().getDeclaredMethod("makePathElements", List.class);
            make.setAccessible(true);
            elements = make.invoke(null, all);
        } else {
            Method make = pathList.getClass().getDeclaredMethod("makePathElements", List.class, File.class, List.class);
            make.setAccessible(true);
            elements = make.invoke(null, all, null, new ArrayList<IOException>());
        }
        field(pathList.getClass(), "nativeLibraryPathElements").set(pathList, elements);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
