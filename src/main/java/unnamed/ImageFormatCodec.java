/*
 * Reads and writes the portable anymap family (PBM, PGM, PPM). A header of the byte 'P', a kind
 * digit, then whitespace-separated width, height and, except for bitmap kinds, a maximum sample
 * value is parsed into a SampleReader, which supplies the size and later fills a BufferedImage
 * from the same stream. getImageInfo, getImageSize and readImage each open a fresh stream from the
 * source and close it when done. writeImage selects a writer from the option map and rejects any
 * option it does not consume.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageFormatCodec extends ImageFormatBase implements SymbolCodes {
   public static final String KEY_COMPRESSION = "";
   private static final String KEY_FORMAT = "";
   private static final String[] SUPPORTED_NAMES = new String[]{BorderKeys.decode(""), ErrorTable.decode(""), BorderKeys.decode(""), ""};
   public static final String YES = "YES";
   public static final String EMPTY = "";

   /**
    * Raw mode is on by default; an option value matching the constant turns it off. The format
    * option picks the PBM, PGM or PPM writer; a missing option, no map, or any other format, PNM
    * included, falls back to the PPM writer.
    */
   public void writeImage(BufferedImage image, OutputStream out, Map params) throws WrappedException2, IOException {
      ImageWriter3 writer = null;
      boolean rawMode = true;
      if (params != null) {
         Object rawValue = params.get("");
         if (rawValue != null && rawValue.equals("")) {
            rawMode = false;
         }

         Object format = params.get("");
         if (format != null) {
            if (format.equals(ImageFormat.PBM)) {
               writer = new PbmImageWriter(rawMode);
            } else if (format.equals(ImageFormat.PGM)) {
               writer = new PnmWriter(rawMode);
            } else if (format.equals(ImageFormat.PPM)) {
               writer = new PpmWriter(rawMode);
            }
         }
      }

      if (writer == null) {
         writer = new PpmWriter(rawMode);
      }

      // The map is copied before editing, so the caller's map stays unchanged; after the
      // recognised entry is removed, any entry still present is rejected, naming the first
      // remaining key.
      params = params == null ? new HashMap() : new HashMap(params);
      if (params.containsKey("")) {
         params.remove("");
      }

      if (params.size() > 0) {
         Object unknownKey = params.keySet().iterator().next();
         throw new WrappedException2(BorderKeys.decode("") + unknownKey);
      } else {
         writer.write(image, out, params);
      }
   }

   /**
    * Packs each three-byte RGB triple into one opaque ARGB int; the length must be a multiple of
    * three. Bytes 0x10, 0x20, 0x30 give 0xFF102030, since the byte -1 widens to int -1 and
    * shifting it by 24 leaves 0xFF in the top byte.
    */
   private int[] toArgbPixels(byte[] bytes) throws MetadataException2, IOException {
      if (bytes.length % 3 != 0) {
         throw new MetadataException2(ErrorTable.decode("") + bytes.length);
      } else {
         int count = bytes.length / 3;
         int[] pixels = new int[count];

         for(int i = 0; i < count; ++i) {
            int red = bytes[i * 3 + 0] & 255;
            int green = bytes[i * 3 + 1] & 255;
            int blue = bytes[i * 3 + 2] & 255;
            byte alpha = -1;
            int argb = (alpha << 24 | red << 16 | green << 8 | blue << 0) & -1;
            pixels[i] = argb;
         }

         return pixels;
      }
   }

   public byte[] mergeBytes(byte[] first, byte[] second) {
      return null;
   }

   public String getMetadata(ByteReader3 source, Map params) throws MetadataException2, IOException {
      return null;
   }

   public ImageFormat[] getSupportedTypes() {
      return new ImageFormat[]{ImageFormat.PBM, ImageFormat.PGM, ImageFormat.PPM, ImageFormat.PNM};
   }

   /**
    * Prints a heading, then the image info dump; returns false when no info could be read.
    */
   public boolean printInfo(PrintWriter writer, ByteReader3 source) throws MetadataException2, IOException {
      writer.println(ErrorTable.decode(""));
      ImageInfo2 info = this.readImageInfo(source);
      if (info == null) {
         return false;
      } else {
         info.dump(writer, "");
         writer.println("");
         return true;
      }
   }

   public String[] getSupportedExtensions() {
      return SUPPORTED_NAMES;
   }

   public ImageInfo2 getImageInfo(ByteReader3 source, Map params) throws MetadataException2, IOException {
      SampleReader reader = this.readMetadata(source);
      if (reader == null) {
         throw new MetadataException2(BorderKeys.decode(""));
      } else {
         ArrayList comments = new ArrayList();
         // Bits per pixel is the product of the reader's bit depth and getPadding.
         int bitsPerPixel = reader.getBitDepth() * reader.getPadding();
         ImageFormat format = reader.createDecoder();
         String name = reader.getName();
         String formatName = reader.getFormatName();
         int imageCount = 1;
         boolean progressive = false;
         // A fixed 72 dpi is used in both directions, so a width of 144 pixels gives 2.0 inches.
         int dpiX = 72;
         float widthInches = (float)((double)reader.width / (double)dpiX);
         int dpiY = 72;
         float heightInches = (float)((double)reader.height / (double)dpiY);
         // The MIME type field is filled from the same getName value as the name field.
         String mimeType = reader.getName();
         boolean transparent = false;
         boolean usesPalette = false;
         int sampleSize = reader.getSampleSize();
         String compression = "";
         ImageInfo2 info = new ImageInfo2(mimeType, bitsPerPixel, comments, format, name, reader.height, formatName, imageCount, dpiY, heightInches, dpiX, widthInches, reader.width, progressive, transparent, usesPalette, sampleSize, compression);
         return info;
      }
   }

   public Dimension getImageSize(ByteReader3 source, Map params) throws MetadataException2, IOException {
      SampleReader reader = this.readMetadata(source);
      if (reader == null) {
         throw new MetadataException2(BorderKeys.decode(""));
      } else {
         return new Dimension(reader.width, reader.height);
      }
   }

   public byte[] readBytes(ByteReader3 source, Map params) throws MetadataException2, IOException {
      return null;
   }

   public String getFormatName() {
      return "";
   }

   public String getDefaultExtension() {
      return ErrorTable.decode("");
   }

   /**
    * Opens the stream, parses only the header, and closes it in finally; a failure while closing
    * is logged rather than thrown, so it does not replace the parse result.
    */
   private SampleReader readMetadata(ByteReader3 source) throws MetadataException2, IOException {
      InputStream in = null;

      SampleReader reader;
      try {
         in = source.openStream();
         reader = this.parseHeader(in);
      } finally {
         try {
            in.close();
         } catch (Exception e) {
            Logger2.logError(e);
         }

      }

      return reader;
   }

   private SampleReader parseHeader(InputStream in) throws MetadataException2, IOException {
      // The first two bytes are the magic 'P' and the kind digit; width and height are parsed
      // before the magic is checked, so a stream that is not an anymap can fail in parseInt before
      // the check below.
      byte magic = readByte(BorderKeys.decode(""), in, ErrorTable.decode(""));
      byte kind = readByte(BorderKeys.decode(""), in, ErrorTable.decode(""));
      TokenReader tokens = new TokenReader(in);
      int width = Integer.parseInt(tokens.readToken());
      int height = Integer.parseInt(tokens.readToken());
      if (magic != 'P') {
         throw new MetadataException2(BorderKeys.decode(""));
      } else {
         int maxValue;
         // Kinds 1 to 3 are the plain-text forms and 4 to 6 the binary forms of bitmap, greymap
         // and pixmap, hence the true flag for 4, 5 and 6; bitmap kinds read no maximum-value
         // token.
         if (kind == '1') {
            return new MonoBitDecoder(width, height, false);
         } else if (kind == '4') {
            return new MonoBitDecoder(width, height, true);
         } else if (kind == '2') {
            maxValue = Integer.parseInt(tokens.readToken());
            return new SegmentHeader(width, height, false, maxValue);
         } else if (kind == '5') {
            maxValue = Integer.parseInt(tokens.readToken());
            return new SegmentHeader(width, height, true, maxValue);
         } else if (kind == '3') {
            maxValue = Integer.parseInt(tokens.readToken());
            return new RgbSampleReader(width, height, false, maxValue);
         } else if (kind == '6') {
            maxValue = Integer.parseInt(tokens.readToken());
            return new RgbSampleReader(width, height, true, maxValue);
         } else {
            throw new MetadataException2(ErrorTable.decode(""));
         }
      }
   }

   /**
    * The header is consumed first from the same stream, then readPixels continues on it; the image
    * is created without alpha by the factory chosen from params.
    */
   public BufferedImage readImage(ByteReader3 source, Map params) throws MetadataException2, IOException {
      InputStream in = null;

      try {
         in = source.openStream();
         SampleReader reader = this.parseHeader(in);
         int width = reader.width;
         int height = reader.height;
         boolean hasAlpha = false;
         BufferedImage image = this.getImageFactory(params).createImage(width, height, hasAlpha);
         reader.readPixels(image, in);
         return image;
      } finally {
         try {
            in.close();
         } catch (Exception e) {
            Logger2.logError(e);
         }

      }
   }

   public MetadataTree getMetadataTree(ByteReader3 source, Map params) throws MetadataException2, IOException {
      return null;
   }

   public boolean matchesFile(File first, File second, byte[] data) {
      return false;
   }

   public ImageFormatCodec() {
      super.setByteOrder(73);
   }
}
