/*
 * Checks that RouterAppInit loads the route tables at launch, on a plain Application so the app
 * class itself does no startup work. Opening a web page must resolve an activity path to
 * WebActivity with its url extra. A provider path must give a service instance, and looking the
 * service up by its interface must return that same instance.
 */
package com.zentatix.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zentatix.android.web.WebActivity;
import com.zentatix.android.web.api.i.IWebService;
import com.zentatix.android.web.service.IWebServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.util.AppUtils;
import app.router.Router2;

/**
 * Waits in src/test/pending until AppUtils (and with it the router) is in the compiled set; then
 * it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterAppInitTest {

    @Test
    public void loadedRoutesOpenActivityByPathAndResolveProvider() {
        Application app = RuntimeEnvironment.getApplication();
        // Routes are loaded here, before any of the navigation below.
        new RouterAppInit().onLaunch(app, true);

        // "/web/WebActivity" is found through the scanned root and group tables
        AppUtils.openWebActivity(app, "https://example.com/page");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/page", started.getStringExtra("url"));

        // a provider by its path, and the same instance by its interface
        Object service = Router2.getInstance().buildPostcard("/web/service").navigate();
        assertTrue(service instanceof IWebServiceImpl);
        // assertSame shows that one provider instance is shared between lookup by path and lookup
        // by interface.
        assertSame(service, Router2.getInstance().findService(IWebService.class));
    }
}
