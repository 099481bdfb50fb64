/*
 * Two independent reads: readSystemMemory parses /proc/meminfo and returns its figures, while
 * readProcessMemory asks ActivityManager for one process's PSS and stores it in processPss. kb
 * turns one meminfo line into its number, or 0 when it can't.
 */
package app.perf.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the device's memory (/proc/meminfo) and this process's (its PSS), in KB.
 */
public class MemoryReader {

    /** The process's total PSS in KB at the last readProcessMemory, or -1. */
    public long processPss = -1;

    /**
     * {MemTotal, MemAvailable (MemFree where the kernel has no MemAvailable)} in KB; 0 for what
     * can't be read.
     */
    public long[] readSystemMemory() {
        long total = 0;
        long available = 0;
        long free = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    total = kb(line);
                } else if (line.startsWith("MemAvailable:")) {
                    available = kb(line);
                } else if (line.startsWith("MemFree:")) {
                    free = kb(line);
                }
            }
        } catch (IOException | SecurityException e) {
            // unreadable: zeros
        }
        // MemAvailable is preferred, and 0 there falls back to MemFree; example: MemTotal 3900000,
        // no MemAvailable line and MemFree 500000 gives {3900000, 500000}.
        return new long[]{total, available > 0 ? available : free};
    }

    public void readProcessMemory(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service the previous processPss is kept, whereas an empty lookup below
        // resets it to -1.
        if (am == null) {
            return;
        }
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
        // getTotalPss reports KB, the same unit as the system figures.
        processPss = infos != null && infos.length > 0 && infos[0] != null ? infos[0].getTotalPss() : -1;
    }

    public static long kb(String line) {
        // Example: "MemTotal:  3900000 kB" splits into the label, the number and the unit, so
        // fields[1] is 3900000.
        String[] fields = line.trim().split("\\s+");
        try {
            return fields.length > 1 ? Long.parseLong(fields[1]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
