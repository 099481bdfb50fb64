/*
 * Record of type 3 holding one text, stamped at creation and encoded as a length prefix followed
 * by the text bytes.
 */
package trace.agent.core.base.event;

import app.util3.FragmentUtils;
import trace.agent.core.base.EncodableRecord;
import trace.agent.core.base.TimeSource;

public class StringRecord3 implements EncodableRecord {
    public long timestamp = TimeSource.now();
    public String text;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public short getType() {
        return 3;
    }

    @Override
    public byte[] toBytes() {
        // Null and empty text both produce only a zero length.
        if (this.text == null || this.text.length() == 0) {
            return FragmentUtils.intToBytes(0);
        }
        // The length counts bytes in the default charset, not characters.
        byte[] bytes = this.text.getBytes();
        return FragmentUtils.concatByteArrays(FragmentUtils.intToBytes(bytes.length), bytes);
    }
}
