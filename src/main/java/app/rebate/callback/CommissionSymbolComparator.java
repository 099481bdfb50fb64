/*
 * Orders commission entries by their symbol, using the symbol's own compareTo. One shared instance
 * is reused for every sort.
 */
package app.rebate.callback;

import com.zentatix.android.rebate.data.RebateCommissionData;

import java.util.Comparator;

/** 币种比较大小类 */
public final class CommissionSymbolComparator implements Comparator<RebateCommissionData> {
  public static final CommissionSymbolComparator instance = new CommissionSymbolComparator();

  @Override
  public int compare(RebateCommissionData lhs, RebateCommissionData rhs) {
    // A null symbol on the left side throws here.
    return lhs.getSymbol().compareTo(rhs.getSymbol());
  }
}
