/*
 * Holds the status code zero named SUCCESS.
 */
package unnamed;

public abstract interface StatusCodes
{
  public static final int SUCCESS = 0;
}
