/*
 * Holds CPU and memory readings as text and turns them into a JSON object for upload.
 */
package com.zentatix.android.profiler.log;

import com.alibaba.fastjson.JSONObject;

/**
 * The app's runtime state sent with each log upload: CPU and heap use in percent.
 */
public class LogRuntimeEntry {

    public String cpu;
    public String mem;

    public LogRuntimeEntry(String cpu, String mem) {
        this.cpu = cpu;
        this.mem = mem;
    }

    /**
     * For "12" and "40" the result is an object with cpu "12" and mem "40".
     */
    public String flushString() {
        JSONObject json = new JSONObject();
        json.put("cpu", cpu);
        json.put("mem", mem);
        return json.toJSONString();
    }
}
