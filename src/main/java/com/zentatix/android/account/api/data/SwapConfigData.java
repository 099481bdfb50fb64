/*
 * Describes one extra swap menu entry: a local icon resource id or an icon string, a name, a link,
 * a numeric type and an optional callback. isFundingRate is true only for type 1.
 */
package com.zentatix.android.account.api.data;

import java.util.function.Consumer;

import java.io.Serializable;

public class SwapConfigData implements Serializable {

  private int iconResId;
  private String icon;
  private String name;
  private String link;
  private int type;
  /**
   * A non-null callback is part of the object's state, so serialization succeeds only if the
   * assigned object is itself Serializable.
   */
  private Consumer<SwapConfigData> consumer;

  public SwapConfigData() {
  }


  public Consumer<SwapConfigData> getConsumer() {
    return consumer;
  }

  public void setConsumer(Consumer<SwapConfigData> consumer) {
    this.consumer = consumer;
  }

  /**
   * This constructor leaves icon and consumer null, and iconResId carries the picture.
   */
  public SwapConfigData(int iconResId, String name, String link, int type) {
    this.iconResId = iconResId;
    this.name = name;
    this.link = link;
    this.type = type;
  }

  public int getIconResId() {
    return iconResId;
  }

  public void setIconResId(int iconResId) {
    this.iconResId = iconResId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean isFundingRate() {
    // Type 1 returns true; 0, 2 or any other number returns false.
    return this.type == 1;
  }
}
