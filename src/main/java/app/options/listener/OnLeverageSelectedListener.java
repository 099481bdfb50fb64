package app.options.listener;

/** Target of the leverage popup; the popup applies the picked leverage interval to it. */
public interface OnLeverageSelectedListener {
}
