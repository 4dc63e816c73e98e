/*
 * Parses XML from a String, byte array or InputStream into a DOM Document and turns every failure
 * into a CodedException2. parseDocument makes one attempt and maps errors to codes: 201 for parse
 * errors, 204 for I/O errors and 0 for configuration and other errors. The public entry points
 * retry after code 201, and for byte input also after 204, when ParseFlags allow it: quoted input
 * is reread through FixASCIIControlsReader, and strict byte input is first run through
 * Windows1252Converter. findElement separately walks a parsed tree and fills a three-slot result
 * array.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solvazo.ToolbarIcons;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.adobe.internal.xmp.impl.FixASCIIControlsReader;

public class XmlDocumentParser {
   /**
    * Stored in result slot 1 when findElement finds its element, as a marker distinct from any DOM
    * value.
    */
   private static final Object sentinel = new Object();

   private static Document parseDocument(InputSource source) throws CodedException2 {
      try {
         DocumentBuilderFactory factory = createFactory();
         DocumentBuilder builder = factory.newDocumentBuilder();
         builder.setErrorHandler(null);
         return builder.parse(source);
      } catch (SAXException e) {
         throw new CodedException2(CodecException.decode(""), 201, e);
      } catch (ParserConfigurationException e) {
         throw new CodedException2(ToolbarIcons.decodeString(""), 0, e);
      } catch (IOException e) {
         throw new CodedException2(CodecException.decode(""), 204, e);
      } catch (Exception e) {
         // Any other exception becomes code 0 without the original cause attached.
         throw new CodedException2(ToolbarIcons.decodeString(""), 0);
      }
   }

   /**
    * Depth-first search through child nodes. Result slots hold the matched element (0), the
    * sentinel (1) and the data of a matching processing instruction (2). A wrapper element
    * restarts the search inside it with requireWrapper false, and the target element can match
    * only while that flag is false; other elements are searched with the flag unchanged, and the
    * first non-null result ends the walk.
    */
   private static Object[] findElement(Node node, boolean requireWrapper, Object[] result) {
      NodeList children = node.getChildNodes();

      for (int i = 0; i < children.getLength(); ++i) {
         node = children.item(i);
         // node type 7 is a processing instruction, 3 a text node
         if (7 == node.getNodeType() && "" == ((ProcessingInstruction) node).getTarget()) {
            if (result != null) {
               result[2] = ((ProcessingInstruction) node).getData();
            }
         } else if (3 != node.getNodeType() && 7 != node.getNodeType()) {
            String namespace = node.getNamespaceURI();
            String localName = node.getLocalName();
            if (("".equals(localName) || "".equals(localName)) && "".equals(namespace)) {
               return findElement(node, false, result);
            }

            if (!requireWrapper && CodecException.decode("").equals(localName) && "".equals(namespace)) {
               if (result != null) {
                  result[0] = node;
                  result[1] = sentinel;
               }

               return result;
            }

            Object[] found = findElement(node, requireWrapper, result);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   private XmlDocumentParser() {
   }

   public static Document parseString(String text, ParseFlags flags) throws CodedException2 {
      InputSource source = new InputSource(new StringReader(text));

      try {
         return parseDocument(source);
      } catch (CodedException2 e) {
         // Only parse errors (201) on quoted input are retried; other codes and unquoted input
         // rethrow the first exception.
         if (e.getCode() == 201 && flags.isQuoted()) {
            source = new InputSource(new FixASCIIControlsReader(new StringReader(text)));
            return parseDocument(source);
         } else {
            throw e;
         }
      }
   }

   private static DocumentBuilderFactory createFactory() throws Exception {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness is what lets getNamespaceURI and getLocalName report namespace data,
      // which findElement compares against.
      factory.setNamespaceAware(true);
      factory.setIgnoringComments(true);

      // Some factory implementations lack setFeature and throw AbstractMethodError; the feature is
      // then skipped and parsing goes on without it.
      try {
         factory.setFeature(ToolbarIcons.decodeString(""), true);
      } catch (AbstractMethodError e) {
      }

      // Keep external entities out of parsed documents.
      try {
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException | AbstractMethodError e) {
      }

      return factory;
   }

   public static Document parseWithFallback(ByteArrayBuilder buffer, ParseFlags flags) throws CodedException2 {
      // toInputStream is called anew for each attempt on the buffer.
      InputSource source = new InputSource(buffer.toInputStream());

      try {
         return parseDocument(source);
      } catch (CodedException2 e) {
         // Codes other than 201 and 204 are rethrown; for those two, the bytes may be reconverted
         // and are parsed again.
         if (e.getCode() != 201 && e.getCode() != 204) {
            throw e;
         } else {
            // With the strict flag, the buffer is replaced by Windows1252Converter's result before
            // either retry below.
            if (flags.isStrict()) {
               buffer = Windows1252Converter.convertToUtf8(buffer);
            }

            if (flags.isQuoted()) {
               try {
                  // The detected encoding names the charset for InputStreamReader; an unknown name
                  // fails with code 9, keeping the first parse error as the cause.
                  String encoding = buffer.detectEncoding();
                  Reader reader = new FixASCIIControlsReader(new InputStreamReader(buffer.toInputStream(), encoding));
                  return parseDocument(new InputSource(reader));
               } catch (UnsupportedEncodingException encodingError) {
                  throw new CodedException2(CodecException.decode(""), 9, e);
               }
            } else {
               // Unquoted input is retried as raw bytes, which differs from the first try only if
               // the strict conversion ran.
               source = new InputSource(buffer.toInputStream());
               return parseDocument(source);
            }
         }
      }
   }

   private static Document parseObject(Object input, ParseFlags flags) throws CodedException2 {
      if (input instanceof InputStream) {
         return parseStream((InputStream) input, flags);
      } else {
         // Anything that is neither an InputStream nor a byte[] is cast to String, so other types
         // throw ClassCastException.
         return input instanceof byte[] ? parseWithFallback(new ByteArrayBuilder((byte[]) input), flags) : parseString((String) input, flags);
      }
   }

   public static Document parseStream(InputStream stream, ParseFlags flags) throws CodedException2 {
      // With neither flag set, the stream is parsed once directly and unbuffered, so no retry is
      // possible.
      if (!flags.isStrict() && !flags.isQuoted()) {
         return parseDocument(new InputSource(stream));
      } else {
         try {
            // Reading the whole stream into memory lets parseWithFallback retry; a read failure
            // here maps to code 204.
            ByteArrayBuilder buffer = new ByteArrayBuilder(stream);
            return parseWithFallback(buffer, flags);
         } catch (IOException e) {
            throw new CodedException2(ToolbarIcons.decodeString(""), 204, e);
         }
      }
   }
}
