/*
 * Read-only contract that the K-line chart uses to pull every value of one candle. Implementations
 * only answer getters, so the chart never writes back, and the two boolean queries steer how the
 * candle is drawn.
 */
package app.core.entity;

/**
 * What the K-line chart reads from one candle: prices, volume, the indicator values and the
 * drawing flags.
 */
public interface ChartEntry {
    float getClosePrice();
    float getOpenPrice();
    int getIndex();
    float getMa5();
    float getMa30();
    float getVolume();
    String getLabel();
    float getBollLower();
    boolean isFilled();
    float getLowerShadow();
    float getBodyBottom();
    float getK();
    float getDif();
    float getBodyTop();
    float getBollUpper();
    float getEma26();
    float getLowPrice();
    float getBaseValue();
    float getVolumeMa10();
    float getBollMid();
    float getUpperShadow();
    float getDea();
    boolean isRising();
    float getHighPrice();
    float getVolumeMa5();
    float getMa10();
}
