/*
 * Holds the three request fields as plain public values; the amount stays the string that was
 * typed.
 */
package app.swap.position.model;

/**
 * What the margin dialog sends for a liquidation-price estimate: the position, whether margin is
 * added or taken (flag) and the amount typed.
 */
public class MarginEstimateParams {
    public String swapOptId;
    public int flag;
    public String amount;
}
