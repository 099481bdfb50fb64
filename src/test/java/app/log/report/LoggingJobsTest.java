/*
 * Runs the full app under BWApplication against the harness server, which records log uploads and
 * error counters. Each test triggers one kind of report and then polls those records, since
 * uploads are batched on a timer. The server is started once per class, and the main screen is
 * closed after each test.
 */
package app.log.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.zentatix.android.bwlog.api.i.ILogApiService;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.crash.CrashHandler;
import app.crash.CrashLogWriterThread;
import app.report.StatReporter;
import app.router.Router2;
import app.stats.report.StartSessionTask;
import stub.exchange.ExchangeState;

/** Logging and reporting (R1–R7): what the app writes about itself reaches the server's log. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class LoggingJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** The first log upload that holds all the given pieces (uploads run every 10 s, oldest 30 entries first). */
    static String awaitUpload(String... pieces) throws Exception {
        // 90 s allows about nine 10 s upload rounds, for an entry queued behind older ones that go
        // out 30 at a time.
        long end = System.currentTimeMillis() + 90000;
        while (System.currentTimeMillis() < end) {
            List<String> bodies;
            // The list is copied under its monitor and searched from the copy, so the lock is held
            // only briefly.
            synchronized (AppHarness.server.report) {
                bodies = new ArrayList<>(AppHarness.server.report.logBodies);
            }
            for (String body : bodies) {
                boolean all = true;
                for (String piece : pieces) {
                    // Every piece must be in the same body; a body holding only some of them does
                    // not count.
                    all &= body.contains(piece);
                }
                if (all) {
                    return body;
                }
            }
            Thread.sleep(200);
            // Idling between polls lets work the app has posted run, so its timed upload can go
            // out.
            AppHarness.idle();
        }
        throw new AssertionError("no log upload with " + String.join(", ", pieces));
    }

    /** R1 and R7: an entry written through the log provider is uploaded with the signed-in user (runtime provider). */
    @Test
    public void providerLogIsUploadedWithTheUser() throws Exception {
        ExchangeState.User user = AppHarness.logIn("r1@example.com", "Login-pass1");
        // The log service is reached through the router path, the way app code reaches it.
        ILogApiService log = (ILogApiService) Router2.getInstance().buildPostcard("/bwlog/log_service").navigate();
        log.logInfo("r1-marker", "R7");
        // The upload must hold "mt":"R7", the marker text, and a "u" equal to the uid of the user
        // just signed in.
        awaitUpload("\"mt\":\"R7\"", "r1-marker", "\"u\":\"" + user.uid + "\"");
    }

    /** R4, R5 and R6: an API call's metrics and the tab's page_load event go to the log; the activity stats open a session. */
    @Test
    public void callMetricsAndPageEventsAreLogged() throws Exception {
        MainActivity main = AppHarness.openMain().get();
        // Clicks the second bottom tab; its page_load entry is expected to name markets.
        main.mainFragment.bottomBar.tabs.get(1).performClick();
        AppHarness.idle();
        awaitUpload("page_load", "markets");
        awaitUpload("\"mt\":\"api\"", "/pub/api/v1/common/config/info");
        // A set session id shows the session task ran during the start.
        assertNotNull(StartSessionTask.sessionId);
        assertNotNull(app.perf.PerformanceMonitor.InstanceHolder.instance.context);
    }

    /** R2: an error/stat counter reaches the server's errlogs. */
    @Test
    public void statCounterReachesTheServer() throws Exception {
        // Only "asset" and "r2-step" are looked for in the server's counters, as module and step;
        // "withdraw" is not checked.
        new StatReporter().report("asset", "withdraw", "r2-step");
        AppHarness.await(() -> {
            synchronized (AppHarness.server.report) {
                for (Map<String, String> counter : AppHarness.server.report.errLogs) {
                    if ("r2-step".equals(counter.get("step"))) {
                        // The first counter with this step decides; a wrong module returns false,
                        // and the poll tries again.
                        return "asset".equals(counter.get("module"));
                    }
                }
            }
            return false;
        });
    }

    /** R3: the start installs the crash handler, whose writer keeps the trace in crash_logInfo. */
    @Test
    public void crashHandlerIsInstalledAndKeepsTheTrace() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // Storage is marked mounted before the writer runs, since its log goes to external
        // storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CrashLogWriterThread writer = new CrashLogWriterThread(CrashHandler.getInstance(), new IllegalStateException("r3-crash"));
        writer.start();
        // join waits for the writer, so the file exists before the directory is listed.
        writer.join();
        File[] logs = new File(Environment.getExternalStorageDirectory(), "crash_logInfo").listFiles();
        // Exactly one file is expected, so no earlier crash log may be in crash_logInfo.
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("r3-crash"));
    }
}
