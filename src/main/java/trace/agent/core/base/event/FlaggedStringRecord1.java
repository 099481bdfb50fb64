/*
 * Record of type 1 holding two flags and a text, stamped with the TimeSource time at creation.
 * toBytes does not include the timestamp.
 */
package trace.agent.core.base.event;

import app.util3.FragmentUtils;
import trace.agent.core.base.EncodableRecord;
import trace.agent.core.base.TimeSource;

public class FlaggedStringRecord1 implements EncodableRecord {
    public boolean compressed = false;
    public boolean enabled;
    public long timestamp = TimeSource.now();
    public String text;

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public short getType() {
        return 1;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes;
        // The flags lead the output as one byte each, enabled then compressed, written as 1 for
        // true and 0 for false.
        byte[] flags = new byte[]{(byte) (this.enabled ? 1 : 0), (byte) (this.compressed ? 1 : 0)};
        // Null or empty text is written as a zero length with no text bytes after it.
        if (this.text == null || this.text.length() == 0) {
            bytes = FragmentUtils.intToBytes(0);
        } else {
            // The length prefix counts bytes in the platform default charset, so non-ASCII text
            // can be longer than its character count.
            byte[] textBytes = this.text.getBytes();
            bytes = FragmentUtils.concatByteArrays(FragmentUtils.intToBytes(textBytes.length), textBytes);
        }
        return FragmentUtils.concatByteArrays(flags, bytes);
    }
}
