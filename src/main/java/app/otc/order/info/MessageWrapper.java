/*
 * Pairs an IM message with an unread flag, which starts as false.
 */
package app.otc.order.info;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageWrapper {

  public boolean unread;
  public V2TIMMessage message;

  public MessageWrapper(V2TIMMessage msg) {
    this.message = msg;
  }

}
