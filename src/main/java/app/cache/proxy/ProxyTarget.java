/*
 * Mutable holder for the object whose methods the proxy handler invokes.
 */
package app.cache.proxy;

public class ProxyTarget<T> {

    public Object value;

    public ProxyTarget(Object value) {
        this.value = value;
    }
}
