/*
 * Typed accessors over a tag-keyed record. A single static StringIdTable, tagSet, holds keys
 * registered for numeric ids, and every instance reads its values through the inherited
 * containsTag, getInt, getInts and getBytes using those keys. Each tag has a presence check and
 * one or more readers that return the raw int, the int array, the bytes, or a typed wrapper built
 * by a type's of method. How a getter handles a missing tag is decided by the base class, not
 * here.
 */
package unnamed;

public class TagIds extends RecordBlockReader {
   private static final long CLASS_VERSION = 4059509303945039494L;
   /**
    * By textual order this is initialized before the static block below, so every register call
    * there sees a non-null table.
    */
   public static final StringIdTable tagSet = StringIdTable.forName(RandomRange.decodeText(""));
   /**
    * Each key is assigned exactly once, in the static block, from tagSet.register.
    */
   public static final Object tag2;
   public static final Object tag3;
   public static final Object tag4;
   public static final Object tag7;
   public static final Object tag8;
   public static final Object tag9;
   public static final Object tag13;
   public static final Object tag20;
   public static final Object tag25;
   public static final Object tag29;
   public static final Object tag31;
   public static final Object tag32;
   public static final Object tag33;
   public static final Object tag56;
   public static final Object tag57;
   public static final Object tag512;
   public static final Object tag513;
   public static final Object tag525;
   public static final Object tag526;
   public static final Object tag527;
   public static final Object tag528;
   public static final Object tag528Alt;
   public static final Object tag529;
   public static final Object tag530;
   public static final Object tag531;
   public static final Object tag532;
   public static final Object tag544;

   /**
    * Presence checks like this one pass the key straight to containsTag and read no value.
    */
   public boolean hasTag56() {
      return this.containsTag(tag56);
   }

   /**
    * Array readers return getInts for the key as it is; no length check is made here.
    */
   public int[] tag513Values() {
      return this.getInts(tag513);
   }

   /**
    * Byte readers, such as those for tag7 and tag544, use getBytes instead of getInts.
    */
   public byte[] tag7Bytes() {
      return this.getBytes(tag7);
   }

   /**
    * The getters never check presence themselves; hasTag56 is the separate check for this key.
    */
   public int[] tag56Values() {
      return this.getInts(tag56);
   }

   public boolean hasTag8() {
      return this.containsTag(tag8);
   }

   public boolean hasTag13() {
      return this.containsTag(tag13);
   }

   public boolean hasTag9() {
      return this.containsTag(tag9);
   }

   public int[] tag532Values() {
      return this.getInts(tag532);
   }

   /**
    * Reads one int and maps it through ColorSpaceKind.of. tag13, tag20 and tag25 follow the same
    * single-int pattern with their own types.
    */
   public ColorSpaceKind tag8Object() {
      return ColorSpaceKind.of(this.getInt(tag8));
   }

   public boolean hasTag544() {
      return this.containsTag(tag544);
   }

   public boolean hasTag33() {
      return this.containsTag(tag33);
   }

   public boolean hasTag529() {
      return this.containsTag(tag529);
   }

   public boolean hasTag527() {
      return this.containsTag(tag527);
   }

   public boolean hasTag532() {
      return this.containsTag(tag532);
   }

   public boolean hasTag525() {
      return this.containsTag(tag525);
   }

   public int[] tag527Values() {
      return this.getInts(tag527);
   }

   public boolean hasTag32() {
      return this.containsTag(tag32);
   }

   public boolean hasTag31() {
      return this.containsTag(tag31);
   }

   public int[] tag528Values() {
      return this.getInts(tag528);
   }

   public int[] tag57Values() {
      return this.getInts(tag57);
   }

   public StringEnumType tag13Object() {
      return StringEnumType.of(this.getInt(tag13));
   }

   /**
    * Returns the stored int without conversion; tag3 and tag4 are read the same way.
    */
   public int tag29Int() {
      return this.getInt(tag29);
   }

   public boolean hasTag528() {
      return this.containsTag(tag528);
   }

   public boolean hasTag530() {
      return this.containsTag(tag530);
   }

   public boolean hasTag3() {
      return this.containsTag(tag3);
   }

   public boolean hasTag2() {
      return this.containsTag(tag2);
   }

   public boolean hasTag25() {
      return this.containsTag(tag25);
   }

   public boolean hasTag29() {
      return this.containsTag(tag29);
   }

   public Tag25Type tag25Object() {
      return Tag25Type.of(this.getInt(tag25));
   }

