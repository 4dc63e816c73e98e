/*
 * Sine oscillator node whose amplitude is taken from one child on each step and whose angle
 * advances by its radius plus the other child's value. Save, restore and reset recurse into both
 * children after this node.
 */
package unnamed;

public class WaveNode
  extends RotationState
{
  public RotationState rightChild;
  public RotationState leftChild;
  
  @Override
  public float computeValue()
  {
    this.scale = this.rightChild.computeValue();
    // Output is scale times sin(angle) plus offset, so scale 2, angle π/2 and offset 1 give 3.
    this.speed = this.scale * (float)Math.sin(this.angle) + this.offset;
    addAngle(this.radius + this.leftChild.computeValue());
    return this.speed;
  }
  
  public WaveNode(float paramFloat1, float paramFloat2, RotationState paramRotationState1, RotationState paramRotationState2)
  {
    super(paramFloat1, paramFloat2);
    // The third parameter becomes leftChild and the fourth rightChild, crosswise to the field
    // order.
    this.rightChild = paramRotationState2;
    this.leftChild = paramRotationState1;
  }
  
  @Override
  public void restoreState()
  {
    super.restoreState();
    this.rightChild.restoreState();
    this.leftChild.restoreState();
  }
  
  @Override
  public void resetAngle()
  {
    super.resetAngle();
    this.leftChild.resetAngle();
    this.rightChild.resetAngle();
  }
  
  public WaveNode(float paramFloat1, float paramFloat2, float paramFloat3, RotationState paramRotationState1, RotationState paramRotationState2)
  {
    // Passes 1.0F as the third base argument, between the two leading floats and paramFloat3.
    super(paramFloat1, paramFloat2, 1.0F, paramFloat3);
    this.rightChild = paramRotationState2;
    this.leftChild = paramRotationState1;
  }
  
  @Override
  public void saveState()
  {
    super.saveState();
    this.rightChild.saveState();
    this.leftChild.saveState();
  }
}
