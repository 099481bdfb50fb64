/*
 * Collapses one or more stat records into a single snapshot whose fields are underscore-joined
 * strings, one segment per merged record. A Builder created with the extended flag set or cleared
 * takes records through repeated merge calls. Each call appends one segment plus a trailing '_' to
 * a fixed set of buffers. build then trims the filled buffers and passes all of them to the
 * private constructor. The flag is fixed at construction and decides which buffers ever get
 * filled, so every merge on one builder writes the same columns and the segments line up by merge
 * order.
 */
package app.stats.report;

import app.util.StringHelper;
import core.layout.util.LayoutUtils;
import app.stats.lib.core.data.event.meta.StatModel;
import app.stats.lib.core.data.record.StatRecord;

/**
 * Immutable result of Builder.build; each field holds the joined segments of every merged record,
 * or an empty string when no record was merged or the builder's mode never fills that column.
 */
public final class StatSnapshot {

    public final String appId;

    public final String sessionId;

    public final String userId;

    public final String osVersion;

    public final String screenName;

    public final String eventName;

    public final String eventTime;

    public final String eventSource;

    public final String eventParams;

    public final String eventValue;

    public final String eventType;

    public final String eventCategory;

    public final String eventLabel;

    public final String sourceUrl;

    public final String referrer;

    public final String tags;

    public final String channel;

    public final String region;

    public final String locale;

    public final String timezone;

    /**
     * Reachable only through build, which passes its twenty-one buffers by position; since every
     * parameter is a String, reordering this list without reordering that call would still compile
     * while shifting values into the wrong fields.
     */
    private StatSnapshot(String appId, String sessionId, String userId, String deviceId,
    String osVersion, String screenName, String eventName, String eventTime, String eventSource,
    String eventParams, String eventValue, String eventType, String eventCategory, String eventLabel,
    String sourceUrl, String referrer, String tags, String channel, String region, String locale, String timezone) {
        // deviceId is accepted but not kept
        this.appId = appId;
        this.sessionId = sessionId;
        this.userId = userId;
        this.osVersion = osVersion;
        this.screenName = screenName;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.eventSource = eventSource;
        this.eventParams = eventParams;
        this.eventValue = eventValue;
        this.eventType = eventType;
        this.eventCategory = eventCategory;
        this.eventLabel = eventLabel;
        this.sourceUrl = sourceUrl;
        this.referrer = referrer;
        this.tags = tags;
        this.channel = channel;
        this.region = region;
        this.locale = locale;
        this.timezone = timezone;
    }

    /**
     * The buffers are never cleared, so a builder accumulates every record merged since it was
     * created.
     */
    public static class Builder {

        public final StringBuilder appIdBuffer = new StringBuilder();

        public final StringBuilder sessionIdBuffer = new StringBuilder();

        public final StringBuilder userIdBuffer = new StringBuilder();

        public final StringBuilder deviceIdBuffer = new StringBuilder();

        public final StringBuilder osVersionBuffer = new StringBuilder();

        public final StringBuilder screenNameBuffer = new StringBuilder();

        public final StringBuilder eventNameBuffer = new StringBuilder();

        public final StringBuilder eventTimeBuffer = new StringBuilder();

        public final StringBuilder eventSourceBuffer = new StringBuilder();

        public final StringBuilder eventParamsBuffer = new StringBuilder();

        public final StringBuilder eventValueBuffer = new StringBuilder();

        public final StringBuilder eventTypeBuffer = new StringBuilder();

        public final StringBuilder eventCategoryBuffer = new StringBuilder();

        public final StringBuilder eventLabelBuffer = new StringBuilder();

        public final StringBuilder sourceUrlBuffer = new StringBuilder();

        public final StringBuilder referrerBuffer = new StringBuilder();

        public final StringBuilder tagsBuffer = new StringBuilder();

        public final StringBuilder channelBuffer = new StringBuilder();

        public final StringBuilder regionBuffer = new StringBuilder();

        public final StringBuilder localeBuffer = new StringBuilder();

        public final StringBuilder timezoneBuffer = new StringBuilder();

        /**
         * When true, merge fills device id, screen name and event name plus the event columns from
         * one chosen metadata; when false, it fills the event columns from the primary metadata
         * and the sourceUrl-to-timezone columns from the secondary one.
         */
        public final boolean extended;

        public Builder(boolean extended) {
            this.extended = extended;
        }

