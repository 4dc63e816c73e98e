/*
 * Encodes strings through a PhoneticEngine that defaults to PREFIXED, APPROX and concatenation on.
 * Each setter replaces the engine with a new one built from the current values, with one value
 * changed, and each getter reads back from the current engine.
 */
package unnamed;

public class SettingsHolder implements Transformer2 {
   private PhoneticEngine settings;

   public SettingsHolder() {
      this.settings = new PhoneticEngine(NameKind.PREFIXED, RuleKind.APPROX, true);
   }

   public void setMode(RuleKind mode) {
      this.settings = new PhoneticEngine(this.settings.getLanguage(), mode, this.settings.isConcatenate());
   }

   public boolean getFlag() {
      return this.settings.isConcatenate();
   }

   public String transform3(String input) throws SolverException {
      // A null input gives null and never reaches the engine.
      return input == null?null:this.settings.encode(input);
   }

   public RuleKind getMode() {
      return this.settings.getNameType();
   }

   public void setFlag(boolean flag) {
      this.settings = new PhoneticEngine(this.settings.getLanguage(), this.settings.getNameType(), flag);
   }

   public void setType(NameKind type) {
      this.settings = new PhoneticEngine(type, this.settings.getNameType(), this.settings.isConcatenate());
   }

   public NameKind getType() {
      return this.settings.getLanguage();
   }

   public Object encodeObject(Object value) throws SolverException {
      Object result;
      // Only strings are encoded. Any other value, including null, throws SolverException.
      if(value instanceof String) {
         result = this.transform3((String)value);
      } else {
         throw new SolverException(DataTypeCodes.decodeString(""));
      }

      return result;
   }
}
