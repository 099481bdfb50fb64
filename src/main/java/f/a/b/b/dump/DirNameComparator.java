/*
 * Sorts directories by the time DumpController parses from each directory name, so that a larger
 * parsed time comes first.
 */
package f.a.b.b.dump;

import java.io.File;
import java.util.Comparator;

public class DirNameComparator implements Comparator<File> {
    public final DumpController manager;

    public DirNameComparator(DumpController dumpController) {
        this.manager = dumpController;
    }

    // newest directory first
    @Override
    public int compare(File file, File file2) {
        long first = this.manager.parseDirTime(file.getName());
        // Subtracting first from second reverses the order. For times 100 and 200, diff is 100, so
        // compare returns 1 and the 200 entry sorts ahead.
        long diff = (this.manager.parseDirTime(file2.getName()) - first);
        return diff == 0 ? 0 : diff > 0 ? 1 : -1;
    }
}
