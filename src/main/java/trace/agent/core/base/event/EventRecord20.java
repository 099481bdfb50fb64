/*
 * Record of type 20 that holds only the TimeSource time taken when the object is created and
 * carries no other data.
 */
package trace.agent.core.base.event;

import trace.agent.core.base.TimeSource;
import trace.agent.core.base.TypedRecord;

public class EventRecord20 implements TypedRecord {
    public long timestamp = TimeSource.now();

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public short getType() {
        return 20;
    }
}
