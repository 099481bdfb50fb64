/*
 * Holds one candidate ID string with a summed priority and a count of extra sources that reported
 * the same string. Candidates order by count first, then by priority, and two candidates are equal
 * when their id strings match.
 */
package device.identity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class DeviceIdCandidate implements Comparable {
    public String id;
    public int priority;
    public int count;

    public DeviceIdCandidate(String id, int priority) {
        this.id = id;
        this.priority = priority;
    }

    @Override
    public int compareTo(@NonNull Object other) {
        final DeviceIdCandidate o = (DeviceIdCandidate) other;
        if (count == o.count) {
            // Priority only decides between candidates with the same count, e.g. count 1 with
            // priority 3 still beats count 0 with priority 8.
            return priority - o.priority;
        }
        return count - o.count;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DeviceIdCandidate) {
            return TextUtils.equals(((DeviceIdCandidate) other).id, id);
        }
        return false;
    }
}
