/*
 * Carries order-history filter choices: a time range word, a numeric direction code, a trade type
 * string and an integer from value, with predicates that test time and direction against fixed
 * values. Both shorter constructors delegate to the four-argument one with time "quarter",
 * direction 0 and an empty trade type.
 */
package com.zentatix.android.spot.data;

import java.io.Serializable;

public class OrderFilterParams implements Serializable {

    private String time;
    /**
     * The predicates below read 0 as all, 1 as buy and 2 as sell; any other value makes all three
     * direction predicates false.
     */
    private int direction = 0;
    /**
     * These initializers are overwritten by every constructor, since each one runs the
     * four-argument form.
     */
    private String tradeType = "";
    private int from;

    public OrderFilterParams() {
        this("quarter", 0, "", 0);
    }

    public OrderFilterParams(String time, int direction, String tradeType, int from) {
        this.time = time;
        this.direction = direction;
        this.tradeType = tradeType;
        this.from = from;
    }

    /**
     * Keeps the default time, direction and trade type and sets only from.
     */
    public OrderFilterParams(int from) {
        this("quarter", 0, "", from);
    }

    public boolean isDirectionAll() {
        return direction == 0;
    }

    public boolean isDirectionBuy() {
        return direction == 1;
    }

    public boolean isDirectionSell() {
        return direction == 2;
    }


    /**
     * Time is matched by exact string; null or an unrecognized word makes all four time predicates
     * false, and the default "quarter" satisfies isTimeThreeMonth.
     */
    public boolean isTimeOneDay() {
        return "day".equals(time);
    }

    public boolean isTimeOneWeek() {
        return "week".equals(time);
    }

    public boolean isTimeOneMonth() {
        return "month".equals(time);
    }

    public boolean isTimeThreeMonth() {
        return "quarter".equals(time);
    }

    public int getDirection() {
        return direction;
    }

    public int getFrom() {
        return from;
    }

    public String getTime() {
        return time;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