   public boolean hasTag526() {
      return this.containsTag(tag526);
   }

   public int[] tag531Values() {
      return this.getInts(tag531);
   }

   public int[] tag528AltValues() {
      return this.getInts(tag528Alt);
   }

   public boolean hasTag528Alt() {
      return this.containsTag(tag528Alt);
   }

   public Tag20Type tag20Object() {
      return Tag20Type.of(this.getInt(tag20));
   }

   public int tag4Int() {
      return this.getInt(tag4);
   }

   public int[] tag2Values() {
      return this.getInts(tag2);
   }

   public boolean hasTag512() {
      return this.containsTag(tag512);
   }

   public int[] tag526Values() {
      return this.getInts(tag526);
   }

   /**
    * Unlike the single-int mappings, this passes the whole int array to Tag9Type.of; tag31, tag32
    * and tag33 do the same.
    */
   public Tag9Type tag9Object() {
      return Tag9Type.of(this.getInts(tag9));
   }

   public int[] tag529Values() {
      return this.getInts(tag529);
   }

   public int[] tag525Values() {
      return this.getInts(tag525);
   }

   public int[] tag530Values() {
      return this.getInts(tag530);
   }

   public boolean hasTag57() {
      return this.containsTag(tag57);
   }

   public boolean hasTag513() {
      return this.containsTag(tag513);
   }

   public boolean hasTag7() {
      return this.containsTag(tag7);
   }

   public boolean hasTag4() {
      return this.containsTag(tag4);
   }

   public Tag33Type tag33Object() {
      return Tag33Type.of(this.getInts(tag33));
   }

   public byte[] tag544Bytes() {
      return this.getBytes(tag544);
   }

   public int tag3Int() {
      return this.getInt(tag3);
   }

   public Tag32Type tag32Object() {
      return Tag32Type.of(this.getInts(tag32));
   }

   public boolean hasTag20() {
      return this.containsTag(tag20);
   }

   public int[] tag512Values() {
      return this.getInts(tag512);
   }

   /**
    * Every instance shares the one static tagSet, which the superclass receives here.
    */
   public TagIds() {
      super(tagSet);
   }

   public Tag31Type tag31Object() {
      return Tag31Type.of(this.getInts(tag31));
   }

   public boolean hasTag531() {
      return this.containsTag(tag531);
   }

   static {
      // Registers each numeric id in tagSet and stores the returned key in its matching field.
      // This block runs once, when the class is initialized.
      tag2 = tagSet.register(2, TrigTable.decodeText(""));
      tag3 = tagSet.register(3, RandomRange.decodeText(""));
      tag4 = tagSet.register(4, TrigTable.decodeText(""));
      tag7 = tagSet.register(7, RandomRange.decodeText(""));
      tag8 = tagSet.register(8, TrigTable.decodeText(""));
      tag9 = tagSet.register(9, RandomRange.decodeText(""));
      tag13 = tagSet.register(13, TrigTable.decodeText(""));
      tag20 = tagSet.register(20, RandomRange.decodeText(""));
      tag25 = tagSet.register(25, TrigTable.decodeText(""));
      tag29 = tagSet.register(29, RandomRange.decodeText(""));
      tag31 = tagSet.register(31, TrigTable.decodeText(""));
      tag32 = tagSet.register(32, RandomRange.decodeText(""));
      tag33 = tagSet.register(33, TrigTable.decodeText(""));
      tag56 = tagSet.register(56, RandomRange.decodeText(""));
      tag57 = tagSet.register(57, TrigTable.decodeText(""));
      tag512 = tagSet.register(512, RandomRange.decodeText(""));
      tag513 = tagSet.register(513, TrigTable.decodeText(""));
      tag525 = tagSet.register(525, RandomRange.decodeText(""));
      tag526 = tagSet.register(526, TrigTable.decodeText(""));
      tag527 = tagSet.register(527, RandomRange.decodeText(""));
      tag528 = tagSet.register(528, TrigTable.decodeText(""));
      tag528Alt = tagSet.register(528, RandomRange.decodeText(""));
      tag529 = tagSet.register(529, TrigTable.decodeText(""));
      tag530 = tagSet.register(530, RandomRange.decodeText(""));
      tag531 = tagSet.register(531, TrigTable.decodeText(""));
      tag532 = tagSet.register(532, RandomRange.decodeText(""));
      tag544 = tagSet.register(544, TrigTable.decodeText(""));
   }
}
