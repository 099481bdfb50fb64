/*
 * A callback interface that receives a view together with the GuideController driving the guide.
 */
package guide.listener;

import android.view.View;

import app.guide.controller.GuideController;

public interface GuideBinder {

    void onLayout(View view, GuideController controller);

}
