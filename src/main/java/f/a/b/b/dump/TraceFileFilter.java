/*
 * Accepts only regular files whose name, read with the .trace suffix, parses to a positive time
 * through the controller.
 */
package f.a.b.b.dump;

import java.io.File;
import java.io.FileFilter;

public class TraceFileFilter implements FileFilter {
    public final DumpController manager;

    public TraceFileFilter(DumpController dumpController) {
        this.manager = dumpController;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && this.manager.parseFileTime(file, ".trace") > 0;
    }
}
