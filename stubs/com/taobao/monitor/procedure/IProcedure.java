package com.taobao.monitor.procedure;

/**
 * Stand-in for the Taobao/Aliyun APM SDK (not served here): a measured procedure that collects
 * named properties.
 */
public interface IProcedure {

    IProcedure addProperty(String key, Object value);
}
