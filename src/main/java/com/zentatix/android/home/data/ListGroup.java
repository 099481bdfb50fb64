/*
 * Marker interface for homepage list rows; it adds only Serializable.
 */
package com.zentatix.android.home.data;

import java.io.Serializable;

public interface ListGroup extends Serializable {
}
