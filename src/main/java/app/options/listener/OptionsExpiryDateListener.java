package app.options.listener;

/** Filter bar side of the expiry date popup. */
public interface OptionsExpiryDateListener extends OnExpiryDateSelectedListener {
}
