/*
 * Carries the draw and quota limits for an offering: available draws and quota, a draw price,
 * per-user minimum and maximum draws and quota, and a product flag. Every numeric value is a
 * String, so parsing and any range comparison are left to the code that reads them.
 */
package com.zentatix.android.mining.data;

import java.io.Serializable;

public class IeoAvailableData implements Serializable {
    private String available_draws;
    private String available_quota;
    private String draw_price;
    /**
     * This is a primitive boolean, so it reads false until setProduct is called; its getter is
     * isProduct rather than getProduct.
     */
    private boolean product;
    private String user_max_draws;
    private String user_max_quota;
    /**
     * Each minimum and maximum is stored on its own, and nothing here stops a minimum from
     * exceeding its maximum.
     */
    private String user_min_draws;
    private String user_min_quota;

    public String getAvailable_draws() {
        return this.available_draws;
    }

    public String getAvailable_quota() {
        return this.available_quota;
    }

    public String getDraw_price() {
        return this.draw_price;
    }

    public String getUser_max_draws() {
        return this.user_max_draws;
    }

    public String getUser_max_quota() {
        return this.user_max_quota;
    }

    public String getUser_min_draws() {
        return this.user_min_draws;
    }

    public String getUser_min_quota() {
        return this.user_min_quota;
    }

    public boolean isProduct() {
        return this.product;
    }

    public void setAvailable_draws(String available_draws) {
        this.available_draws = available_draws;
    }

    public void setAvailable_quota(String available_quota) {
        this.available_quota = available_quota;
    }

    public void setDraw_price(String draw_price) {
        this.draw_price = draw_price;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

    public void setUser_max_draws(String user_max_draws) {
        this.user_max_draws = user_max_draws;
    }

    public void setUser_max_quota(String user_max_quota) {
        this.user_max_quota = user_max_quota;
    }

    public void setUser_min_draws(String user_min_draws) {
        this.user_min_draws = user_min_draws;
    }

    public void setUser_min_quota(String user_min_quota) {
        this.user_min_quota = user_min_quota;
    }
}
