/*
 * Pairs an image file with a list position and an integer state. Because setState returns this,
 * calls chain, as in new ImgInfo(0, path).setState(1).
 */
package com.zentatix.android.account.api.data;

import java.io.File;
import java.io.Serializable;

public class ImgInfo implements Serializable {

  public ImgInfo() {

  }

  public ImgInfo(int position, String filePath) {
    // new File does not check that the path exists, and a null filePath throws
    // NullPointerException.
    image = new File(filePath);
    this.position = position;
  }

  public int position;
  public File image;
  public int state;

  public ImgInfo setState(int state) {
    this.state = state;
    return this;
  }
}
