/*
 * Holds one event's identifying fields and its two metadata parts as plain public values.
 */
package app.stats.lib.core.data.record;

import app.stats.lib.core.data.event.meta.StatModel;

/**
 * One recorded stats event: who and where it came from, and its primary and secondary metadata
 * (either may be StatMetadata.NONE).
 */
public class StatRecord {
    public String appId;
    public String sessionId;
    public String userId;
    public String deviceId;
    public String osVersion;
    /**
     * Both parts default to NONE rather than null, so readers need no null check.
     */
    public StatModel.StatMetadata primaryMeta = StatModel.StatMetadata.NONE;
    public StatModel.StatMetadata secondaryMeta = StatModel.StatMetadata.NONE;
}
