package unnamed;


/**
 * Reads records, objects, lists and text from a field source.
 */
public final class FieldReader {
   private static final byte FLAG_VALUE = (byte) 1;

   private final GroupElement source;

   private final RecordContext owner;

   /**
    * FieldReader constructor.
    *
    * @param record The context used to convert text.
    * @param source The source that provides the data.
    */
   public FieldReader(RecordContext record, GroupElement source) {
      if (record == null) {
         throw new IllegalArgumentException(GifMetadataReader.I(""));
      }
      if (source == null) {
         throw new IllegalArgumentException(UInt32ColorModel.I(""));
      }
      owner = record;
      this.source = source;
   }

   public byte readTag() {
      return source.getTag();
   }

   public byte readFlag() {
      return source.getFlag();
   }

   /**
    * Decodes an encoded string.
    *
    * @param encoded The encoded string.
    *
    * @return The decoded string.
    */
   public static String decodeString(Object encoded) {
      final int spareKey = 4 << 3 ^ (3 ^ 5);
      final int keyA = 4 << 4 ^ (3 << 2 ^ 1);
      final int keyB = 3 ^ 5 << 3;

      String text = ((String) encoded);
      char[] chars = new char[text.length()];
      // characters are decoded from the end, alternating between both keys
      for (int i = chars.length - 1; i >= 0; ) {
         int key = i--;
         chars[key] = (char) ((char) text.charAt(key) ^ keyB);
         if (i < 0) {
            break;
         }
         int key2 = i--;
         chars[key2] = (char) ((char) text.charAt(key2) ^ keyA);
      }

      return new String(chars);
   }

   /**
    * Reads an optional nested record.
    *
    * @return The nested record or null if no record exists.
    */
   public QM readRecordOptional() {
      return this.readRecordOf(false);
   }

   /**
    * Reads a list from the reader.
    *
    * @return The resulting list object.
    */
   public nM readList() {
      return this.readListOf(true);
   }

   /**
    * Reads the text content from the reader.
    *
    * @return The text, or null if there is none.
    */
   public String readText() {
      Operand[] text = source.getFirstOperands();
      return this.toText(text);
   }

   /**
    * Reads the flagged text content if the tag and flag mark it as present.
    *
    * @return The text, or null if it is not present.
    */
   public String readTaggedText() {
      byte tag = source.getTag();
      if (tag == 1) {
         byte flag = source.getFlag();
         switch (flag) {
            case 1:
            case 2:
               return this.toText(source.getSecondOperands());
            default:
               break;
         }
      }
      return null;
   }

   /**
    * Reads an optional list from the reader.
    *
    * @return The resulting list object or null if no list exists.
    */
   public nM readListOptional() {
      return this.readListOf(false);
   }

   /**
    * Reads a nested record from the reader.
    *
    * @return The nested record.
    */
   public QM readRecord() {
      return this.readRecordOf(true);
   }

   /**
    * Reads an optional object from the reader.
    *
    * @return The resulting object or null if no object exists.
    */
   public cK readObject() {
      return this.readObjectOf(false);
   }

   /**
    * Reads an object from the reader, creating a default one if none exists.
    *
    * @return The resulting object.
    */
   public cK readObjectWithDefault() {
      return this.readObjectOf(true);
   }

   /**
    * Reads a nested record from the reader.
    *
    * @param useDefaultRecord
    *           If true, an empty default record is created when the record
    *           does not exist; if false, this method returns null in that case.
    * @return The nested record, a default record or null.
    */
   private QM readRecordOf(boolean useDefaultRecord) {
      QM record = null;

      RecordRef ref = source.getRecordRef();
      if (ref != null) {
         // create record with specified ref
         source.select(ref);
         record = new QM(source);
      } else {
         // create default record
         if (useDefaultRecord) {
            ref = new RecordRef();
            source.select(ref);
            record = new QM(source);
         }
      }
      return record;
   }

   /**
    * Reads a nested object from the reader.
    *
    * @param useDefaultObject
    *           If true, an empty default object is created when the object
    *           does not exist; if false, this method returns null in that case.
    * @return The nested object, a default object or null.
    */
   private cK readObjectOf(boolean useDefaultObject) {
      cK fo = null;
      ObjectRef ref = source.getObjectRef();
      if (ref != null) {
         // create object with specified ref
         source.select(ref);
         fo = new cK(source);
      } else {
         // create default object
         if (useDefaultObject) {
            ref = new ObjectRef();
            source.select(ref);
            fo = new cK(source);
         }
      }
      return fo;
   }

   /**
    * Reads a list from the reader.
    *
    * @param useDefaultList
    *           If true, an empty default list is created when the list
    *           does not exist; if false, this method returns null in that case.
    * @return The resulting list object, a default list or null.
    */
   private nM readListOf(boolean useDefaultList) {
      nM result = null;
      ListRef ref = source.getListRef();
      if (ref != null) {
         // create list with specified ref
         this.source.select(ref);
         result = new nM(source);
      } else {
         // create default list
         if (useDefaultList) {
            ref = new ListRef();
            this.source.select(ref);
            result = new nM(source);
         }
      }
      return result;
   }

   /**
    * Converts the specified runs to a text string.
    *
    * @param arr
    *           The runs to convert.
    * @return A text string, or null if no runs were given.
    */
   private String toText(Operand[] arr) {
      String result = null;
      if (arr != null) {
         result = TextConverter.encode(owner, arr);
      }
      return result;
   }

   /**
    * Gets the underlying field source for this reader.
    *
    * @return The underlying field source for this object.
    */
   public GroupElement getSource() {
      return this.source;
   }
}
