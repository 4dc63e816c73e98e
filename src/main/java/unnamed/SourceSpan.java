/*
 * Holds one of three position layouts picked by constructor: a single start with a Reference, four
 * integers, or five integers. isSimple and isExtended record which layout is in use. toString
 * tests isSimple first, then isExtended, and joins that layout's fields with decoded separator
 * strings. The static decode rebuilds a string by XORing characters with two constants.
 */
package unnamed;

public class SourceSpan
{
	public SourceSpan(int ch, Reference reference)
	{
		isSimple = true;
		isExtended = false;
		start = ch;
		this.reference = reference;
	}
	
	/**
	 * Fills start, lineCount, column and endOffset; the row fields stay 0 and isExtended keeps its
	 * default false.
	 */
	public SourceSpan(int rowStart, int coln, int lineStart, int ch)
	{
		isSimple = false;
		start = rowStart;
		lineCount = coln;
		column = lineStart;
		endOffset = ch;
	}
	
	/**
	 * Stores the second to fifth arguments in rowStart, middle, rowEnd and tailLength, not in the
	 * fields the four-integer form uses.
	 */
	public SourceSpan(int rowStart, int coln, int lineStart, int rowEnd, int colEnd)
	{
		isSimple = false;
		start = rowStart;
		this.rowStart = coln;
		this.middle = lineStart;
		this.rowEnd = rowEnd;
		this.tailLength = colEnd;
		isExtended = true;
	}
	
	@Override
	public String toString()
	{
		// The order of tests matters only for which fields print; the first constructor sets
		// isSimple, the third isExtended.
		if(isSimple)
		{
			return ""+LabelCodec.decode("")+reference;
		}
		else if(isExtended)
		{
			return ""+TextCodec.decode("")+start+LabelCodec.decode("")+rowStart+TextCodec.decode("")+middle+LabelCodec.decode("")+rowEnd+TextCodec.decode("")+tailLength;
		}
		else
		{
			return ""+LabelCodec.decode("")+start+TextCodec.decode("")+lineCount+LabelCodec.decode("")+column+TextCodec.decode("")+endOffset;
		}
	}
	
	public Reference reference = null;
	
	public int start, lineCount, column, endOffset;
	
	public int rowStart, middle, rowEnd, tailLength;
	
	public boolean isSimple, isExtended;

	public static String decode(Object val){
    		final String entityEncryptedString = (String) val;
    		
    		final int length = entityEncryptedString.length();
    		final char tmpArray[] = new char[length];
    		
    		final int e1 = (4 << 3)^5;
    		final int e2 = 5 << 3 ^ 4;
    		
    		// Backward pairwise walk: the last character of each pair uses e2 and the one before
    		// uses e1; for odd lengths index 0 also uses e2.
    		for(int i = length -1; i >= 0; i--){
    		
    			tmpArray[i] = (char)(entityEncryptedString.charAt(i--) ^ e2);
    			
    			 if(i < 0){
    				 break;
    			 }
    			 
    			tmpArray[i] = (char)(entityEncryptedString.charAt(i) ^ e1);
    					
    		}
    		
    		return new String(tmpArray);
    	}
}
