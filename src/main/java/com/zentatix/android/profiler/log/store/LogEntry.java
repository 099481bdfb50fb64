/*
 * Room entity and upload record in one: each public field is a column of table LogEntry and,
 * except id, a key of the uploaded JSON.
 */
package com.zentatix.android.profiler.log.store;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One log line waiting for upload (table LogEntry, see LogEntryDaoImpl); the fields are uploaded
 * under these short names, the row id stays local.
 */
@Entity
public class LogEntry {

    /**
     * Left at 0 on insert so Room assigns the next id; serialize false keeps it out of the JSON.
     */
    @PrimaryKey(autoGenerate = true)
    @JSONField(serialize = false)
    public long id;
    /** time, epoch ms */
    public long t;
    /** level */
    public String l;
    /** device uuid */
    public String uu;
    /** device model */
    public String d;
    /** app version */
    public String v;
    /** user */
    public String u;
    /** token */
    public String tk;
    /** language */
    public String lg;
    /** tag */
    public String mt;
    /** network type */
    public String nt;
    /** 1 behind a proxy or VPN */
    public int np;
    /** local IP */
    public String c;
    /** message */
    public String m;
}
