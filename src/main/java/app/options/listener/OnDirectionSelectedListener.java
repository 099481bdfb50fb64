package app.options.listener;

/** Target of the direction popup; the popup applies the picked direction to it. */
public interface OnDirectionSelectedListener {
}
