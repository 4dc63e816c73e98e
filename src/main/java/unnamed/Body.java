package unnamed;

/**
 * A body between its origin and its centre, ranked by its score.
 */
public class Body {
    public Vector3 origin;
    public Vector3 center;
    public float score;

    public float getScore() {
        return score;
    }

    public float getLength() {
        return center.difference(origin).length();
    }
}
