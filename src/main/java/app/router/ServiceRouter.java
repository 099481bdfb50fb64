/*
 * A static shortcut that asks Router2's singleton for the ISwapService implementation; callers
 * must handle a null result.
 */
package app.router;

import com.zentatix.android.contracts.api.i.ISwapService;

/**
 * Typed look-ups of provider services that the UI asks for often.
 */
public class ServiceRouter {

    /**
     * The swap module's service, or null when its route is not registered.
     */
    public static ISwapService getSwapService() {
        return Router2.getInstance().findService(ISwapService.class);
    }
}
