/*
 * Contract for an order entry view: index-based input updates and enabling, reading the quantity,
 * price and TriPrice texts, setting the price, buy mode and clearing.
 */
package spot.contract;

public interface TradingInputView {
    void updateInput(int index, String value);
    void setInputEnabled(int index, boolean enabled);
    boolean isTradeEnabled();
    String getQuantityText();
    String getPriceText();
    String getTriPriceText();
    void setPriceText(String value);
    boolean isBuyMode();
    void clearInput();
}
