/*
 * Plain name and value pair; the constructor stores both as given, without checks.
 */
package app.network.http.core;

/**
 * One header that RetryInterceptor adds to every request.
 */
public class Header2 {

    public String name;
    public String value;

    public Header2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
