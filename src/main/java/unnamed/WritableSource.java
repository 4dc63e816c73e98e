/*
 * Base for content that subclasses stream to an OutputStream in writeTo; toString frames the
 * runtime class name between two decoded strings.
 */
package unnamed;


import java.io.IOException;
import java.io.OutputStream;

public abstract class WritableSource {

    public abstract void writeTo(OutputStream out) throws IOException;

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(SourceStrings.decode((Object) ""))
            .append(this.getClass().getName());

        buffer.append(WebpMetadataReader.I(""));
        return buffer.toString();
    }

}
