/*
 * Pairs an integer index with a text value in mutable public fields.
 */
package asset.tuple;

public class IndexedText {
    public int index;
    public String text;

    public IndexedText(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
