/*
 * The base contract that EncodableRecord extends with a byte payload.
 */
package trace.agent.core.base;

/**
 * A trace record: the time it was made and the type code that tells records apart.
 */
public interface TypedRecord {
    long getTimestamp();

    short getType();
}
