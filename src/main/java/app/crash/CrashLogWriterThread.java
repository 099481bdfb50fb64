/*
 * Writes a crash's stack trace, followed by each cause printed again, to a timestamped file in a
 * crash_logInfo folder on external storage. It runs on its own thread, started by CrashHandler.
 * Nothing is written when external storage is not mounted.
 */
package app.crash;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogWriterThread extends Thread {
    public final CrashHandler handler;
    public final Throwable error;

    public CrashLogWriterThread(CrashHandler handler, Throwable error) {
        this.handler = handler;
        this.error = error;
    }

    public void run() {
        Throwable error = this.error;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        error.printStackTrace(printWriter);
        for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        long timeStamp = System.currentTimeMillis();
        // The pattern has month, day and time to the second but no year. Two crashes in the same
        // second get the same file name, and the later write replaces the file.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        String content = timeFormat.format(new Date(timeStamp));
        String fileName = "crash-" + content + ".log";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String crashLogPath = Environment.getExternalStorageDirectory().getPath() + "/crash_logInfo/";
            File file = new File(crashLogPath);
            if (!file.exists()) {
                // The result of mkdirs is not checked. If the folder is missing, opening the
                // stream throws FileNotFoundException, which is caught below and printed.
                file.mkdirs();
            }
            try {
                FileOutputStream crashLogOutputStream = new FileOutputStream(crashLogPath + fileName);
                // getBytes uses the platform default charset.
                crashLogOutputStream.write(stringWriter.toString().getBytes());
                crashLogOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
