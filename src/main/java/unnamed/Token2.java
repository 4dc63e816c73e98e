/*
 * Immutable holder tying an owner, a numeric id and a label together.
 */
package unnamed;

public final class Token2 {

  public final TokenOwner owner;
  public final int id;
  public final String label;

  public Token2(TokenOwner owner, int id, String label) {
    this.owner = owner;
    this.id = id;
    this.label = label;
  }
}
