/*
 * Holds one GuideTip so that a ViewHighLight can expose its tip through getTip; GuideBuilder
 * creates and fills it.
 */
package guide.model;

public class TipHolder {
    public GuideTip tip;
}
