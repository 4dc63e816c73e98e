/*
 * Holds four string fields, each starting as an empty string and replaced only through setters or
 * the two-argument constructor. A static routine also rebuilds a string by XOR-ing each character
 * with one of two values.
 */
package solvazo;

/**
 * Holds a description, name, title and path.
 */
public class ConfigValues
	{
	/**
	 * Returns the title field, the same value that setTitle stores.
	 */
	public String getLatestVersion()
		{
		return title;
		}
		
	public void setPath(String value)
		{
		path = value;
		}
	
	public String getPath()
		{
		return path;
		}
	
	private String title = "";
	private String path = "";
	private String name = "";
	private String description = "";

	public ConfigValues()
		{
		super();
		}
		
	public ConfigValues(String description,String name)
		{
		super();
		this.description=description;
		this.name=name;
		}

	public String getName()
		{
		return name;
		}
		
	public void setTitle(String value)
		{
		title = value;
		}
		
	public String getDescription()
		{
		return description;
		}
		
	public void setName(String value)
		{
		name = value;
		}
		
	public void setDescription(String value)
		{
		description = value;
		}
	
	/** Decodes an obfuscated string by XOR-ing its characters from the end with two alternating keys. */
	public static String decode(Object obfuscated)
		{
		int fuel = 4 << 4 ^ (2 ^ 5);

		// A non-String argument throws ClassCastException here. A null argument passes the cast
		// and then fails on length().
		String toDecrypt = (String)obfuscated;
		obfuscated = toDecrypt;
	
		int count = toDecrypt.length();
		char c[] = new char[count];
	
		int key  = (2 ^ 5) << 3 ^ (2 ^ 5);
		int flag    = 1;
	
		int ob1        = count - 1;
		// Characters are taken in pairs from the end: the later one of each pair is XORed with
		// flag and the earlier one with key. For length 3, positions 2 and 0 take flag and
		// position 1 takes key. An empty string comes back empty.
		while (ob1 >= 0)
			{
			int ob0    = ob1;
			c[ob0]  = (char)(((String)obfuscated).charAt(ob0) ^ flag);
			ob0--;
			if (ob0 < 0) 
				{
				break;
				}
			c[ob0]  = (char)(((String)obfuscated).charAt(ob0) ^ key);
			ob0--;
			ob1       = ob0;
			}
	
		return new String(c);
		}
		
	}
