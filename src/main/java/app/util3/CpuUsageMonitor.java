/*
 * Tracks CPU usage for one process id when update is called repeatedly. On Android O and later,
 * update stores a frequency-based device estimate from CpuInfo in systemCpuUsage. On older
 * versions it reads /proc/stat and /proc/<pid>/stat and keeps the previous totals in fields. The
 * change between two calls becomes totalCpuUsage and processCpuUsage. Both stat files stay open
 * between calls until close.
 */
package app.util3;

import android.os.Build;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * cpu 实时计算工具
 */
public class CpuUsageMonitor {
    public final int pid;
    public float totalCpuUsage;
    public float processCpuUsage;
    public float systemCpuUsage;

    public final boolean modernApi;
    public RandomAccessFile statFile;
    public RandomAccessFile processStatFile;
    public String[] statFields;
    public long totalTime;
    public long idleTime;
    public long prevTotalTime;
    public long prevIdleTime;
    public long totalDelta;
    public long processTime;
    public long prevProcessTime;
    public long processTimeDelta;

    public CpuUsageMonitor(int pid) {
        modernApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        this.pid = pid;
    }

    public final void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies only the three usage values. The copy has no open files or previous totals, so its
     * first legacy update only sets a baseline.
     */
    public CpuUsageMonitor copy() {
        CpuUsageMonitor copy = new CpuUsageMonitor(pid);
        copy.totalCpuUsage = totalCpuUsage;
        copy.processCpuUsage = processCpuUsage;
        copy.systemCpuUsage = systemCpuUsage;
        return copy;
    }

    public void update() {
        if (modernApi) {
            sampleCpuLoad();
        } else {
            readProcStat();
        }
    }

    /**
     * cpu usage of current process
     *
     * @return usage
     */
    public float getProcessCpuUsage() {
        return processCpuUsage;
    }

    /**
     * cpu usage of total device
     *
     * @return usage
     */
    public float getSystemCpuUsage() {
        return systemCpuUsage;
    }

    public float getTotalCpuUsage() {
        return totalCpuUsage;
    }

    public boolean isModernApi() {
        return modernApi;
    }

    public final void readProcStat() {
        try {
            if (statFile == null || processStatFile == null) {
                statFile = new RandomAccessFile("/proc/stat", "r");
                processStatFile = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            } else {
                //回到文件开头.
                statFile.seek(0L);
                processStatFile.seek(0L);
            }
            String load = statFile.readLine();
            // Limit 9 keeps the cpu label and the next eight counters. Indices 1 to 7 are user,
            // nice, system, idle, iowait, irq and softirq, with idle at index 4.
            statFields = load.split("[ ]+", 9);
            idleTime = parseLongSafe(statFields[4]);
            totalTime = parseLongSafe(statFields[1])
                    + parseLongSafe(statFields[2])
                    + parseLongSafe(statFields[3])
                    + parseLongSafe(statFields[4])
                    + parseLongSafe(statFields[5])
                    + parseLongSafe(statFields[6])
                    + parseLongSafe(statFields[7]);

            load = processStatFile.readLine();
            // Indices 13 to 16 are utime, stime, cutime and cstime, so waited-for children count
            // toward the process.
            statFields = load.split("[ ]+", 18);
            //进程的 时间.
            processTime = parseLongSafe(statFields[13])
                    + parseLongSafe(statFields[14])
                    + parseLongSafe(statFields[15])
                    + parseLongSafe(statFields[16]);

            // The first call only records a baseline. Example: totals 1000 then 1200, idle 600
            // then 650 and process 100 then 120 give 150 / 200 = 75% total and 20 / 200 = 10%
            // process.
            if (prevTotalTime != 0) {
                totalDelta = totalTime - prevTotalTime;
                long idleDelta = idleTime - prevIdleTime;
                processTimeDelta = processTime - prevProcessTime;
                //占用率
                totalCpuUsage = clampPercent(
                        (totalDelta - idleDelta) * 100f / totalDelta);

                processCpuUsage = clampPercent(
                        processTimeDelta * 100f / totalDelta);
            }
            prevTotalTime = totalTime;
            prevIdleTime = idleTime;
            prevProcessTime = processTime;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 5 is passed as sampleCount, so the result is the median of five back-to-back frequency
     * samples.
     */
    public final void sampleCpuLoad() {
        final int clampCpus = 5;
        float sample = CpuInfo.getCpuLoadPercent(clampCpus);
        systemCpuUsage = sample;
    }

    /**
     * Nulling the handles makes the next readProcStat reopen both files. The previous totals are
     * kept, so the next delta spans the time the files were closed.
     */
    public void close() {
        closeQuietly(statFile);
        closeQuietly(processStatFile);
        statFile = null;
        processStatFile = null;
    }

    /**
     * A zero totalDelta gives NaN, which both comparisons let through unchanged.
     */
    public final Float clampPercent(float value) {
        if (value > 100f) return 100f;
        if (value < 0f) return 0f;
        return value;
    }

    /**
     * A value that does not parse counts as 0 after its stack trace is printed.
     */
    public final Long parseLongSafe(String value) {
        long result = 0L;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }
}
