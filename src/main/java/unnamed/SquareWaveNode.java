/*
 * Square-wave oscillator node whose output flips between offset plus scale and offset minus scale
 * as its angle passes half a cycle, with the angle advanced by its radius plus a child node's
 * value. Save, restore and reset act on this node first and then on its child.
 */
package unnamed;

public class SquareWaveNode
  extends RotationState
{
  public RotationState child;
  
  @Override
  public void restoreState()
  {
    super.restoreState();
    this.child.restoreState();
  }
  
  public SquareWaveNode(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    this(paramFloat1, paramFloat2, paramFloat3, paramFloat4, new FixedValue(0.0F));
  }
  
  @Override
  public float computeValue()
  {
    // Angle 1.0 gives 1/2π, about 0.16, under 0.5, so plus scale; angle 4.0 gives about 0.64, so
    // minus scale.
    this.speed = ((this.angle / 6.2831855F < 0.5D ? 1 : -1) * this.scale + this.offset);
    addAngle(this.radius + this.child.computeValue());
    return this.speed;
  }
  
  public SquareWaveNode(float paramFloat1, float paramFloat2, RotationState paramRotationState)
  {
    super(paramFloat1, paramFloat2);
    this.child = paramRotationState;
  }
  
  public SquareWaveNode(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, RotationState paramRotationState)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
    this.child = paramRotationState;
  }
  
  @Override
  public void saveState()
  {
    super.saveState();
    this.child.saveState();
  }
  
  @Override
  public void resetAngle()
  {
    super.resetAngle();
    this.child.resetAngle();
  }
}
