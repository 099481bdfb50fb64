/*
 * A two-string frame envelope. The payload stays unparsed text until the topic's callback reads
 * it.
 */
package com.zentatix.net.ws.zentatix;

/**
 * A JSON frame pushed by the server: id is the topic ("BTC-quote") the callbacks are registered
 * under, data is the payload that the topic's callback parses.
 */
public class BWReceiveData {
    public String id;
    public String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
