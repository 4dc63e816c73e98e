/*
 * Holder whose value, label and owning Converter are fixed at construction; toString joins the
 * class name, value and label with fixed separators.
 */
package unnamed;

/**
 * A value with a label and the converter it belongs to.
 */
public class LabeledValue
{
  private final Object value;
  public  final Converter owner;
  private final String label;

  public String getLabel()
  {
    return this.label;
  }

  public LabeledValue(Converter conv,
                      Object value,
                      String label)
  {
    super();
    this.owner =
      conv;
    this.label =
      label;
    this.value =
      value;
  }

  @Override
  public String toString()
  {
    // String concatenation turns a null value or label into the text "null".
    return this.getClass().getName() +
           ValueStrings.decode("") + LabelStrings.decode("") + value +
           ValueStrings.decode("") + label + LabelStrings.decode("");
  }

  public Object getValue()
  {
    return this.value;
  }
}
