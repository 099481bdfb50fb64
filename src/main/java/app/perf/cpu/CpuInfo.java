/*
 * Plain holder of CPU figures that callers fill in; it computes nothing itself. The two level
 * tables differ by core count, the many-core table sitting 0.4 GHz higher at every index.
 */
package app.perf.cpu;

/**
 * The CPU as PerformanceMonitor reads it once: core count and per-core maximum clocks in GHz,
 * and the clock levels that rank it (index 0 is the fastest level).
 */
public class CpuInfo {
    public int coreCount;
    public float maxFrequency;
    // Starts above any clock so the first core read sets it.
    public float minFrequency = Float.MAX_VALUE;
    public float averageFrequency;
    public int score;

    /** Levels for 8 cores and more, in GHz, fastest first. */
    public final float[] manyCoreFrequencyLevels = {2.8f, 2.6f, 2.4f, 2.2f, 2.0f, 1.8f, 1.6f, 1.4f, 1.2f};
    /** Levels for fewer cores, in GHz, fastest first. */
    public final float[] fewCoreFrequencyLevels = {2.4f, 2.2f, 2.0f, 1.8f, 1.6f, 1.4f, 1.2f, 1.0f, 0.8f};
}
