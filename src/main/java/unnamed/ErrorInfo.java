/*
 * Pairs a numeric code with a description. toString renders the description, a decoded separator,
 * the code and a decoded suffix.
 */
package unnamed;


public class ErrorInfo implements MetadataReader2, MetadataCodec{
	public final int code;
	public final String description;

	public String toString(){
		String s = description;
		s += Cache.decode((Object) "");
		s += code;
		s += CompoundReader.I("");
		return s;
	}

	public ErrorInfo(int entityType, String name){
		this.code = entityType;
		this.description = name;
	}

	/**
	 * Wraps any code with the fixed description "Unknown".
	 */
	public static ErrorInfo unknown(int par0){
		return new ErrorInfo(par0, "Unknown");
	}
}
