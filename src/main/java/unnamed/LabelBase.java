/*
 * Base for labels spanning startPos to endPos. describe() returns describe(false), and ORDER is
 * one RankComparator instance shared by all labels.
 */
package unnamed;

import java.util.Comparator;

public abstract class LabelBase {
    public static final Comparator ORDER = new RankComparator();
    public final int startPos;
    public final int endPos;

    public LabelBase(int sp, int ep) {
        this.startPos = sp;
        this.endPos = ep;
    }

    public abstract String describe(boolean html);

    public String describe() {
        return this.describe(false);
    }
}
