/*
 * Record of type 16 with two floats, stamped at creation. toBytes writes first and then second, so
 * swapping the fields changes the encoding.
 */
package trace.agent.core.base.event;

import app.util3.FragmentUtils;
import trace.agent.core.base.EncodableRecord;
import trace.agent.core.base.TimeSource;

public class PairFloatRecord16 implements EncodableRecord {
    public long timestamp = TimeSource.now();
    public float first;
    public float second;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public short getType() {
        return 16;
    }

    @Override
    public byte[] toBytes() {
        return FragmentUtils.concatByteArrays(FragmentUtils.floatToBytes(this.first), FragmentUtils.floatToBytes(this.second));
    }
}
