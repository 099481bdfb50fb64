/*
 * Mutable pair of two independently typed values in public first and second fields.
 */
package app.ui.mvp.list;

import java.util.ArrayList;
import java.util.List;

public class KeyValuePair<K, V> {
    public K first;
    public V second;

    public final static List<KeyValuePair> instances = new ArrayList<>();

    public KeyValuePair(K k, V v) {
        this.first = k;
        this.second = v;
    }

}
