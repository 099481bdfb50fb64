/*
 * Maps an OTC order's server state and payment fields to display values. Static helpers classify a
 * given order by its state string and pick its status text. Instance methods read the order held
 * in the order field and fall back to empty text, null, the BTC icon or 300 when that order is
 * null. updateOrder copies the changing state and timer fields from a fresh reply into the held
 * order.
 */
package app.otc.order.info;

import android.text.TextUtils;

import app.common.util.AppUtils;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.data.OTCOrderInfoData;

public class OrderViewHelper {

  public OTCOrderInfoData order;
  public String label;

  /**
   * forList picks the list wording. In a list, a paid order always shows the buyer's paid text,
   * and refunds and disputes use list strings. An unknown state gives an empty string, and so does
   * a dispute whose appeal type is not 1 or 2.
   */
  public static String getStatusText(OTCOrderInfoData order, boolean forList) {

    if (order == null) return "";
    String text = "";
    switch (order.getState()) {
      case "UNFINISHED":
        text = order.isBuyingDirection() ? AppUtils.getString(R.string.otc_pending_payment) :
                AppUtils.getString(R.string.otc_order_sell_pending);
        break;
      case "PAYED":
        text = forList || order.isBuyingDirection() ? AppUtils.getString(R.string.otc_order_buy_payed) :
                AppUtils.getString(R.string.otc_order_sell_payed);
        break;
      case "CANCELED":
        text = AppUtils.getString(R.string.otc_order_canceled);
        break;
      case "FORCECANCEL":
        text = AppUtils.getString(R.string.otc_order_forcecancel);
        break;
      case "FORCEFINISHED":
        text = AppUtils.getString(R.string.otc_order_forcefinished);
        break;
      case "FINISHED":
        text = AppUtils.getString(R.string.otc_order_finished);
        break;
      case "REFUND":
        text = AppUtils.getString(forList ? R.string.otc_order_refund_list : R.string.otc_order_refund);
        break;
      case "TIMEOUT":
        text = AppUtils.getString(R.string.otc_order_timeout);
        break;
      case "DISPUTE":
        // Appeal types 1 and 2 share one list string and differ only in the detail wording.
        if (order.getAppeal_type() == 1) {
          text = AppUtils.getString(forList ? R.string.otc_order_appeal3 :
                  R.string.otc_order_appeal2);
        } else if (order.getAppeal_type() == 2) {
          text = AppUtils.getString(forList ? R.string.otc_order_appeal3 :
                  R.string.otc_order_appeal1);
        } else {
          text = "";
        }
    }

    return text;
  }

  public static boolean isDispute(OTCOrderInfoData order) {
    return order != null && TextUtils.equals(order.getState(), "DISPUTE");
  }

  /**
   * Forced cancel, timeout, cancel and refund all count as cancelled. The order must not be null
   * here, whereas the other state checks return false for null.
   */
  public static boolean isCancelled(OTCOrderInfoData order) {
    return TextUtils.equals(order.getState(), "FORCECANCEL") ||
            TextUtils.equals(order.getState(), "TIMEOUT") ||
            TextUtils.equals(order.getState(), "CANCELED") ||
            TextUtils.equals(order.getState(), "REFUND");
  }

  public static boolean isFinished(OTCOrderInfoData order) {
    return order != null && (TextUtils.equals(order.getState(), "FINISHED") ||
            TextUtils.equals(order.getState(), "FORCEFINISHED"));
  }

  public static boolean isPayed(OTCOrderInfoData order) {
    return order != null && TextUtils.equals(order.getState(), "PAYED");
  }

  public static boolean isUnfinished(OTCOrderInfoData order) {
    return order != null && TextUtils.equals(order.getState(), "UNFINISHED");
  }

  public static boolean isVoiceAlertOn(OTCOrderInfoData order) {
    return order != null && order.getIs_voice_alert() == 1;
  }


  /**
   * The shown account depends on the pay type: card_code for EBANK, weixin_id for WEIXIN and
   * alipay_id for ALIPAY. The result is empty when there is no order, no pay info or another pay
   * type.
   */
  public String getPayAccount() {
    String payAccount = "";
    if (order != null && order.getPay_info() != null) {
      if (isEbank()) {
        payAccount = order.getPay_info().getCard_code();
      } else if (isWeixin()) {
        payAccount = order.getPay_info().getWeixin_id();
      } else if (isAlipay()) {
        payAccount = order.getPay_info().getAlipay_id();
      }
    }
    return payAccount;
  }

  /**
   * Appeal type 1 uses the generic appealed text, while type 2 reuses otc_order_appeal1. Any other
   * type gives an empty string.
   */
  public String getAppealText() {
    String appealType = "";
    if (order != null) {
      if (order.getAppeal_type() == 1) {
        appealType = AppUtils.getString(R.string.otc_appealed);
      } else if (order.getAppeal_type() == 2) {
        appealType = AppUtils.getString(R.string.otc_order_appeal1);
      }
    }
    return appealType;
  }


  /**
   * The BTC icon is the default for a null order and for any coin other than BTC, USDT or ETH.
   */
  public int getCoinIconRes() {
    int res = R.drawable.bwic_otc_order_coin_btc;
    if (order != null) {
      if (TextUtils.equals(order.getCoin(), "BTC")) {
        res = R.drawable.bwic_otc_order_coin_btc;
      } else if (TextUtils.equals(order.getCoin(), "USDT")) {
        res = R.drawable.bwic_otc_order_coin_usdt;
      } else if (TextUtils.equals(order.getCoin(), "ETH")) {
        res = R.drawable.bwic_otc_order_coin_eth;
      }
    }

    return res;
  }

  public String getOrderSn() {
    return order != null ? order.getOrder_sn() : null;
  }

  public long getVoiceAlertSurplus() {
    return order != null ? order.getVoice_alert_surplus() : 300L;
  }

  public String getTradeAmount() {
    return order != null ? order.getTrade_amount() : "";
  }

  public boolean isAlipay() {
    return order != null && TextUtils.equals(order.getPaytype(), "ALIPAY");
  }

  public boolean isEbank() {
    return order != null && TextUtils.equals(order.getPaytype(), "EBANK");
  }

  public boolean isWeixin() {
    return order != null && TextUtils.equals(order.getPaytype(), "WEIXIN");
  }

  /**
   * Only the state, timer, appeal and voice-alert fields are copied, so the rest of the held order
   * stays as first loaded. Nothing happens when no order is held yet. updateInfo must not be null.
   */
  public void updateOrder(OTCOrderInfoData updateInfo) {
    if (order != null) {
      order.setState(updateInfo.getState());
      order.setTimeout_surplus(updateInfo.getTimeout_surplus());
      order.setDispute_surplus(updateInfo.getDispute_surplus());
      order.setVoice_alert_surplus(updateInfo.getVoice_alert_surplus());
      order.setAppeal_type(updateInfo.getAppeal_type());
      order.setAppeal_remark(updateInfo.getAppeal_remark());
      order.setIs_voice_alert(updateInfo.getIs_voice_alert());
    }
  }
}
