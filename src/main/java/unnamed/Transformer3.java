/*
 * Maps one Element to another through a single transform call.
 */
package unnamed;

public interface Transformer3 {
   Element transform(Element element);
}
