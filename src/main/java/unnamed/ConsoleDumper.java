/*
 * Prints the records of type code 6 from a record file to standard output. main checks the
 * arguments, sets the input path and possibly the verbose flag, then calls run, which needs the
 * path set first. Each matching record goes to dumpSummary for a multi-line listing or, when
 * verbose, to printLastOperands for one compact line. Operand sizes 0, 32 and 64 get fixed labels
 * in both printers; other sizes get none.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.List;

import solvazo.CurveMath;

public class ConsoleDumper {
   /**
    * Read by run for each record: true routes it to printLastOperands, false (the default) to
    * dumpSummary.
    */
   private boolean verbose = false;
   private String inputPath;

   public void dumpSummary(NumericRecord entry) {
      System.out.println(CurveMath.decodeXor(""));
      System.out.print(ChunkedByteBuffer.decodeString("") + entry.getLength());
      System.out.println(CurveMath.decodeXor("") + entry.getAltShortValue());
      System.out.println(ChunkedByteBuffer.decodeString("") + entry.getDoubleValue());
      System.out.print(CurveMath.decodeXor("") + entry.getShortValue());
      System.out.print(ChunkedByteBuffer.decodeString("") + entry.getChildArray().length);
      System.out.println(CurveMath.decodeXor("") + entry.getFlags());
      System.out.println(ChunkedByteBuffer.decodeString("") + formatOperands(entry));
      System.out.println(CurveMath.decodeXor("") + describeSignature(entry));
   }

   public void setVerbose(boolean value) {
      this.verbose = value;
   }

   /**
    * Each operand is rendered, then given its size label and one space, so the text ends in a
    * space whenever there is an operand; an empty array gives an empty string.
    */
   private String formatOperands(NumericRecord entry) {
      StringBuffer sb = new StringBuffer();
      Operand[] operands = entry.getChildArray();
      for (int i = 0; i < operands.length; i++) {
         Operand operand = operands[i];
         sb.append(operand.render());
         switch(operand.getDefaultSize()) {
            case 0:
               sb.append(ChunkedByteBuffer.decodeString(""));
               break;
            case 32:
               sb.append(CurveMath.decodeXor(""));
               break;
            case 64:
               sb.append(ChunkedByteBuffer.decodeString(""));
               break;
            default:
               break;
         }

         sb.append(' ');
      }

      return sb.toString();
   }

   /**
    * Needs at least one operand, since operands[count - 1] is read first; an empty array throws
    * ArrayIndexOutOfBoundsException.
    */
   private void printLastOperands(NumericRecord entry) {
      String separator = CurveMath.decodeXor("");
      Operand[] operands = entry.getChildArray();
      int count = operands.length;
      Operand last = operands[count - 1];
      String index;
      // The last field is the last operand's position when it is a BranchOperand and -1 otherwise;
      // three operands ending in a branch give "2".
      if (last instanceof BranchOperand) {
         index = String.valueOf(count - 1);
      } else {
         index = String.valueOf(-1);
      }

      StringBuffer sb = new StringBuffer();
      if (last instanceof VersionRecord) {
         return;
      }

      // The last operand must be an AbstractOption by now, or this cast throws ClassCastException.
      sb.append(((AbstractOption)last).render());
      sb.append(separator);
      switch(last.getDefaultSize()) {
         case 0:
            sb.append(ChunkedByteBuffer.decodeString(""));
            break;
         case 32:
            sb.append(CurveMath.decodeXor(""));
            break;
         case 64:
            sb.append(ChunkedByteBuffer.decodeString(""));
            break;
         default:
            break;
      }

      sb.append(separator);
      // With two or more operands the next field labels the size of the one before last; a single
      // operand gets a fixed label instead.
      if (count > 1) {
         last = operands[count - 2];
         switch(last.getDefaultSize()) {
            case 0:
               sb.append(CurveMath.decodeXor(""));
               break;
            case 32:
               sb.append(ChunkedByteBuffer.decodeString(""));
               break;
            case 64:
               sb.append(CurveMath.decodeXor(""));
               break;
            default:
               break;
         }
      } else {
         sb.append(ChunkedByteBuffer.decodeString(""));
      }

      sb.append(separator);
      sb.append(index);
      System.out.println(sb.toString());
   }

   public void setInputPath(String path) {
      this.inputPath = path;
   }

   private static String describeSignature(NumericRecord entry) {
      return Readers.encode((DataDictionary)null, entry.getChildArray());
   }

   public void run() throws Exception {
      RecordReader reader = new RecordReader(new FileInputStream(this.inputPath));
      List records = RangeUtil.toList(reader.readRecords(CurveMath.decodeXor("")));

      for (int i = 0; i < records.size(); i++) {
         ByteSerializable record = (ByteSerializable)records.get(i);
         // Only type code 6 is printed, and such records are cast to NumericRecord, so every
         // record with that code must be one.
         if (record.getTypeCode() == 6) {
            if (this.verbose) {
               this.printLastOperands((NumericRecord)record);
            } else {
               this.dumpSummary((NumericRecord)record);
            }
         }
      }

   }

   public static void main(String[] args) {
      // Accepts one or two arguments; anything else, or a first argument equal to one fixed
      // string, prints two fixed lines and stops.
      if (args == null || args.length == 0 || args.length > 2 || args[0].equals(ChunkedByteBuffer.decodeString(""))) {
         System.out.println(CurveMath.decodeXor(""));
         System.out.println(ChunkedByteBuffer.decodeString(""));
      } else if (args[0].equals(CurveMath.decodeXor(""))) {
         try {
            ConsoleDumper dumper = new ConsoleDumper();
            dumper.setInputPath(args[1]);
            dumper.setVerbose(true);
            dumper.run();
         } catch (Exception ex) {
            System.out.println(ChunkedByteBuffer.decodeString(""));
            ex.printStackTrace();
         }
      } else {
         // Otherwise the first argument is the path and the summary form is used; a second
         // argument is ignored.
         try {
            ConsoleDumper dumper = new ConsoleDumper();
            dumper.setInputPath(args[0]);
            dumper.run();
         } catch (Exception ex) {
            System.out.println(CurveMath.decodeXor(""));
            ex.printStackTrace();
         }
      }

   }
}
