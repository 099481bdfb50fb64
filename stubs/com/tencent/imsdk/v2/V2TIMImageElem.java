package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM (com.tencent.imsdk:imsdk, whose libImSDK.so does not load on a desktop
 * JVM): same package and called members, the messages kept in memory by LocalIMServer.
 * The images of a sent picture are its original, thumbnail and large copies; here all three are
 * the local file itself, with its pixel size.
 */
public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    public String path;
    public final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    @Override
    public String toString() {
        return "V2TIMImageElem--->path:" + path + ", imageList:" + imageList.size();
    }

    public static class V2TIMImage {
        public int type;
        public int width;
        public int height;
        public String url;

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }
}
