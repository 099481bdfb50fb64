/*
 * Three values choose which main status line the K-line chart draws.
 */
package com.zentatix.android.klinechart.draw;

/**
 * K线类型，K线图上关于主状态线的描述
 */
public enum Status {
    MA, BOLL, NONE
}
