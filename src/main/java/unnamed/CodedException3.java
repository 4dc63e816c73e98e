/*
 * Exception that carries an integer code alongside a localized message. The code-only constructor
 * uses the ERROR_CODE message with the code as its single argument, and the string constructor
 * wraps its text in TextValue2.
 */
package unnamed;

public class CodedException3 extends ArityException {
  private static final long serialVersionUID = -7821226672760574694L;
  private final int code;

  public CodedException3(final int code, final LocalizedText message, final Object... args) {
    super(message, args);
    this.code = code;
  }

  public CodedException3(final int code) {
    super(ErrorMessages2.ERROR_CODE, code);
    this.code = code;
  }

  @Deprecated
  public CodedException3(final int code, final String message, final Object... args) {
    this(code, new TextValue2(message), args);
  }

  public int getCode() {
    return code;
  }

}
