/*
 * Record holding a major and a minor version, read as two shorts and written as a length byte
 * computed from size() followed by the two shorts.
 */
package unnamed;

import solvazo.ConfigValues;

public final class VersionRecord extends ChunkRecord2 {
   public static final short VERSION = 1;
   private static final int HEADER_SIZE = 5;
   private final int major;
   private final int minor;

   public int getSize() {
      // Fixed at 5, matching HEADER_SIZE, whatever the version values.
      return 5;
   }

   public String toString() {
      StringBuffer text = new StringBuffer(RandomRange.decodeText(""));
      text.append(ConfigValues.decode((Object) "")).append(this.getMajor()).append("\n");
      text.append(RandomRange.decodeText("")).append(this.getMinor()).append("\n");
      return text.toString();
   }

   public VersionRecord(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   public String getPrefix() {
      // Always throws FormatException instead of returning a prefix.
      throw new FormatException(ConfigValues.decode((Object) ""));
   }

   public int getMajor() {
      return this.major;
   }

   public VersionRecord(DataSource reader) {
      this.major = reader.readShort();
      this.minor = reader.readShort();
   }

   public int getMinor() {
      return this.minor;
   }

   public void writeTo(DataWriter writer) {
      writer.writeByte(1 + this.size());
      writer.writeShort(this.major);
      writer.writeShort(this.minor);
   }
}
