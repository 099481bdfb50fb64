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
    public int compareTo(@NonNull Object obj) {
        final DeviceIdCandidate o = (DeviceIdCandidate) obj;
        if (count == o.count) {
            return priority - o.priority;
        }
        return count - o.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceIdCandidate) {
            return TextUtils.equals(((DeviceIdCandidate) obj).id, id);
        }
        return false;
    }
}
