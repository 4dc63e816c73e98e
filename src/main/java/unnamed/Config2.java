/*
 * Empty interface with no methods, so implementing it adds no obligation.
 */
package unnamed;

public interface Config2 {
}
