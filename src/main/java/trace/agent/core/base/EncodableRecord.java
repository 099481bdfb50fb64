/*
 * Adds a byte encoding of the payload to TypedRecord's timestamp and type.
 */
package trace.agent.core.base;

/**
 * A trace record that carries a payload, written out by toBytes().
 */
public interface EncodableRecord extends TypedRecord {
    byte[] toBytes();
}
