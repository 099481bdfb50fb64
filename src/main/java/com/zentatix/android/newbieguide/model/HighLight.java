/*
 * Describes one highlighted area of the guide overlay: where it sits relative to the covered view,
 * which Shape cuts it out, its corner radius, its padding and an optional tip.
 */
package com.zentatix.android.newbieguide.model;

import android.graphics.RectF;
import android.view.View;

import guide.model.TipHolder;

/**
 * One area cut out of a guide's dark overlay, with an optional tip laid out next to it.
 */
public interface HighLight {

    /**
     * The area in the coordinates of parent, the view the overlay covers.
     */
    RectF getHighlightRect(View parent);

    Shape getShape();

    float getRadius();

    int getPadding();

    TipHolder getTip();

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
