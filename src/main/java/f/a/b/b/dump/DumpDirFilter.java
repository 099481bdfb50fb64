/*
 * Accepts directories with a positive parsed name time, but excludes the one whose name equals
 * DumpManager.sessionTime.
 */
package f.a.b.b.dump;

import com.ali.ha.fulltrace.dump.DumpManager;

import java.io.File;
import java.io.FileFilter;

public class DumpDirFilter implements FileFilter {
    public final DumpController manager;

    public DumpDirFilter(DumpController dumpController) {
        this.manager = dumpController;
    }

    @Override
    public boolean accept(File file) {
        // The name must parse to a positive time and also differ from the decimal string form of
        // sessionTime.
        return file.isDirectory() && this.manager.parseDirTime(file.getName()) > 0 && !file.getName().equals(String.valueOf(DumpManager.sessionTime));
    }
}
