/*
 * Accepts any entry whose name ends in .trace. The controller argument is ignored and no time is
 * parsed.
 */
package f.a.b.b.dump;

import java.io.File;
import java.io.FileFilter;

public class TraceNameFilterCopy implements FileFilter {
    public TraceNameFilterCopy(DumpController dumpController) {
    }

    @Override
    public boolean accept(File file) {
        return file.getName().endsWith(".trace");
    }
}
