/*
 * Derives the display values for an ad's price and limits from a sale model and business info. The
 * sale model's direction picks the buy or sell side, and its way picks amount or volume limits.
 * Until info is set, the getters fall back to null, "0" or "--".
 */
package app.otc.order.info;

import com.zentatix.android.otc.data.OTCBusinessInfoData;
import com.zentatix.android.otc.data.SaleModelData;

public class OrderPriceFormatter {

  public SaleModelData saleModel;
  public OTCBusinessInfoData info;
  public String defaultValue = "0";

  public int precision;

  // The coin balance a sale is bounded by, filled from the asset reply.
  public String availableBalance;

  public String label;

  /**
   * A null model is replaced by an empty SaleModelData, so isAmountMode can call the model without
   * a null check.
   */
  public OrderPriceFormatter(SaleModelData model, String name) {
    saleModel = model;
    if (saleModel == null) {
      saleModel = new SaleModelData();
    }
    label = name;
  }

  public String getCurrency() {
    return saleModel != null ? saleModel.getCurrency() : "CNY";
  }

  public String getPrice() {
    if (info != null) {
      return isBuying() ? info.getBuy_price() : info.getSell_price();
    }
    return null;
  }

  public String getMaxAmount() {
    if (info != null) {
      if (isAmountMode()) {
        return isBuying() ? info.getBuy_max_amount() : info.getSell_max_amount();
      } else {
        return isBuying() ? info.getBuy_max_volume() : info.getSell_max_volume();
      }
    }
    return "0";
  }

  public String getMinAmount() {
    if (info != null) {
      if (isAmountMode()) {
        return isBuying() ? info.getBuy_min_amount() : info.getSell_min_amount();
      } else {
        return isBuying() ? info.getBuy_min_volume() : info.getSell_min_volume();
      }
    }
    return "0";
  }

  public int getDecimals() {
    return isAmountMode() ? 6 : 2;
  }

  /**
   * Works like getPrice, but returns "0" instead of null when info is missing.
   */
  public String getPriceOrDefault() {
    if (info != null) {
      return isBuying() ? info.getBuy_price() : info.getSell_price();
    } else {
      return "0";
    }
  }

  /**
   * Joins the min and max limits of the current side and mode. For example, a min of 100 and a max
   * of 5000 give "100 - 5000".
   */
  public String getPriceRange() {
    if (info == null) {
      return "--";
    }
    return String.format("%s - %s", getMinAmount(), getMaxAmount());
  }

  public boolean isAmountMode() {
    return saleModel.isAmountWay();
  }

  public boolean isBuying() {
    return saleModel != null ? saleModel.isBuyingDirection() : true;
  }
}
