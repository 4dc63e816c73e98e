/*
 * Wraps nested Object arrays of Cell values and reads their shape from the data itself. get and
 * set walk one array level per index, and clone copies every element into a freshly allocated
 * array of the same shape. copyTo lists all index tuples for that copy.
 */
package unnamed;

import java.lang.reflect.Array;

public class MultiArray implements Cloneable {
    public MultiArray(Object values) {
        m_data = values;
        int size = 0;
        Object o = values;
        // Depth is found by following element 0 at each level. A Cell[2][3] gives dimensions {2,
        // 3}, and an empty array or a null first element stops the descent there.
        while (o instanceof Object[]) {
            o = ((Object[]) o).length > 0 ? ((Object[]) o)[0] : null;
            size++;
        }
        m_dimensions = new int[size];
        size = 0;
        o = values;
        while (o instanceof Object[]) {
            Object[] a = (Object[]) o;
            m_dimensions[size++] = a.length;
            o = a.length > 0 ? a[0] : null;
        }
    }

    public int[] getDimensions() {
        return (int[]) m_dimensions.clone();
    }

    private void copyTo(MultiArray target) {
        int[] current = new int[m_dimensions.length];
        int count = 1;
        for (int i = 0; i < m_dimensions.length; ++i)
            count *= m_dimensions[i];
        int[][] indices = new int[count][m_dimensions.length];
        // Counts like an odometer with the first index moving fastest. For dimensions {2, 3} the
        // order is (0,0), (1,0), (0,1), (1,1), (0,2), (1,2). Each tuple is copied before current
        // advances.
        for (int[] index : indices) {
            System.arraycopy(current, 0, index, 0, m_dimensions.length);
            for (int j = 0; j < m_dimensions.length; ++j) {
                ++current[j];
                if (current[j] < m_dimensions[j])
                    break;
                else
                    current[j] = 0;
            }
        }
        for (int[] index : indices)
            target.set(get(index), index);
    }

    public Object getData() {
        return m_data;
    }

    public Cell set(Cell value, int... index)
            throws IllegalArgumentException {
        // A null index is accepted only for zero dimensions and then changes nothing and returns
        // null.
        if (index == null) {
            if (m_dimensions.length > 0)
                throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH,
                        0,
                        m_dimensions.length);
            return null;
        }
        if (index.length != m_dimensions.length)
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH,
                    index.length,
                    m_dimensions.length);

        Object[] o = (Object[]) m_data;
        // Descends all but the last level, then swaps in the new value and returns the one it
        // replaced. An out-of-range index fails on the array access.
        for (int i = 0; i < m_dimensions.length - 1; i++)
            o = (Object[]) o[index[i]];
        Cell result = (Cell) o[index[m_dimensions.length - 1]];
        o[index[m_dimensions.length - 1]] = value;
        return result;
    }

    @Override
    public Object clone() {
        // Only the arrays are new; the clone holds the same Cell objects, since copyTo stores the
        // references that get returns.
        MultiArray cloned =
                new MultiArray(Array.newInstance(Cell.class, m_dimensions));
        this.copyTo(cloned);
        return cloned;
    }

    public Cell get(int... index)
            throws IllegalArgumentException {
        if (index == null) {
            if (m_dimensions.length > 0)
                throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH,
                        0,
                        m_dimensions.length);
            return null;
        }
        // A wrong index count throws the DIMENSION_MISMATCH error with the given count and the
        // expected count.
        if (index.length != m_dimensions.length)
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH,
                    index.length,
                    m_dimensions.length);

        Object o = m_data;
        for (int i = 0; i < m_dimensions.length; i++) {
            Object[] a = (Object[]) o;
            o = a[index[i]];
        }
        Cell result = (Cell) o;
        return result;
    }

    public Object m_data;
    public int[] m_dimensions;
}
