/*
 * Empty interface that declares nothing to implement.
 */
package app.ws.contract;

public interface Subscriber {
}
