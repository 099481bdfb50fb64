package app.options.listener;

/** Filter bar side of the direction popup. */
public interface OptionsDirectionListener extends OnDirectionSelectedListener {
}
