/*
 * Holds one share option: either a count or a link, plus a poster URL and title assigned
 * afterwards. Both constructors fill clickedChoose from their isPoster argument.
 */
package f.d.a.rebate.model;

public class RebateShareInfo {
    public int count;
    public boolean clickedChoose;
    public String link;
    public String posterUrl;
    public String title;
    public RebateShareInfo(int count, boolean isPoster) {
        this.count = count;
        this.clickedChoose = isPoster;
    }
    public RebateShareInfo(String link,boolean isPoster){
        this.link = link;
        this.clickedChoose = isPoster;
    }
}
