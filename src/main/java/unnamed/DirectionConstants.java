/*
 * Defines direction codes: idle zero, up positive one, down negative one.
 */
package unnamed;

public abstract interface DirectionConstants
{
  public static final int IDLE = 0;
  public static final int UP = 1;
  public static final int DOWN = -1;
}
