/*
 * Record of type 5 holding a text, stamped at creation. toBytes writes the text with a length
 * prefix and follows it with zeroed floats.
 */
package trace.agent.core.base.event;

import app.util3.FragmentUtils;
import trace.agent.core.base.EncodableRecord;
import trace.agent.core.base.TimeSource;

public class StringRecord5 implements EncodableRecord {
    public long timestamp = TimeSource.now();
    public String text;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public short getType() {
        return 5;
    }

    @Override
    public byte[] toBytes() {
        // length prefix, text bytes, then six zeroed float slots
        byte[] bytes = this.text == null ? new byte[0] : this.text.getBytes();
        // Null text still writes a zero length, and empty text is not treated specially, so the
        // padding follows every text.
        int length = bytes.length;
        // This layout matches StringRecord4 except for one more zero float at the end, which makes
        // the output one float longer for the same text.
        byte[] pad1 = FragmentUtils.floatToBytes(0.0f);
        byte[] pad2 = FragmentUtils.floatToBytes(0.0f);
        byte[] pad3 = FragmentUtils.floatToBytes(0.0f);
        byte[] pad4 = FragmentUtils.floatToBytes(0.0f);
        return FragmentUtils.concatByteArrays(FragmentUtils.intToBytes(length), bytes, pad1, pad2, pad3, pad4, FragmentUtils.floatToBytes(0.0f), FragmentUtils.floatToBytes(0.0f));
    }
}