        /**
         * @param statMerge stat record
         *
         * @throws IllegalArgumentException if <code>statMerge</code> is null
         */
        public Builder merge(StatRecord statMerge) {

            // Rejects null before any buffer is touched, so a failed merge leaves earlier segments
            // as they were.
            if (statMerge == null) {
                throw new IllegalArgumentException("statMerge" + " can not be null");
            }

            // These common columns are filled in both modes; appending a null reference writes the
            // text null, so a missing value still takes a segment. Example: merging records with
            // app ids a then b leaves appIdBuffer as a_b_, which build turns into a_b.
            appIdBuffer.append(statMerge.appId).append('_');
            sessionIdBuffer.append(statMerge.sessionId).append('_');
            userIdBuffer.append(statMerge.userId).append('_');
            osVersionBuffer.append(statMerge.osVersion).append('_');
            StatModel.StatMetadata eventMeta;

            // The fallback test below uses ==, so only the exact NONE instance triggers it;
            // another object with the same contents still counts as primary.
            if (extended) {
                deviceIdBuffer.append(statMerge.deviceId).append('_');
                // the secondary metadata stands in when the primary one is the empty marker
                eventMeta = statMerge.primaryMeta == StatModel.StatMetadata.NONE ? statMerge.secondaryMeta : statMerge.primaryMeta;
                screenNameBuffer.append(eventMeta.screenName).append('_');
                eventNameBuffer.append(eventMeta.name).append('_');
                eventTimeBuffer.append(eventMeta.time).append('_');
                eventSourceBuffer.append(eventMeta.source).append('_');
                // Params are first joined with commas, so this column has commas inside a record's
                // segment and underscores between records; two records each with params x and y
                // give x,y_x,y_.
                eventParamsBuffer.append(LayoutUtils.join(eventMeta.params, ",")).append('_');
                eventValueBuffer.append(eventMeta.value).append('_');
                eventTypeBuffer.append(eventMeta.type).append('_');
                eventCategoryBuffer.append(eventMeta.category).append('_');
                eventLabelBuffer.append(eventMeta.label).append('_');

            } else {

                // Non-extended mode never touches device id, screen name or event name, so those
                // fields come out empty.
                eventTimeBuffer.append(statMerge.primaryMeta.time).append('_');
                eventSourceBuffer.append(statMerge.primaryMeta.source).append('_');
                eventParamsBuffer.append(LayoutUtils.join(statMerge.primaryMeta.params, ",")).append('_');
                eventValueBuffer.append(statMerge.primaryMeta.value).append('_');
                eventTypeBuffer.append(statMerge.primaryMeta.type).append('_');
                eventCategoryBuffer.append(statMerge.primaryMeta.category).append('_');
                eventLabelBuffer.append(statMerge.primaryMeta.label).append('_');

                // The secondary metadata's time, source, params, value, type, category and label
                // fill sourceUrl, referrer, tags, channel, region, locale and timezone in that
                // order; changing which buffers this branch fills means changing build's trim list
                // too.
                sourceUrlBuffer.append(statMerge.secondaryMeta.time).append('_');
                referrerBuffer.append(statMerge.secondaryMeta.source).append('_');
                tagsBuffer.append(LayoutUtils.join(statMerge.secondaryMeta.params, ",")).append('_');
                channelBuffer.append(statMerge.secondaryMeta.value).append('_');
                regionBuffer.append(statMerge.secondaryMeta.type).append('_');
                localeBuffer.append(statMerge.secondaryMeta.category).append('_');
                timezoneBuffer.append(statMerge.secondaryMeta.label).append('_');
            }

            return this;
        }

        /**
         * Only appIdBuffer's length is checked, which works because every merge appends to it;
         * with zero merges all buffers are empty, nothing is trimmed and every field is an empty
         * string.
         */
        public StatSnapshot build() {

            // drop the trailing separator of every filled buffer
            if (appIdBuffer.length() != 0) {
                StringHelper.truncateBuilder(appIdBuffer, -1);
                StringHelper.truncateBuilder(sessionIdBuffer, -1);
                StringHelper.truncateBuilder(userIdBuffer, -1);
                StringHelper.truncateBuilder(osVersionBuffer, -1);
                StringHelper.truncateBuilder(eventTimeBuffer, -1);
                StringHelper.truncateBuilder(eventSourceBuffer, -1);
                StringHelper.truncateBuilder(eventParamsBuffer, -1);
                StringHelper.truncateBuilder(eventValueBuffer, -1);
                StringHelper.truncateBuilder(eventTypeBuffer, -1);
                StringHelper.truncateBuilder(eventCategoryBuffer, -1);
                StringHelper.truncateBuilder(eventLabelBuffer, -1);

                // Trims only the columns this mode filled, mirroring the branch in merge.
                if (extended) {
                    StringHelper.truncateBuilder(deviceIdBuffer, -1);
                    StringHelper.truncateBuilder(screenNameBuffer, -1);
                    StringHelper.truncateBuilder(eventNameBuffer, -1);
                } else {
                    StringHelper.truncateBuilder(sourceUrlBuffer, -1);
                    StringHelper.truncateBuilder(referrerBuffer, -1);
                    StringHelper.truncateBuilder(tagsBuffer, -1);
                    StringHelper.truncateBuilder(channelBuffer, -1);
                    StringHelper.truncateBuilder(regionBuffer, -1);
                    StringHelper.truncateBuilder(localeBuffer, -1);
                    StringHelper.truncateBuilder(timezoneBuffer, -1);
                }
            }

            // Argument order must follow the constructor's parameter list exactly, deviceIdBuffer
            // included even though its value is dropped there.
            return new StatSnapshot(appIdBuffer.toString(), sessionIdBuffer.toString(), userIdBuffer.toString(),
            deviceIdBuffer.toString(), osVersionBuffer.toString(), screenNameBuffer.toString(),
            eventNameBuffer.toString(), eventTimeBuffer.toString(), eventSourceBuffer.toString(),
            eventParamsBuffer.toString(), eventValueBuffer.toString(), eventTypeBuffer.toString(),
            eventCategoryBuffer.toString(), eventLabelBuffer.toString(), sourceUrlBuffer.toString(),
            referrerBuffer.toString(), tagsBuffer.toString(), channelBuffer.toString(),
            regionBuffer.toString(), localeBuffer.toString(), timezoneBuffer.toString());
        }
    }
}
