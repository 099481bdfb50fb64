/*
 * Orders files by the time parsed from each name with the .trace suffix, so that a smaller time
 * comes first.
 */
package f.a.b.b.dump;

import java.io.File;
import java.util.Comparator;

public class TraceFileComparator implements Comparator<File> {
    public final DumpController manager;

    public TraceFileComparator(DumpController dumpController) {
        this.manager = dumpController;
    }

    @Override
    public int compare(File file, File file2) {
        // For times 100 and 200, diff is -100, so compare returns -1 and the 100 file sorts ahead.
        long diff = (this.manager.parseFileTime(file, ".trace") - this.manager.parseFileTime(file2, ".trace"));
        return diff == 0 ? 0 : diff > 0 ? 1 : -1;
    }
}
