/*
 * Record of type 19 carrying one float, stamped at creation. toBytes encodes only the value and
 * leaves the timestamp out.
 */
package trace.agent.core.base.event;

import app.util3.FragmentUtils;
import trace.agent.core.base.EncodableRecord;
import trace.agent.core.base.TimeSource;

public class FloatRecord19 implements EncodableRecord {
    public long timestamp = TimeSource.now();
    public float value;

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public short getType() {
        return 19;
    }

    @Override
    public byte[] toBytes() {
        return FragmentUtils.floatToBytes(this.value);
    }
}
