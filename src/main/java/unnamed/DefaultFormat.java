/*
 * A RecordBlockReader fixed to one shared StringIdTable, looked up by name once when the class
 * loads.
 */
package unnamed;

public class DefaultFormat extends RecordBlockReader {
    
    private static final long serialVersionUID9 = 3049583459348573495L;
    
    public static final StringIdTable DEFAULT_TYPE = 
            StringIdTable.forName( ByteArrayBuilder.decodeText( "" ) );

    public DefaultFormat() {
        super( DefaultFormat.DEFAULT_TYPE );
    }

}
