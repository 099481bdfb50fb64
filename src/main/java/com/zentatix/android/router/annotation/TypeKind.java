package com.zentatix.android.router.annotation;

/**
 * Uses of type
 */
public enum TypeKind {
    // Base type
    BOOLEAN,
    BYTE,
    SHORT,
    INT,
    LONG,
    CHAR,
    FLOAT,
    DOUBLE,

    // Other type
    STRING,
    SERIALIZABLE,
    PARCELABLE,
    /**
     * OBJECT is the last constant. Adding kinds after it keeps the earlier ordinals unchanged.
     */
    OBJECT;
}
