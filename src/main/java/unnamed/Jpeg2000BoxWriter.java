/*
 * Writes JPEG 2000 file-format boxes described by a J2KMetadata tree to an ImageOutputStream, then
 * copies dataLength raw bytes from a file after them. getLength drives the whole sequence:
 * loadMetadata fixes metadataFormat and starts writeMetadataNode, which recurses through the tree.
 * Container nodes get an 8-byte header whose length comes from measureNode. Leaf boxes go to
 * writeBox. writeImageData then streams the file bytes. metadataFormat must be set before
 * measureNode or writeMetadataNode runs, and boxLength gathers the box bytes counted along the
 * way.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.Box;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadata;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadataFormat;
import jj2000.j2k.fileformat.FileFormatBoxes;

import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.SampleModel;
import java.io.File;
import java.io.IOException;

import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NodeList;

public class Jpeg2000BoxWriter implements FileFormatBoxes {
   private int width;
   private int height;
   private int numComponents;
   private ColorModel colorModel;
   private SampleModel sampleModel;
   private int dataLength;
   private int[] bitDepths;
   private ImageOutputStream output;
   private File file;
   private boolean indexed;
   private boolean mixedBitDepths;
   private J2KMetadata metadata;
   /**
    * Assigned by loadMetadata. It decides which node names count as leaves in measureNode and
    * writeMetadataNode.
    */
   public J2KMetadataFormat metadataFormat;
   /**
    * Running byte count of written box headers and declared leaf box lengths. The copied image
    * data is not added to it.
    */
   private int boxLength;
   private static final int HEADER_SIZE = 8;
   private static final int DESCRIPTOR_SIZE = 22;
   private static final int LENGTH_FIELD_SIZE = 20;
   private static final int BASE_LENGTH = 15;

   public Jpeg2000BoxWriter(File file, ImageOutputStream output, int width, int height, int numComponents, int[] bitDepths, int dataLength, ColorModel colorModel, SampleModel sampleModel, J2KMetadata metadata) {
      this.indexed = false;
      this.boxLength = 0;
      this.width = width;
      this.height = height;
      this.numComponents = numComponents;
      this.bitDepths = bitDepths;
      this.file = file;
      this.output = output;
      this.dataLength = dataLength;
      this.colorModel = colorModel;
      this.sampleModel = sampleModel;
      this.metadata = metadata;
      // indexed is true only for an IndexColorModel; any other color model leaves it false.
      if(colorModel instanceof IndexColorModel) {
         this.indexed = true;
      }

      this.mixedBitDepths = false;
      // bitDepths must have at least one entry, because element 0 is read unconditionally.
      int firstDepth = bitDepths[0];

      // Compares components numComponents-1 down to 1 against component 0. For example, depths
      // {8,8,16} set mixedBitDepths to true, while {8,8,8} leave it false.
      for (int component = numComponents - 1; component > 0; --component) {
         if (bitDepths[component] != firstDepth) {
            this.mixedBitDepths = true;
         }
      }

   }

   /**
    * Sums the declared length attributes of leaf descendants, recursing into non-leaf children.
    * For example, two leaf children declaring 20 and 14 give 34. Adding this node's own 8-byte
    * header when its name has the prefix gives 42.
    */
   private int measureNode(IIOMetadataNode node) {
      NodeList children = node.getChildNodes();
      int length = 0;

      for (int i = 0; i < children.getLength(); ++i) {
         IIOMetadataNode child = (IIOMetadataNode)children.item(i);
         String childName = child.getNodeName();
         if(this.metadataFormat.isLeaf(childName)) {
            // The attribute text is parsed with the Integer constructor, so a non-numeric value
            // throws NumberFormatException.
            String lengthText = (String)Box.getAttribute(child, TrigTable.decodeString(""));
            length += (new Integer(lengthText)).intValue();
         } else {
            length += this.measureNode(child);
         }
      }

      return length + (node.getNodeName().startsWith(Labels3.decode("")) ? 8 : 0);
   }

   /**
    * Returns without writing anything when metadata is null or yields no tree. In that case
    * metadataFormat stays unset.
    */
   private void loadMetadata(J2KMetadata metadata) throws IOException {
      if(metadata == null) {
         return;
      }

      IIOMetadataNode root = (IIOMetadataNode)metadata.getAsTree(TrigTable.decodeString(""));
      if(root == null) {
         return;
      }

      this.metadataFormat = (J2KMetadataFormat)metadata.getMetadataFormat(Labels3.decode(""));
      writeMetadataNode(root);
   }

   /**
    * A prefixed node writes its total length from measureNode and its type code before any child
    * content. That keeps each header ahead of the bytes it covers.
    */
   private void writeMetadataNode(IIOMetadataNode node) throws IOException {
      NodeList children = node.getChildNodes();
      String nodeName = node.getNodeName();
      if(nodeName.startsWith(TrigTable.decodeString(""))) {
         output.writeInt(measureNode(node));
         output.writeInt(Box.getTypeInt(Box.getTypeByName(nodeName)));
         boxLength += 8;
      }

      for (int i = 0; i < children.getLength(); ++i) {
         IIOMetadataNode child = (IIOMetadataNode)children.item(i);
         String childName = child.getNodeName();
         // Only prefixed leaves become whole boxes. Every other child is walked recursively.
         if(childName.startsWith(Labels3.decode("")) && metadataFormat.isLeaf(childName)) {
            writeBox(child);
         } else {
            writeMetadataNode(child);
         }
      }

   }

   /**
    * Writes the declared length, the type code and then the box content. boxLength grows by the
    * declared length attribute, not by content.length.
    */
   private void writeBox(IIOMetadataNode node) throws IOException {
      String typeName = (String)Box.getAttribute(node, TrigTable.decodeString(""));
      int type = Box.getTypeInt(typeName);
      String lengthText = (String)Box.getAttribute(node, Labels3.decode(""));
      int length = (new Integer(lengthText)).intValue();
      Box box = Box.createBox(type, node);
      boxLength += length;
      output.writeInt(length);
      output.writeInt(type);
      byte[] content = box.getContent();
      output.write(content, 0, content.length);
   }

   /**
    * Writes the metadata boxes and then the image data as a side effect, and returns 15 plus the
    * accumulated boxLength. Each call writes again and adds further to boxLength.
    */
   public int getLength() throws IOException {
      this.loadMetadata(this.metadata);
      this.writeImageData();
      return 15 + this.boxLength;
   }

   /**
    * With metadata present, the data is preceded by an 8-byte header whose length field is
    * dataLength+8, followed by a fixed type code.
    */
   public void writeImageData() throws IOException {
      if (this.metadata != null) {
         this.output.writeInt(this.dataLength + 8);
         this.output.writeInt(1785737827);
      }

      DataFile dataFile = new DataFile(this.file, TrigTable.decodeString(""));
      int remaining = this.dataLength;
      byte[] buffer = new byte[1024];

      int chunk;
      // Copies in chunks of at most 1024 bytes. For example, dataLength 2500 is read and written
      // as 1024, 1024 and then 452.
      for (; remaining > 0; remaining -= chunk) {
         if(remaining > 1024) {
            chunk = 1024;
         } else {
            chunk = remaining;
         }

         dataFile.readFully(buffer, 0, chunk);
         output.write(buffer, 0, chunk);
      }

      dataFile.close();
   }
}
