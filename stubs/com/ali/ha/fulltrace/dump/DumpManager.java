package com.ali.ha.fulltrace.dump;

/**
 * Stand-in for the Aliyun full-trace dump manager (APM SDK, not served here; R8 named the field c).
 * Dump directories are named by the time their session started; the current session's one is in
 * use and must not be cleaned up.
 */
public class DumpManager {

    public static long sessionTime = System.currentTimeMillis();
}
