/*
 * Builds a string of the form qualifier, '!', s, where the qualifier comes from the NameLimit pair
 * when the resolver has one for index i, otherwise from the resolver's single name, or a fixed
 * fallback text when that name is empty.
 */
package unnamed;

public final class ReferenceFormatter {

    public static String formatReference(NameResolver nameresolver, int i, String s) {
        StringBuffer stringbuffer;
        NameLimit nameentry = nameresolver.getLimit(i);
        if(nameentry != null) {
            String s1 = nameentry.getNamespace();
            String s2 = nameentry.getLocalName();
            // The extra 4 only sizes the buffer for the '!' and what the appenders add; the buffer
            // still grows if more is needed.
            stringbuffer = new StringBuffer(s1.length() + s2.length() + s.length() + 4);
            StringAppender.appendPair(stringbuffer, s1, s2);
        } else {
            String s3 = nameresolver.getName3(i);
            stringbuffer = new StringBuffer(s3.length() + s.length() + 4);
            if(s3.length() < 1)
                stringbuffer.append(FieldReader.decodeString(""));
            else
                StringAppender.appendOne(stringbuffer, s3);
        }
        stringbuffer.append('!');
        stringbuffer.append(s);
        return stringbuffer.toString();
    }

    private ReferenceFormatter() {
    }
}
