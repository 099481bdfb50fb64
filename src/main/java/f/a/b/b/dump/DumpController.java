/*
 * Removes old trace dumps on a background thread of its own. start creates the thread on first
 * use, then queues a cleanup task at once and a retry task after RETRY_DELAY_MS. cleanUpTraces
 * first deletes the surplus past sessions, then trims every session that is left. Directory and
 * file names are parsed as numbers, and any name that does not parse gives -1.
 */
package f.a.b.b.dump;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.util.Arrays;

/**
 * Keeps the trace dump folder small. Dumps go into one directory per session, named by the time
 * the session started (DumpManager.sessionTime), holding files named "TIME.trace". Old sessions
 * beyond MAX_SESSIONS are removed, and in each session kept only the newest MAX_TRACES traces stay.
 * The current session's directory is never removed.
 */
public class DumpController {

    /** Past sessions kept besides the current one. */
    public static final int MAX_SESSIONS = 3;
    /** Traces kept per session directory. */
    public static final int MAX_TRACES = 10;
    /** Delay before the second pass. */
    public static final long RETRY_DELAY_MS = 30_000L;

    public final File rootDir;
    /**
     * Created on the first start and kept, so later calls reuse the same thread.
     */
    public Handler handler;

    public DumpController(File rootDir) {
        this.rootDir = rootDir;
    }

    /**
     * Runs the cleanup on a background thread now, and once more later, when the traces of this
     * session's start have been written.
     */
    public void start() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("trace-dump-cleanup");
            thread.start();
            // The handler runs tasks one at a time, in order, on that thread.
            handler = new Handler(thread.getLooper());
        }
        handler.post(new TraceCleanupTask(this));
        handler.postDelayed(new TraceCleanupRetryTask(this), RETRY_DELAY_MS);
    }

    /**
     * A directory's time is its name; anything else gives -1.
     */
    public long parseDirTime(String name) {
        if (name == null || name.isEmpty()) {
            return -1;
        }
        try {
            // Any name that Long.parseLong rejects, e.g. "abc" or "12a", gives -1 instead of an
            // exception.
            return Long.parseLong(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A file's time is its name without the suffix ("1700000000000.trace"); anything else gives -1.
     */
    public long parseFileTime(File file, String suffix) {
        String name = file.getName();
        if (!name.endsWith(suffix)) {
            return -1;
        }
        // For example, "42.trace" gives 42 and "x.trace" gives -1. "42.log" fails the suffix check
        // and also gives -1.
        return parseDirTime(name.substring(0, name.length() - suffix.length()));
    }

    /**
     * Removes the sessions beyond MAX_SESSIONS, oldest first, and trims each remaining session
     * (the current one too) to its newest MAX_TRACES traces.
     */
    public static void cleanUpTraces(DumpController controller) {
        File root = controller.rootDir;
        if (root == null || !root.isDirectory()) {
            return;
        }
        File[] past = root.listFiles(new DumpDirFilter(controller));
        // Nothing is removed while there are MAX_SESSIONS or fewer past sessions. Otherwise the
        // entries from index MAX_SESSIONS on, in the comparator's order, are deleted, e.g. 5 past
        // sessions lose indices 3 and 4.
        if (past != null && past.length > MAX_SESSIONS) {
            Arrays.sort(past, new DirNameComparator(controller));
            for (int i = MAX_SESSIONS; i < past.length; i++) {
                deleteSession(controller, past[i]);
            }
        }
        // Listed again after the deletions, so sessions that were removed are not trimmed.
        File[] sessions = root.listFiles(new DirNameFilter(controller));
        if (sessions == null) {
            return;
        }
        for (File session : sessions) {
            trimSession(controller, session);
        }
    }

    /**
     * Keeps the newest MAX_TRACES dated traces of one session.
     */
    public static void trimSession(DumpController controller, File session) {
        File[] traces = session.listFiles(new TraceFileFilter(controller));
        if (traces == null || traces.length <= MAX_TRACES) {
            return;
        }
        // Oldest first, so the first (length - MAX_TRACES) go.
        Arrays.sort(traces, new TraceFileComparator(controller));
        // For example, with 14 traces, indices 0 to 3 are deleted and 10 remain.
        for (int i = 0; i < traces.length - MAX_TRACES; i++) {
            traces[i].delete();
        }
    }

    /**
     * Deletes a session's traces and then the directory itself, once no trace is left in it (a
     * directory still holding other files stays).
     */
    public static void deleteSession(DumpController controller, File session) {
        File[] traces = session.listFiles(new TraceNameFilter(controller));
        if (traces != null) {
            for (File trace : traces) {
                trace.delete();
            }
        }
        // This second listing decides whether the directory itself goes. File.delete refuses a
        // directory that is not empty in any case.
        File[] left = session.listFiles(new TraceNameFilterCopy(controller));
        if (left == null || left.length == 0) {
            session.delete();
        }
    }
}
