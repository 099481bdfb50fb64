package app.media;

import com.luck.picture.lib.PictureMediaScannerConnection;

/**
 * Stateless listener for media scans that need no follow-up; share INSTANCE instead of creating
 * new ones.
 */
public final class NoOpScanListener implements PictureMediaScannerConnection.ScanListener {
    public static final NoOpScanListener INSTANCE = new NoOpScanListener();

    @Override
    public final void onScanFinish() {
        // Nothing to do when the scan finishes
    }
}
