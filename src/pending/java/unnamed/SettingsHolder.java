package unnamed;

public class SettingsHolder implements Transformer2 {
   private EncoderSettings settings;

   public SettingsHolder() {
      this.settings = new EncoderSettings(EncoderType.DEFAULT, EncoderMode.DEFAULT, true);
   }

   public void setMode(EncoderMode mode) {
      this.settings = new EncoderSettings(this.settings.getLanguage(), mode, this.settings.isConcatenate());
   }

   public boolean getFlag() {
      return this.settings.isConcatenate();
   }

   public String transform3(String input) throws SolverException {
      return input == null?null:this.settings.encode(input);
   }

   public EncoderMode getMode() {
      return this.settings.getNameType();
   }

   public void setFlag(boolean flag) {
      this.settings = new EncoderSettings(this.settings.getLanguage(), this.settings.getNameType(), flag);
   }

   public void setType(EncoderType type) {
      this.settings = new EncoderSettings(type, this.settings.getNameType(), this.settings.isConcatenate());
   }

   public EncoderType getType() {
      return this.settings.getLanguage();
   }

   public Object convert(Object value) throws SolverException {
      Object result;
      if(value instanceof String) {
         result = this.transform3((String)value);
      } else {
         throw new SolverException(DataTypeCodes.decodeString(""));
      }

      return result;
   }
}
