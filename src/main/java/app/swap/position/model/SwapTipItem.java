package app.swap.position.model;

/**
 * Plain holder for a tip with an int type, a title and content.
 */
public class SwapTipItem {
    public int type;
    public String title;
    public String content;
}
