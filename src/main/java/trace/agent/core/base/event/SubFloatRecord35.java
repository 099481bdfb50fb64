/*
 * Subclass of FloatRecord32 that reports type 35 and keeps the parent's float encoding and
 * creation timestamp.
 */
package trace.agent.core.base.event;

public class SubFloatRecord35 extends FloatRecord32 {
    @Override
    public short getType() {
        return 35;
    }
}
