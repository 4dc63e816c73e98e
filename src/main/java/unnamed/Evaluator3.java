/*
 * Declares an evaluation from an argument of type P to a double, which may throw
 * LocalizedException2.
 */
package unnamed;

@Deprecated
public interface Evaluator3<P> {
  double evaluate(P argument) throws LocalizedException2;
}
