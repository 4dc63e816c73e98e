/*
 * Feeds records read from a stream to a HandlerRegistry until the input ends or a handler returns
 * nonzero. Archive entry points open a named entry from a FilterNode, and InputSource entry points
 * first take its resource. The short-returning methods pass back the last dispatch status and let
 * WrappedException3 through, while the void ones drop both.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamReader2
{
  public void loadFromArchive(HandlerRegistry paramHandlerRegistry, FilterNode paramFilterNode)
    throws IOException
  {
    InputStream localInputStream = paramFilterNode.openStream(DataReader.unscramble(""));
    process(paramHandlerRegistry, localInputStream);
  }
  
  private short readLoop(HandlerRegistry paramHandlerRegistry, InputStream paramInputStream)
    throws WrappedException3
  {
    // Returns 0 when the input ends before any nonzero status, else the first nonzero status
    // dispatch gave.
    short s = 0;
    FormatStrings localFormatStrings = new FormatStrings(paramInputStream, false);
    do
    {
      ByteSerializable localByteSerializable = localFormatStrings.readNext();
      // A null from readNext ends the loop, and the status here is 0 because the loop only repeats
      // on 0.
      if (localByteSerializable == null) {
        return s;
      }
      s = paramHandlerRegistry.dispatch(localByteSerializable);
    } while (s == 0);
    return s;
  }
  
  public void process(HandlerRegistry paramHandlerRegistry, InputStream paramInputStream)
  {
    try
    {
      // The status is discarded and a WrappedException3 ends processing without reaching the
      // caller.
      readLoop(paramHandlerRegistry, paramInputStream);
    }
    catch (WrappedException3 localWrappedException) {}
  }
  
  public short processInput(HandlerRegistry paramHandlerRegistry, InputSource paramInputSource)
    throws IOException, WrappedException3
  {
    return loadResource(paramHandlerRegistry, paramInputSource.getResource());
  }
  
  public short readStream(HandlerRegistry paramHandlerRegistry, InputStream paramInputStream)
    throws WrappedException3
  {
    return readLoop(paramHandlerRegistry, paramInputStream);
  }
  
  public void handleInput(HandlerRegistry paramHandlerRegistry, InputSource paramInputSource)
    throws IOException
  {
    loadFromArchive(paramHandlerRegistry, paramInputSource.getResource());
  }
  
  public short loadResource(HandlerRegistry paramHandlerRegistry, FilterNode paramFilterNode)
    throws IOException, WrappedException3
  {
    InputStream localInputStream = paramFilterNode.openStream(TailProbability.decrypt(""));
    return readStream(paramHandlerRegistry, localInputStream);
  }
}
