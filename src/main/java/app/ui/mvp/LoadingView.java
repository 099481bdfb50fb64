package app.ui.mvp;

/**
 * A data view that can also redraw its list.
 */
public interface LoadingView extends DataView {

    void redrawList();
}
