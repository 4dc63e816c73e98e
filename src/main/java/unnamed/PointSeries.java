/*
 * Keeps a growable series of strictly increasing positive positions, each with a non-negative tag.
 * For positions past the end, valueAt returns the positive fallback and tagAt returns 0.
 * weightTotal starts at 1 and grows by 1 + tag for each point. The static unscramble helper does
 * not touch the series fields.
 */
package unnamed;


public class PointSeries
{
    private static final int INITIAL_CAPACITY = 10;
    private static final int GROWTH_STEP = 5;

    public float[] positions;
    public int[] tags;
    public int size;
    public float fallback;
    public int weightTotal = 1;

    public PointSeries(float fallback)
    {
        this.positions = new float[INITIAL_CAPACITY];
        this.tags = new int[INITIAL_CAPACITY];

        if(fallback <= 0){
            throw new IllegalArgumentException( FrameHeader3.decodeString("") );
        }

        this.fallback = fallback;
    }

    public int nextIndex()
    {
        return size+1;
    }

    public void addPoint(float param, int label)
    {
        if(param <= 0) throw new IllegalArgumentException(RiffReader.I(""));
        if(label < 0) throw new IllegalArgumentException(FrameHeader3.decodeString(""));

        // Equal positions are rejected as well as smaller ones.
        if(size > 0 && positions[size - 1] >= param)
            throw new IllegalArgumentException(RiffReader.I(""));

        // When full, the arrays grow by GROWTH_STEP: 10, then 15, then 20.
        if(positions.length == size)
        {
            float[] params = positions;
            int[] labels = tags;

            positions = new float[positions.length + GROWTH_STEP];
            tags = new int[tags.length + GROWTH_STEP];
            System.arraycopy(params, 0, positions, 0, size);
            System.arraycopy(labels, 0, tags, 0, size);
        }

        positions[size] = param;
        tags[size] = label;
        size++;
        // Example: tags 0 and 2 give 1 + 1 + 3 = 5.
        weightTotal += 1 + label;
    }

    public float valueAt(int position)
    {
        // A negative position passes this test and throws ArrayIndexOutOfBoundsException.
        if(position < size)
            return positions[position];
        return fallback;
    }

    public int getWeightTotal()
    {
        return weightTotal;
    }

    public float getFallback()
    {
        return fallback;
    }

    public int tagAt(int position)
    {
        if(position < size)
            return tags[position];
        return 0;
    }

    public static String unscramble(Object a)
    {
        int i = 1 << 3;
        int y = (5 << 4) ^ (5 << 1);

        String crypt = (String)a;
        a = crypt;
        int n = crypt.length();
        char[] chars = new char[n];

        // Walk backwards, alternating between the two xor keys
        i = n - 1;
        // Starting at the last character, XORs it with 1 << 3 and the one before it with y,
        // alternating back to the start. A non-String argument throws ClassCastException.
        while( i >= 0 )
        {
            chars[i] = (char)(((String)a).charAt(i) ^ (1 << 3)); i--;
            if(i < 0) break;
            chars[i] = (char)(((String)a).charAt(i) ^ y); i--;
        }

        return new String(chars);
    }
}
