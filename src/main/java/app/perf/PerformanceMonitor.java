/*
 * Scores the device and the running process on CPU, GPU and memory, caching results in volatile
 * fields of one shared instance. init must run first: it stores the Context and Handler, creates
 * the CPU usage sampler and registers an activity lifecycle tracker. Until then each getter
 * returns a fresh object with every score at -1. bucketIndex turns raw readings into small scores,
 * where index 0 is the best bucket. getOverallScore fills in any missing CPU, memory or GPU stats
 * and combines the CPU and memory load scores.
 */
package app.perf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.util.DisplayMetrics;

import app.perf.cpu.CpuInfo;
import app.perf.cpu.CpuUsageSampler;
import app.perf.display.ScreenMetrics;
import app.perf.lifecycle.ActivityLifecycleTracker;
import app.perf.memory.MemoryReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class PerformanceMonitor
{
    /**
     * Replaced on every init call, and each call registers the new tracker with the application.
     */
    public ActivityLifecycleTracker lifecycleCallbacks;

    public class DeviceScore
    {
        /**
         * Both stay -1 until set; getOverallScore assigns overallB.
         */
        public int overallA = -1;
        public int overallB = -1;
    }
    public class MemoryStats
    {
        public long totalMemory;
        /**
         * Both scores come from bucketIndex, so 0 is the best value and -1 means unset.
         */
        public int memoryScoreA = -1;
        public int memoryScoreB = -1;
    }
    public class GpuStats
    {
        public int gpuScore = -1;
    }
    public class CpuStats
    {
        /**
         * Holds the sampled CPU usage copied from the sampler, not a clock frequency, and is read
         * as a percentage from 0 to 100.
         */
        public float cpuFrequency = -1.0f;
        public int cpuScoreA = -1;
        public int cpuScoreB = -1;
    }

    /**
     * The JVM creates instance only when InstanceHolder is first loaded, and class initialization
     * runs once, so every caller gets the same object.
     */
    public static class InstanceHolder
    {
        public static PerformanceMonitor instance = new PerformanceMonitor();
    }

    /**
     * These fields are volatile so that a result cached by one thread is seen by the others; each
     * getter builds its own field lazily.
     */
    public volatile DeviceScore overallScore;
    public volatile MemoryStats memoryStats;
    public volatile MemoryReader memoryReader;
    public volatile GpuStats gpuStats;
    public volatile CpuStats cpuStats;
    public volatile CpuUsageSampler processStats;
    public Context context;
    public Handler handler;

    private PerformanceMonitor()
    {

    }

    /**
     * Returns the index of the first mark that score reaches, scanning in the given order, so
     * marks must be descending. A score of -1 stays -1, and a non-negative score below every mark
     * gets marks.length, the worst bucket. Example with marks 8, 5: 9 gives 0, 7 gives 1, 3 gives
     * 2.
     */
    public final int bucketIndex(int score, int ...marks) {
        if(-1 == score) {
            return -1;
        }
        int boxIdx = -1;
        for(int i = 0; i < marks.length; i++) {
            if(score >= marks[i]) {
                boxIdx = i;
                break;
            }
        }
        return (boxIdx == -1 && score >= 0) ? (marks.length) : boxIdx;
    }

    public void init(Application application, Handler handler)
    {
        this.context = application;
        this.handler = handler;
        // The sampler is created only once, so later init calls keep the existing one even when
        // the handler changes.
        if(processStats == null)
        {
            processStats = new CpuUsageSampler(android.os.Process.myPid(), this.handler);
        }
        lifecycleCallbacks = new ActivityLifecycleTracker();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public CpuStats getCpuStats()
    {
        // Without init there is no context to read from, so a default object with all scores at -1
        // is returned.
        if(context == null)
        {
            return new CpuStats();
        }
        // Static CPU facts and cpuScoreA are computed only on the first call; cpuScoreB is
        // refreshed from live usage on every call.
        if(cpuStats == null)
        {
            CpuInfo f = new CpuInfo();
            // Each core's max frequency is read from sysfs in kHz and divided by 1,000,000, so
            // 2400000 becomes 2.4.
            f.coreCount = Runtime.getRuntime().availableProcessors();
            if(f.coreCount > 0)
            {
                BufferedReader reader = null;
                FileReader fr = null;
                try {
                    float[] freqs = new float[f.coreCount];
                    float sum = 0;
                    for(int i = 0; i < f.coreCount; i++)
                    {
                        File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
                        // A core without a frequency file is skipped and keeps 0 in freqs, but it
                        // still counts in the coreCount divisor of the average.
                        if(!file.exists())
                        {
                            continue;
                        }
                        fr = new FileReader(file);
                        reader = new BufferedReader(fr);
                        String line = reader.readLine();
                        if(line != null)
                        {
                            freqs[i] = (float)Long.parseLong(line) / 1000000f;
                            if(f.maxFrequency < freqs[i])
                            {
                                f.maxFrequency = freqs[i];
                            }
                            if(f.minFrequency > freqs[i])
                            {
                                f.minFrequency = freqs[i];
                            }
                            sum += freqs[i];
                        }
                        try
                        {
                            fr.close();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    f.averageFrequency = Math.round(sum * 100 / f.coreCount) / 100;
                } catch (Throwable e)
                {
                    // Any failure, such as a non-numeric file, stops the reading loop; frequencies
                    // gathered so far stay in f.
                    e.printStackTrace();
                } finally
                {
                    if(null != reader)
                    {
                        try
                        {
                            reader.close();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if(null != fr)
                    {
                        try
                        {
                            fr.close();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The threshold table depends on the core count; idx becomes the first level the max
            // frequency reaches, and stays 9 if none matches, which gives scoreA 1.
            float[] freqs = f.coreCount >= 8 ? f.manyCoreFrequencyLevels : f.fewCoreFrequencyLevels;
            int idx = 9;
            for(int i = 0; i < freqs.length; i++)
            {
                if(f.maxFrequency >= freqs[i])
                {
                    idx = i;
                    break;
                }
            }
            int scoreA = 10 - idx;
            int scoreB;
            if(f.coreCount >= 16)
            {
                scoreB = 10;
            } else if(f.coreCount >= 8)
            {
                scoreB = 9;
            } else if(f.coreCount >= 6)
            {
                scoreB = 8;
            } else if(f.coreCount >= 4)
            {
                scoreB = 6;
            } else if(f.coreCount >= 2)
            {
                scoreB = 4;
            } else
            {
                scoreB = 0;
            }
            // Example: reaching the third level gives idx 2 and scoreA 8; with 8 cores scoreB is
            // 9, so score is (int)(4.8 + 3.6) = 8, and bucketIndex(8, 8, 5) sets cpuScoreA to 0.
            f.score = (int)(0.6f * (float)scoreA + 0.4f * (float)scoreB);

            if(processStats == null)
            {
                processStats = new CpuUsageSampler(android.os.Process.myPid(), handler);
            }

            cpuStats = new CpuStats();

            cpuStats.cpuScoreA = bucketIndex(f.score, 8, 5);
        }
        // Taking and releasing the read side of stateLock blocks while another thread holds its
        // write side, so the usage read waits for any state update in progress.
        processStats.stateLock.readLock().lock();
        processStats.stateLock.readLock().unlock();
        processStats.usageLock.readLock().lock();
        float usage = processStats.cpuUsage;
        processStats.usageLock.readLock().unlock();
        cpuStats.cpuFrequency = usage;
        // Free capacity is 100 minus usage: usage 15 gives 85, which reaches 60 but not 90, so
        // cpuScoreB is 1.
        cpuStats.cpuScoreB = bucketIndex((int)(100.0f - cpuStats.cpuFrequency), 90, 60, 20);
        return cpuStats;
    }

    public GpuStats getGpuStats()
    {
        if(context == null)
        {
            return new GpuStats();
        }
        // The GPU score is computed once; later calls return the same cached object.
        if(gpuStats == null)
        {
            // Caches the shared screen metrics on first use
            ScreenMetrics screenMetrics = ScreenMetrics.instance;
            if(screenMetrics == null)
            {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                screenMetrics = new ScreenMetrics();
                ScreenMetrics.instance = screenMetrics;
                screenMetrics.density = displayMetrics.density;
                screenMetrics.heightPixels = displayMetrics.heightPixels;
                screenMetrics.widthPixels = displayMetrics.widthPixels;
            }
            gpuStats = new GpuStats();
            int gpuB;

            float version = 0.0f;
            if(context != null)
            {
                try
                {
                    ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                    android.content.pm.ConfigurationInfo info = am.getDeviceConfigurationInfo();
                    String glVersion = info.getGlEsVersion();
                    // A null version string or any failure, including a non-numeric string, falls
                    // back to 2.0, which maps to gpuB 3 and bucket 2.
                    version = glVersion != null ? Float.parseFloat(glVersion) : 2.0f;
                } catch (Throwable e)
                {
                    e.printStackTrace();
                    version = 2.0f;
                }
                if(version > 4)
                {
                    gpuB = 10;
                } else if(version >= 4)
                {
                    gpuB = 9;
                } else if(version >= 3.2)
                {
                    gpuB = 8;
                } else if(version >= 3.1)
                {
                    gpuB = 7;
                } else if(version >= 3)
                {
                    gpuB = 6;
                } else if(version >= 2)
                {
                    gpuB = 3;
                } else
                {
                    gpuB = 8;
                }
            } else
            {
                gpuB = 0;
            }
            // Example: version 4.0 gives gpuB 9, which reaches 8, so gpuScore is 0; version 3.0
            // gives 6 and bucket 1.
            gpuStats.gpuScore = bucketIndex(gpuB, 8, 6);
        }
        return gpuStats;
    }

    public MemoryStats getMemoryStats()
    {
        if(context == null)
        {
            return new MemoryStats();
        }
        // The reader and the stats object are made once, but the readings below are refreshed on
        // every call.
        if(memoryStats == null)
        {
            memoryStats = new MemoryStats();
            memoryReader = new MemoryReader();
        }
        try
        {
            long[] ramExtraMemory = memoryReader.readSystemMemory();
            // Only the first element of the system memory reading is used, and it is stored as
            // total memory.
            memoryStats.totalMemory = ramExtraMemory[0];

            // JVM heap: max and used, in KB
            int sysMemScore;
            long[] jvmHeap = new long[]{Runtime.getRuntime().maxMemory() >> 10,
                    Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() >> 10};
            // Gives the percentage of the maximum heap in use: 64 MB used of 256 MB gives 25, so
            // the 75 free reaches 70 and scoreA becomes 0. A zero maximum yields -1.
            sysMemScore = 0 == jvmHeap[0] ? -1 : (int)(100.0d * ((double)jvmHeap[1]) / ((double)jvmHeap[0]));

            // Native heap: size and used, in KB
            int sysNativeScore;
            long[] nativeHeap = new long[]{Debug.getNativeHeapSize() >> 10,
                    Debug.getNativeHeapSize() - Debug.getNativeHeapFreeSize() >> 10};
            sysNativeScore = 0 == nativeHeap[0] ? -1 : (int)(100.0d * ((double)nativeHeap[1]) / ((double)nativeHeap[0]));

            memoryReader.readProcessMemory(context, android.os.Process.myPid());

            // Total memory is cast to int before it is bucketed against 5,242,880 and 2,621,440; a
            // value at or above the first mark gives 0.
            memoryStats.memoryScoreA = bucketIndex((int)(memoryStats.totalMemory), 5120*1024, 2560*1024);

            int scoreA = bucketIndex(100 - sysMemScore, 70, 50, 30);
            int scoreB = bucketIndex(100 - sysNativeScore, 60, 40, 20);
            // Averages the two heap scores and rounds half up, so scores 0 and 1 give
            // Math.round(0.5f) = 1.
            memoryStats.memoryScoreB = Math.round(0.5f * (scoreA + scoreB));
        } catch (Throwable e)
        {
            // On failure the stats keep whatever was set before the exception, and the same object
            // is still returned.
            e.printStackTrace();
        }

        return memoryStats;
    }

    public DeviceScore getOverallScore()
    {
        if(context == null)
        {
            return new DeviceScore();
        }
        // The first call weights memory and CPU load scores equally. Later calls weight CPU by 1.2
        // and memory by 0.8, so cpuScoreB 2 and memoryScoreB 1 give round(1.6) = 2.
        if(overallScore == null)
        {
            overallScore = new DeviceScore();
            // Each getter fills its cached field as a side effect; context is non-null here, so
            // none of them returns early.
            if(memoryStats == null)
            {
                getMemoryStats();
            }
            if(cpuStats == null)
            {
                getCpuStats();
            }
            if(gpuStats == null)
            {
                getGpuStats();
            }
            overallScore.overallB = Math.round(0.5f * (memoryStats.memoryScoreB + cpuStats.cpuScoreB));
        } else
        {
            if(memoryStats == null)
            {
                getMemoryStats();
            }
            if(cpuStats == null)
            {
                getCpuStats();
            }
            if(gpuStats == null)
            {
                getGpuStats();
            }
            overallScore.overallB = Math.round((cpuStats.cpuScoreB * 1.2f + memoryStats.memoryScoreB * 0.8f) / 2.0f);
        }
        return overallScore;
    }
}
