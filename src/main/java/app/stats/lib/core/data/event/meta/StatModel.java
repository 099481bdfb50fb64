/*
 * Groups the value types of a stats event; the outer class only holds them and cannot be created.
 */
package app.stats.lib.core.data.event.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a stats event.
 */
public final class StatModel {

    private StatModel() {
    }

    /**
     * What an event says about itself; NONE marks an event part that is absent.
     */
    public static class StatMetadata {
        /**
         * NONE is one shared object, so absence is checked by identity, and any change to its
         * fields would show in every record that holds it.
         */
        public static final StatMetadata NONE = new StatMetadata();

        public String screenName;
        public String name;
        public String time;
        public String source;
        /**
         * Starts as an empty list, never null.
         */
        public List<String> params = new ArrayList<>();
        public String value;
        public String type;
        public String category;
        public String label;
    }
}
