/*
 * A DataStream that also exposes a text label through getLabel.
 */
package unnamed;

public interface LabeledValue2 extends DataStream {

    String getLabel();
}
