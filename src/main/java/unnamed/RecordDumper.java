/*
 * Prints a text listing of each file named on the command line. Each file is opened, wrapped so
 * writes are rejected, and printed through getText. getText joins formatHeader and formatBody,
 * which render sections as label-value lines; the body also adds its named values.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

public class RecordDumper extends Token3 {
    private static String valueToString(Object value) {
        String text;
        if(value == null) {
            text = EnvSettings.decodeText("");
        } else if(value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            if(bytes.length == 0) {
                text = "";
            } else if(bytes.length == 1) {
                text = Byte.toString(bytes[0]);
            } else if(bytes.length == 2) {
                text = Integer.toString(ByteConverter.readUnsignedShort(bytes));
            } else if(bytes.length == 4) {
                text = Long.toString(ByteConverter.readLong(bytes));
            } else {
                text = new String(bytes);
            }
        } else {
            text = value.toString();
        }

        return text;
    }

    public static void main(String[] args) throws IOException {
        String[] files = args;
        int count = args.length;

        // Files are handled in argument order. A file that cannot be opened ends the run with an
        // IOException.
        for(int i = 0; i < count; ++i) {
            String path = files[i];
            RecordDumper dumper = new RecordDumper(new StreamSource(new FileInputStream(path)));
            System.out.println(dumper.getText());
        }

    }

    @Override
    public String getText() {
        return this.formatHeader() + this.formatBody();
    }

    private static String formatTable(ForwardingBase2 section) {
        // A missing section renders as empty text, so formatBody also works when there is no body.
        if(section == null) {
            return "";
        } else {
            StringBuffer out = new StringBuffer();
            StringDecoderB names = section.createDelegate();
            PropertyEntry[] entries = section.getItems();

            for(int i = 0; i < entries.length; ++i) {
                // The label defaults to the decimal id and is replaced by the name the section's
                // delegate finds for that id.
                String label = Long.toString(entries[i].getId());
                Object name = names.lookup(entries[i].getId());
                if(name != null) {
                    label = name.toString();
                }

                String valueText = valueToString(entries[i].getValue());
                out.append(label + ErrorTable.decodeText("") + valueText + "\n");
            }

            return out.toString();
        }
    }

    public RecordDumper(StreamSource source) {
        super(new WriteRejectingSource(source));
    }

    public RecordDumper(Token3 other) {
        super(other);
    }

    public RecordDumper(RecordSource source) {
        super(source);
    }

    public String formatHeader() {
        // The header comes from copy() on the owner inherited from Token3.
        HeaderSection header = this.owner.copy();
        return formatTable(header);
    }

    @Override
    public Token3 copy() {
        // Always throws, so a dumper cannot be copied this way.
        throw new IllegalStateException(EnvSettings.decodeText(""));
    }

    public String formatBody() {
        BodySection body = this.owner.getBodySection();
        StringBuffer out = new StringBuffer();
        out.append(formatTable(body));
        // Named values follow the table lines, in the iteration order of getNames.
        NamedValueMap values = body == null?null:body.getNamedValues();
        if(values != null) {
            Iterator names = values.getNames().iterator();

            while(names.hasNext()) {
                String name = (String)names.next();
                String valueText = valueToString(values.getByName(name));
                out.append(name + ErrorTable.decodeText("") + valueText + "\n");
            }
        }

        return out.toString();
    }
}
