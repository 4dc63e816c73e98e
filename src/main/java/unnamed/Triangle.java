/*
 * Holds three vertex containers, a unit normal called basis and three optional extra 2D values.
 * The constructor computes the normal and adds it to each vertex's normal; recompute refreshes
 * only the triangle's own normal, and swapVertices flips winding and normal together. Other
 * methods hand out the vertices as an array, a Scene of points or text, and a static helper
 * rewrites a string character by character.
 */
package unnamed;

public class Triangle
{
	
	public AaContainer first;
	public AaContainer second ;
	public AaContainer third ;
	public Vector3 basis;
	public Vec2Impl extraB ;
	public Vec2Impl extraA;
	public Vec2Impl extraC;
  
    
  public Triangle(AaContainer paramFirstVertex, AaContainer paramSecondVertex, AaContainer paramThirdVertex)
  {
    this.first = paramFirstVertex;
    this.second = paramSecondVertex;
    this.third = paramThirdVertex;
    // The normal is first.difference(third) crossed with first.difference(second), then
    // normalized, so vertex order sets its direction.
    this.basis = paramFirstVertex.difference(paramThirdVertex).crossInPlace(paramFirstVertex.difference(paramSecondVertex)).normalize2();
    paramFirstVertex.addNormal(this.basis);
    paramSecondVertex.addNormal(this.basis);
    paramThirdVertex.addNormal(this.basis);
  }
  
  public void swapVertices()
  { AaContainer localAaContainer = this.first;
    this.first = this.second;
    this.second = localAaContainer;
    // Swapping two vertices reverses the winding, so the normal is negated to match; vertex
    // normals are left as they were.
    this.basis.negate2();
  }
  
  public Scene toTriple()
  {
    return new Scene(this.first.getPoint(), this.second.getPoint(), this.third.getPoint());
  }
  
  @Override
  public String toString()
  {
    return getClass().getName() + TextPool.unscramble("") + this.first + StringPoolH.unscramble("") + this.second + TextPool.unscramble("") + this.third;
  }
  
  public void recompute()
  {
    // Does not call addNormal, so vertex normals keep the contributions made at construction.
    this.basis = this.first.difference(this.third).crossInPlace(this.first.difference(this.second)).normalize2();
  }
  
  public Vector3 centroid()
  {
    return this.first.add(this.second).add2(this.third).divide(0.33333334F);
  }
  public Triangle(AaContainer firstVertex, AaContainer secondVertex, AaContainer thirdVertex, Vec2Impl extraA , Vec2Impl extraB , Vec2Impl extraC)
  {
	  // Delegates first so the normal is computed and registered with the vertices before the
	  // extras are stored.
	  this(firstVertex,secondVertex,thirdVertex);
	  this.extraA = extraA;
	  this.extraB = extraB;
	  this.extraC = extraC;  
  }
  // Decodes a string by XOR-ing its characters from the end with two alternating keys.
  public static String descramble(Object paramObject)
  {
    int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
    String str = (String)paramObject;
    paramObject = str;
    int length = str.length();
    char[] arrayOfChar = new char[length];
    int secondKey = 4 << 4 ^ (3 << 2 ^ 1);
    int index;
    int position = index = length - 1;
    int firstKey = 5 << 4 ^ (2 ^ 5);
    // Each pass applies firstKey to the character at index and secondKey to the one before it, so
    // keys alternate by distance from the end: length 3 uses first, second, first on indices 2, 1,
    // 0.
    for (; position >= 0; position = index)
    {
      int current = index;
      char c = ((String)paramObject).charAt(current);
      index--;
      arrayOfChar[current] = ((char)(c ^ firstKey));
      // Stops here when an odd-length string leaves no character for secondKey.
      if (index < 0) {
        break;
      }
      int next = index;
      index--;
      arrayOfChar[next] = ((char)(((String)paramObject).charAt(next) ^ secondKey));
    }
    return new String(arrayOfChar);
  }
  
  public final AaContainer[] toVertexArray(AaContainer[] paramArrayOfAaContainer)
  {
    // A supplied array is filled in place and must hold at least three slots; null gets a new
    // three-element array.
    if (paramArrayOfAaContainer != null)
    {
      paramArrayOfAaContainer[0] = this.first;
      paramArrayOfAaContainer[1] = this.second;
      paramArrayOfAaContainer[2] = this.third;
    }
    else
    {
      paramArrayOfAaContainer = new AaContainer[] { this.first, this.second, this.third };
    }
    return paramArrayOfAaContainer;
  }
  
}
