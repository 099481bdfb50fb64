package app.swap.order.ui;

import app.swap.api.SwapApiClient;
import com.zentatix.android.account.api.export.UserService;

/**
 * Starts an open-state request, skipped when not logged in, no client is given, or the
 * client is on the test network.
 */
public class PositionRefreshHelper {
    public static int refreshState = -1;

    public static void refresh(SwapApiClient apiClient) {
        if (!UserService.getInstance().isLoggedIn()) {
            return;
        }

        if (apiClient == null || apiClient.testNet) {
            return;
        }

        // The result goes to a shared consumer; a failed request is ignored here.
        apiClient.service.getDeduplication(apiClient.getHost()).subscribe(OpenStateConsumer.INSTANCE, throwable -> { });
    }
}
