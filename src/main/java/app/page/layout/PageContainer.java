/*
 * Contract for a page that builds its own title bar and content view, exposes the ConstraintLayout
 * holding them, and is notified with the content view once it exists.
 */
package app.page.layout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public interface PageContainer {

    @Nullable
    View  createTitleBar();
    View  createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState);

    ConstraintLayout getLayout();

    void onContentViewCreated(View view);

    View  getTitleBar();

}
