package app.options.listener;

/** Filter bar side of the leverage popup. */
public interface OptionsLeverageListener extends OnLeverageSelectedListener {
}
