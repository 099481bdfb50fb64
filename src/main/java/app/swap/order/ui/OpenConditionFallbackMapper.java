/*
 * Maps any error from the open-condition check to a new default SwapOpenConditionData. A stream
 * that uses it as an error fallback then continues with an empty result instead of failing.
 */
package app.swap.order.ui;

import com.zentatix.android.derivatives.swap.data.SwapOpenConditionData;

import io.reactivex.functions.Function;

/**
 * 条件单开仓检测异常时的降级响应
 */
public final class OpenConditionFallbackMapper implements Function<Throwable, SwapOpenConditionData> {
    /**
     * The mapper holds no state, so this one instance is shared.
     */
    public static final OpenConditionFallbackMapper INSTANCE = new OpenConditionFallbackMapper();

    @Override
    public final SwapOpenConditionData apply(Throwable throwable) {
        return new SwapOpenConditionData();
    }
}
