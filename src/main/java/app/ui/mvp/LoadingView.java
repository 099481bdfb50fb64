package app.ui.mvp;

/**
 * A data view that can also show a loading state.
 */
public interface LoadingView extends DataView {

    void showLoading();
}
