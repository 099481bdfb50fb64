/*
 * Holds integer IDs of two XML resources, written in decimal, not hex.
 */
package com.zentatix.android.spot2.api;

public final class R$xml {
    public static final int file_paths = 2132017153;
    public static final int network_security_config = 2132017154;
}
