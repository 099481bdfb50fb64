package app.options.listener;

/** Target of the expiry date popup; the popup applies the picked date to it. */
public interface OnExpiryDateSelectedListener {
}
