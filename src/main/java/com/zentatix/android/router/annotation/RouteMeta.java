/*
 * Mutable record of one route: its kind, the annotated source element, the destination class, path
 * and group. The annotation-based constructor serves annotation processing, where only an Element
 * is known and no Class exists. build covers the opposite case, with a Class and no Element.
 */
package com.zentatix.android.router.annotation;

import javax.lang.model.element.Element;

public class RouteMeta {
    /**
     * Type of route
     */
    private RouteType type;

    /**
     * Raw type of route
     */
    private Element rawType;

    /**
     * Destination
     */
    private Class<?> destination;

    /**
     * Path of route
     */
    private String path;

    /**
     * Group of route
     */
    private String group;

    /**
     * Destination stays null; group is whatever the annotation holds, which is an empty string
     * when the annotation omits it.
     */
    public RouteMeta(Router router, Element rawType, RouteType type) {
        this(type, rawType, null, router.path(), router.group());
    }

    public RouteMeta() {
    }

    public RouteMeta(RouteType type, Element rawType, Class<?> destination, String path, String group) {
        this.type = type;
        this.rawType = rawType;
        this.destination = destination;
        this.path = path;
        this.group = group;
    }

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group) {
        return new RouteMeta(type, null, destination, path, group);
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getGroup() {
        return group;
    }

    public String getPath() {
        return path;
    }

    public Element getRawType() {
        return rawType;
    }

    public RouteType getType() {
        return type;
    }

    /**
     * Each setter returns this so calls chain, for example new RouteMeta().setPath(p).setGroup(g).
     */
    public RouteMeta setDestination(Class<?> destination) {
        this.destination = destination;
        return this;
    }

    public RouteMeta setGroup(String group) {
        this.group = group;
        return this;
    }

    public RouteMeta setPath(String path) {
        this.path = path;
        return this;
    }

    public RouteMeta setRawType(Element rawType) {
        this.rawType = rawType;
        return this;
    }

    public RouteMeta setType(RouteType type) {
        this.type = type;
        return this;
    }
}
