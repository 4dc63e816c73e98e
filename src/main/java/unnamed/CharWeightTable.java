package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Table of weight to char values
 */
public class CharWeightTable {

	/**
	 * the table's name  
	 */
	private String tableName;
	
	/**
	 * map of the char to Integer values
	 */
	private final Map<Character,Integer> weights = new HashMap<Character,Integer>();
	
	/**
	 * the maximum weight
	 */
	private int maxWeight;
	
	/**
	 * create new CharWeightTable
	 * 
	 * @param tableName the table name
	 * @param maxWeight the max weight 
	 */
	public CharWeightTable (String tableName, int maxWeight)
	{
	  this.tableName = tableName;
	  this.maxWeight = maxWeight;
	}

	/**
	 * puts a weight 
	 * 
	 * @param ch the char weight to put it 
	 * @param weight the weight 
	 */
	public void putWeight (char ch, int weight)
	{
	  this.weights.put (new Character (ch), weight);
	}

	/**
	 * puts an array of chars and weight
	 * 
	 * @param chArray array of chars
	 * @param weightArray array of weights 
	 */
	public void putWeights (char[] chArray, int[] weightArray)
	{
	  for (int i = 0; i < chArray.length; i++)		//loop through chars array
	  {
	    this.weights.put (new Character (chArray[i]), weightArray[i]);
	  }
	}

	/**
	 * gets weight, falling back to the weight of 'W' for unknown chars
	 *
	 * @param weight the char to look up
	 * @return weight
	 */
	public int getWeight (char weight)
	{
		Integer intObj = this.weights.get (new Character (weight));
		if (intObj == null)
	        return (weight == 'W') ? maxWeight : getWeight('W');
		return  intObj;
	}

	/**
	 * gets max weight
	 * 
	 * @return maxWeight 
	 */
	public int getMaxWeight ()
	{  
		return this.maxWeight;
	}

	/**
	 * gets table name
	 * 
	 * @return TableName
	 */
	public String getTableName ()
	{
		return this.tableName;
	}

	/**
	 * gets weight 
	 * 
	 * @param srcString the source string
	 * @return the weights  
	 */
	public int weigh (String srcString)
	{
	  int sum = 0;
	  for (int i = 0; i < srcString.length (); i++)
	    sum += getWeight (srcString.charAt (i));
	  return sum;
	}


	/**
	 * splits strings 
	 * 
	 * @param str
	 * @param delimiter
	 * @param limit
	 * @return string arrays 
	 */
	private static String[] splitTokens (String str, String delimiter, int limit)
	{
	  // count tokens
	  StringTokenizer tokenizer = new StringTokenizer (str, delimiter);
	  int nTokens = tokenizer.countTokens ();
	  // apply limit
	  if (limit != -1 && nTokens > limit)
	    nTokens = limit;
	  // divide
	  String[] list = new String[nTokens];
	  int pos = 0;
	  while (tokenizer.hasMoreTokens ())
	  {
	    // last token takes the remaining of the line
	    if (limit != -1 && pos == nTokens - 1)
	    {
	      StringBuffer line = new StringBuffer (str.length () * (nTokens - pos) / nTokens);
	      while (tokenizer.hasMoreTokens ())
	      {
	        line.append (tokenizer.nextToken ());
	        if (tokenizer.hasMoreTokens ()) line.append (delimiter);
	      }
	      list[pos] = line.toString ().trim (); // add to list
	      pos = nTokens; // final loop
	    }
	    else // another token
	    {
	      list[pos] = tokenizer.nextToken ().trim (); // add to list
	      pos++;
	    }
	  }
	  return list;
	}

	/**
	 * gets char weight table 
	 * 
	 * @param tableName
	 * @param srcProperties
	 * @return chars from props
	 */
	public static CharWeightTable loadTable (String tableName, Properties srcProperties)
	{
	// Get properties
	String propName	= srcProperties.getProperty (CharWeightTable.nameKeyProperty (tableName)),
		   propFreqs= srcProperties.getProperty (CharWeightTable.maxKeyProperty (tableName)),
	       propChars= srcProperties.getProperty (CharWeightTable.weightKeyProperty (tableName));
	
	  // Check properties
	  if (propName == null || propFreqs == null || propChars == null)
	    throw new IllegalArgumentException 
	      (CodecUtil3.unscramble("") + tableName + StringPoolC.decodeString(""));
	
	  // Parse the maximum weight
	  int maxFreq = Integer.parseInt (propName);
	  CharWeightTable table = new CharWeightTable (tableName, maxFreq);
	  
	  //Split strings with chars and names in single tokens
	  String[] freqs = CharWeightTable.splitTokens (propChars, "", -1),
	  		   chars = CharWeightTable.splitTokens (propFreqs, "", -1);
	  
	  // Check tokenized strings
	  if (freqs.length != chars.length)
	    throw new RuntimeException (CodecUtil3.unscramble("") + tableName);
	
	  // Add char weights
	  for (int i = 0; i < chars.length; i++)
	    if (freqs[i].length () != 0) {
	      table.putWeight (freqs[i].charAt (0), Integer.parseInt (chars[i]));
	    }
	
	  return table;
	}
	
	
	/**
	 * @param tableName
	 * @return string
	 */
	public static String nameKeyProperty(String tableName){
		return StringPoolC.decodeString("") + tableName + CodecUtil3.unscramble("");
	}
	
	/**
	 * @param tableName
	 * @return string
	 */
	public static String maxKeyProperty(String tableName){
		return StringPoolC.decodeString("") + tableName + CodecUtil3.unscramble("");
	}
	
	/**
	 * @param tableName
	 * @return string
	 */
	public static String weightKeyProperty(String tableName){
		return StringPoolC.decodeString("") + tableName + CodecUtil3.unscramble("");
	}

	/**
	 * decodes a string by XOR-ing its chars from the end with two alternating keys
	 *
	 * @param text the encoded text
	 * @return decoded string
	 */
	public static String decodeText(Object text){
		int spareKey = 5 << 3 ^ 1;
		String str = (String) text;
		int length = str.length();
		char[] decoded = new char[length];
		int otherKey = 4 << 4 ^ (2 ^ 5);
		int pos;
		int next = pos = length - 1;
		int lastKey = 4 << 3 ^ (3 ^ 5);
		for (; next >= 0; next = pos) {
			int current = pos;
			char ch = str.charAt(current);
			pos--;
			decoded[current] = (char) (ch ^ lastKey);
			if (pos < 0)
				break;
			int previous = pos;
			pos--;
			decoded[previous] = (char) (str.charAt(previous) ^ otherKey);
		}
		return new String(decoded);
	}
}
