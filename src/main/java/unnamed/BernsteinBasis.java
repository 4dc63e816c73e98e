package unnamed;

/** 
 * This class is used to store values of the Bernstein basis to avoid
 * recomputations.
 */
public class BernsteinBasis {

    /**
     * The number of control points.
     */
    public int count;

    /**
     * Vector of 0th Bernstein polynomial value.
     */
    public float[] bernstein0;

    /**
     * Vector of 1st Bernstein polynomial value.
     */
    public float[] bernstein1;

    /**
     * Vector of 2nd Bernstein polynomial value.
     */
    public float[] bernstein2;

    /**
     * Vector of 3rd Bernstein polynomial value.
     */
    public float[] bernstein3;


    /**
     * Create a new Bernstein basis set for count evenly spaced
     * parameter values in the range [0..1].
     *
     * @param count The number of control points.
     */
    public BernsteinBasis(int count) {
        this.count = count;
        bernstein0 = new float[count];
        bernstein1 = new float[count];
        bernstein2 = new float[count];
        bernstein3 = new float[count];
        float m_t = 0;
        float step = 1f/(count - 1);
        for (int i=0; i < count ; i++, m_t += step) {
            float m_t1 = 1-m_t;
            float m_t12 = m_t1*m_t1;
            float m_t2 = m_t*m_t;
            bernstein0[i] = m_t1*m_t12;
            bernstein1[i] = 3*m_t*m_t12;
            bernstein2[i] = 3*m_t2*m_t1;
            bernstein3[i] = m_t*m_t2;
        }
    }
}
