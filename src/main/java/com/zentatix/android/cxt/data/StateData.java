/*
 * Pairs a loading state with an arbitrary payload, so one object carries both the outcome of a
 * load and its result for whoever reads it.
 */
package com.zentatix.android.cxt.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装数据的状态
 */
public class StateData {

    public enum State {
        COMPLETED, //加载完成
        PREPARE, //初始化后就在加载中
        EMPTY,//空数据
        WARNING_NET, // 加载失败，网络失败
        ERROR, //加载失败，服务器错误，其它原因
    }


    public State state;
    public Object data;
    public static final List<StateData> instances = new ArrayList<>();


    public StateData(State state, Object data) {
        this.state = state;
        this.data = data;
    }
}
