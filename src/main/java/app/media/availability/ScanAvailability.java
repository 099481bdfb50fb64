/*
 * A single yes-or-no query; each implementation decides when it returns true.
 */
package app.media.availability;

public interface ScanAvailability {
    boolean isAvailable();
}
