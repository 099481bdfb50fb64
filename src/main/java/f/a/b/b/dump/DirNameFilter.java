/*
 * Accepts only directories whose names the controller parses to a positive time, so all other
 * entries are skipped when listing.
 */
package f.a.b.b.dump;

import java.io.File;
import java.io.FileFilter;

public class DirNameFilter implements FileFilter {
    public final DumpController manager;

    public DirNameFilter(DumpController dumpController) {
        this.manager = dumpController;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() && this.manager.parseDirTime(file.getName()) > 0;
    }
}
