/*
 * Reads CPU facts from sysfs under /sys/devices/system/cpu and from an Android system property.
 * getCpuCount tries the possible range file, then the present one, then counts cpuN directories,
 * and caches the first range that parses in cachedCpuCount. getCpuLoadPercent reads each core's
 * current, minimum and maximum frequency through readLongFromFile. That method fills the static
 * buffer, and parseLongBytes reads it up to the first newline. A failed read gives 0 and a failed
 * count gives -1.
 */
package app.util3;

import android.os.Build;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

public class CpuInfo {
    /**
     * Accepts names made of cpu followed only by digits, such as cpu0 or cpu12. cpufreq fails at
     * its first letter after cpu, and a bare cpu passes because nothing follows it.
     */
    public static final FileFilter cpuDirFilter = new FileFilter() {
        /**
         * Checks if pathname is /cpu[0-9]+/; returns false if it is not
         *
         * @param pathname
         * @return if pathname is /cpu[0-9]+/; returns false if it is not
         */
        @Override
        public boolean accept(File pathname) {
            String cpuDirName = pathname.getName();
            if (cpuDirName.startsWith("cpu")) {
                for (int i = 3; i < cpuDirName.length(); i++) {
                    if (!Character.isDigit(cpuDirName.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

    };
    public static byte[] buffer = new byte[64];
    /**
     * -1 means nothing is cached; once a count is stored, readCpuCountFile returns it for any path
     * it is given.
     */
    public static int cachedCpuCount = -1;

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static long readCurFreq(int cpu) {
        return readLongFromFile("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/scaling_cur_freq");
    }

    public static String getDeviceName() {
        String defaultDeviceName = Build.MODEL;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object instance = null;
            Method method = systemProperties.getMethod("get", new Class[]{String.class, String.class});
            Object emulatorObj = method.invoke(instance, "gsm.version.baseband", "no message");
            // SystemProperties.get returns its second argument when the property is unset, so
            // getting the marker back adds the Emulator- prefix. Any reflection error gives the
            // plain model.
            return !emulatorObj.equals("no message") ? defaultDeviceName : "Emulator-" + defaultDeviceName;
        } catch (Exception e) {
            return defaultDeviceName;
        }
    }

    public static long readMaxFreq(int cpu) {
        return readLongFromFile("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_max_freq");
    }

    public static long readMinFreq(int cpu) {
        return readLongFromFile("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_min_freq");
    }

    public static int countCpuDirs() {
        File dir = new File("/sys/devices/system/cpu");
        File[] cpuFiles = dir.listFiles(cpuDirFilter);
        // listFiles returns null if the directory can't be listed; getCpuCount catches the
        // resulting NullPointerException and returns -1.
        return cpuFiles.length;
    }

    public static int readCpuCountFile(final String cpuCountFilePath) {
        if (cachedCpuCount != -1) {
            return cachedCpuCount;
        }
        FileInputStream fis = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(cpuCountFilePath);
            br = new BufferedReader(new InputStreamReader(fis));
            String line = br.readLine();
            cachedCpuCount = parseCpuCount(line);
            return cachedCpuCount;
        } catch (IOException e) {
        } finally {
            closeQuietly(fis);
            closeQuietly(br);
        }
        return -1;
    }

    public static int parseCpuCount(String cpuCount) {
        if (cpuCount == null) {
            return -1;
        } else if (!cpuCount.matches("0-[\\d]+$")) {
            return -1;
        } else {
            // For 0-7 the text after 0- is 7, so the count is 8.
            return Integer.valueOf(cpuCount.substring(2)) + 1;
        }
    }

    public static int getCpuCount() {
        int numCores = -1;
        try {
            numCores = readCpuCountFile("/sys/devices/system/cpu/possible");
            if (numCores == -1) {
                numCores = readCpuCountFile("/sys/devices/system/cpu/present");
            }
            if (numCores == -1) {
                numCores = countCpuDirs();
            }
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return numCores;
    }

    public static float getCpuLoadPercent(int sampleCount) {
        System.currentTimeMillis();
        int cpuCount = getCpuCount();
        float[] samples = new float[sampleCount];
        // Samples are taken back to back with no pause. If getCpuCount gave -1, the inner loop is
        // skipped and each sample is 0.
        for (int i = 0; i < sampleCount; i++) {
            float cpuLoad = 0;
            //逐个CPU计算，然后sum起来，得到总体cpu
            for (int cpu = 0; cpu < cpuCount; cpu++) {
                long cpuCur = readCurFreq(cpu);
                long cpuMax = readMaxFreq(cpu);
                long cpuMin = readMinFreq(cpu);
                // Since failed reads give 0, a core with no readable maximum, or with a maximum
                // equal to its minimum, makes the whole result 0.
                if (cpuMax == 0) {
                    return 0f;
                }

                long dv = cpuMax - cpuMin;
                if (dv == 0) {
                    return 0f;
                }
                // Each core adds its position between min and max, weighted by 1/cpuCount. With
                // two cores at min 300, max 2100 and cur 1200, each adds 100 * 0.5 * 900 / 1800 =
                // 25, so the sample is 50.
                cpuLoad += 100f * (1f / cpuCount) * (cpuCur - cpuMin) / dv;
            }
            samples[i] = cpuLoad;
        }
        // keep median sample
        Arrays.sort(samples);
        // After sorting, index (n - 1) / 2 is the middle for odd n and the lower middle for even
        // n, e.g. index 2 of 5. sampleCount must be at least 1.
        float median = samples[(samples.length - 1) / 2];
        return median;
    }

    public static long readLongFromFile(String path) {
        long result = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            fis.read(buffer);
            result = parseLongBytes(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return result;
    }

    public static long parseLongBytes(byte[] buffer) {
        final int len = buffer.length;
        int lineEnd = -1;
        //find line break
        for (int i = 0; i < len; ++i) {
            if (buffer[i] == '\n') {
                lineEnd = i;
                break;
            }
        }
        int result = 0;
        //parse integer
        int digit;
        int pow = 1;
        // Digits before the newline are summed right to left by powers of ten, so 1800 followed by
        // a newline gives 0 + 0 + 800 + 1000 = 1800. With no newline, lineEnd stays -1 and the
        // result is 0.
        for (int i = lineEnd - 1; i >= 0; --i) {
            digit = buffer[i] - '0';
            result += digit * pow;
            pow *= 10;
        }
        return result;
    }
}
