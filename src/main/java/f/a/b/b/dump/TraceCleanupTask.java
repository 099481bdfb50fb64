/*
 * Runnable that calls DumpController.cleanUpTraces on its controller and prints any Exception
 * instead of letting it escape to the running thread.
 */
package f.a.b.b.dump;

public class TraceCleanupTask implements Runnable {
    public final DumpController manager;

    public TraceCleanupTask(DumpController dumpController) {
        this.manager = dumpController;
    }

    @Override
    public void run() {
        try {
            DumpController.cleanUpTraces(this.manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
