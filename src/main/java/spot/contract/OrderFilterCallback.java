/*
 * Getter and setter pair through which an order filter's OrderFilterParams are read and replaced.
 */
package spot.contract;

import com.zentatix.android.spot.data.OrderFilterParams;

public interface OrderFilterCallback {
    OrderFilterParams getFilterParams();
    void setFilterParams(OrderFilterParams params);
}
