/*
 * Computes one point offset from a body's position along the normal of its first one or two
 * triangles, with the offset length scaled by the stored float value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ForceApplier
  extends FloatValue2
  
{
  @Override
  public List<Vector3> partition(Body paramBody)
  {
    Vector3 localVector31 = paramBody.getPosition();
    Vector3 localVector32 = new Vector3(paramBody.triangles.get(0).basis);
    // Needs at least one triangle; the second triangle's normal is summed in only when present.
    if (paramBody.triangles.size() > 1) {
      localVector32.add2(paramBody.triangles.get(1).basis);
    }
    // Offset length is value times the body's length, so value 0.5 and length 4 give 2.
    localVector32.setLength(this.value * paramBody.getLength());
    ArrayList localArrayList = new ArrayList(3);
    localArrayList.add(localVector31.add2(localVector32));
    return localArrayList;
  }
  
  public ForceApplier(float paramFloat)
  {
    super(paramFloat);
  }
}
