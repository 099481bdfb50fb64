/*
 * Empty marker interface for the objects that a WsRequest can be addressed to.
 */
package app.ws.client;

public interface WsTarget {

}
