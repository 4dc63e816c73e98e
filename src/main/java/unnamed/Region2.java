/*
 * Holds an inclusive rectangle with int X bounds and short Y bounds, and converts it to and from a
 * text form and Header3 values. The text form is two formatted ColorPoint corners joined by a
 * separator, and the string constructor reads it back by splitting at that separator. Conversion
 * to Header3 passes bounds as minX, maxX, minY, maxY, while this class's four-argument constructor
 * takes minX, minY, maxX, maxY.
 */
package unnamed;


public class Region2 implements Comparable<Region2> {

    /**
     * Builds a string of the same length by XOR-ing characters with two constant keys in turn,
     * working from the end: the last character uses the first key, the one before it the second
     * key, and so on. A non-String argument fails the cast.
     */
    public static String decode( Object o ) {

        String s = (String) o;

        char[] c = new char[s.length()];

        for ( int i = s.length() - 1, k = 4 << 4 ^ 5, m = 2 ^ 5; i >= 0; i-- ) {
            c[i] = (char) (s.charAt( i ) ^ k);
            if ( --i < 0 ) {
                break;
            }
            c[i] = (char) (s.charAt( i ) ^ m);
        }

        return new String( c );
    }

    private int maxX;

    private int minX;

    private short maxY;

    private short minY;

    public Region2() {}

    public int area() {
        // Bounds are inclusive, so minX 2 and maxX 4 span three columns; the product is computed
        // in int.
        return (maxX - minX + 1) * (maxY - minY + 1) ;
    }

    public boolean contains( int x, short y ) {
        return (minX <= x) && (maxX >= x) && (minY <= y) && (maxY >= y) ;
    }

    /**
     * Equal on all four bounds gives 0, and every bound at least the other's gives -1. Otherwise
     * the first differing bound, checked in the order minX, minY, maxX, maxY, decides, and the
     * larger value orders first. For this (0,0,5,5) against (1,0,3,3), minX differs and compare(1,
     * 0) orders this after the other.
     */
    public int compareTo( Region2 reg2 ) {
        return
        ((getMinX() == reg2.getMinX())
                && (getMinY() == reg2.getMinY()) 
                && (getMaxX() == reg2.getMaxX()) 
                && (getMaxY() == reg2.getMaxY())) ? 0 : 
                    (( getMinX() >= reg2.getMinX() ) 
                    && (getMinY() >= reg2.getMinY()) 
                    && (getMaxX() >= reg2.getMaxX()) 
                    && (getMaxY() >= reg2.getMaxY())) ? -1 :
                    (getMinX() != reg2.getMinX()) ? Integer.compare(reg2.getMinX(), getMinX()) :
                    (getMinY() != reg2.getMinY()) ? Integer.compare(reg2.getMinY(), getMinY()) :
                    (getMaxX() != reg2.getMaxX()) ? Integer.compare(reg2.getMaxX(), getMaxX()) :
                    Integer.compare(reg2.getMaxY(), getMaxY());
    }

    public String format() {
        ColorPoint pt0 = new ColorPoint( minX, minY );
        ColorPoint pt1 = new ColorPoint( maxX, maxY );
        return pt0.format() + NullMap.I( "" ) + pt1.format() ;
    }

    public int getMaxX() {
        return maxX;
    }

    public short getMaxY() {
        return maxY;
    }

    public int getMinX() {
        return minX;
    }

    public short getMinY() {
        return minY;
    }

    /**
     * True only when all four bounds match.
     */
    public boolean sameAs( Region2 reg2 ) {
        return 0 == compareTo( reg2 );
    }

    public void setMaxX( int newVal ) {
        maxX = newVal;
    }

    public void setMaxY( short newVal ) {
        maxY = newVal;
    }

    public void setMinX( int newVal ) {
        minX = newVal;
    }

    public void setMinY( short newVal ) {
        minY = newVal;
    }

    public Region2( int minX, short minY, int maxX, short maxY ) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public Region2( String minMaxList ) {
        // The first corner ends at the first occurrence of the separator. The second corner starts
        // one character past where a second search string is found, so exactly one character is
        // skipped there.
        String str0 = minMaxList.substring( 0, minMaxList.indexOf( NullMap.I( "" ) ) );
        String str1 = minMaxList.substring( minMaxList.indexOf( AsciiLabelB.decode( "" ) )
                + 1 );
        ColorPoint pt0 = new ColorPoint( str0 );
        ColorPoint pt1 = new ColorPoint( str1 );
        minX = pt0.getX();
        minY = pt0.getY();
        maxX = pt1.getX();
        maxY = pt1.getY();
    }

    public static Header3[] toHmArray( Region2[] regArr ) {
        int numOfReg = regArr.length;
        // An empty input array yields a new empty array.
        if ( numOfReg < 1 ) {
            return new Header3[0];
        }

        Header3[] hmRegArr = new Header3[numOfReg];
        for ( int i = 0; i != numOfReg; i++ ) {
            hmRegArr[i] = toHm( regArr[i] );
        }
        return hmRegArr;
    }

    public static Region2[] fromHmArray( Header3[] hmRegArr ) {
        int numOfReg = hmRegArr.length;
        if ( numOfReg < 1 ) {
            return new Region2[0];
        }

        Region2[] regArr = new Region2[numOfReg];
        for ( int i = 0; i != numOfReg; i++ ) {
            regArr[i] = fromHm( hmRegArr[i] );
        }
        return regArr;
    }

    public static Header3 toHm( Region2 m2reg ) {
        return new Header3( m2reg.getMinX(), m2reg.getMaxX(), m2reg.getMinY(), m2reg
                .getMaxY() );
    }

    /**
     * Header3 rows become X bounds and columns become Y bounds. The casts to short keep only the
     * low 16 bits, so a column above 32767 wraps to a negative value.
     */
    private static Region2 fromHm( Header3 hmReg ) {
        return new Region2( hmReg.getFirstRow(), (short) hmReg.getFirstColumn(), hmReg.getLastRow(),
                (short) hmReg.getLastColumn() );
    }
}
