/*
 * Base for the image filters. It holds two extension arrays, a primary set and a full set, each
 * filled by alternating decoder calls, and exposes them as lists for subclasses to test extensions
 * against. It also carries a reverseXorText helper.
 */
package solvazo.photo;

import java.util.Arrays;
import java.util.List;

import solvazo.FolderProcessor;

import unnamed.MethodNames;

public abstract class MyImageFileFilter {


	// supported file extensions
	protected final String[] primaryExtensions = {
			FolderProcessor.decryptString(""),
			MethodNames.decode("") };
	/**
	 * A fixed-size view of primaryExtensions from Arrays.asList; contains uses equals, so matching
	 * is exact and case-sensitive.
	 */
	protected final List primaryList;

	protected final String[] allExtensions = { FolderProcessor.decryptString(""),
			MethodNames.decode(""), FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode(""),

			FolderProcessor.decryptString(""),
			MethodNames.decode("")

	};

    public MyImageFileFilter() {
	// The array field initializers run before this body, so both lists wrap already filled arrays.
	primaryList= Arrays.asList(primaryExtensions);
	allList = Arrays.asList(allExtensions);
    
    }
   
   /**
    * Declared after the constructor yet assigned in it; as a final field it must be set there.
    */
   protected final List allList;
   
    // walks the string from the end, xor-ing characters alternately with two keys
    public static String reverseXorText(Object a) {
int c = ((5 <<4) ^ ((2 <<2) ^ 3));

        String decipher_string = ((String) a);
        a = decipher_string;
        int str_length = decipher_string.length();
        char[] str_chars = new char[str_length];
        
        
                int key2 = ((2 <<3) ^ 2);
                int key1 = ((5 << 4) ^ ((2 ^ 5)<<1));
        	// Uses the same pairwise walk from the end as ImageColorConverter, with its own two
        	// keys. Odd-length strings end with the first character xored by key1.
        	for (int i = str_length - 1; i >= 0; i--) {
                        char ch = ((String) a).charAt(i);
        		char process_char;
	        	i--;
        		process_char = (char) (ch ^ key1);
                        str_chars[i+1] = (char) process_char;
	                if (i < 0)
        			break;
                        process_char = (char) (((String) a).charAt(i) ^ key2);
         		str_chars[i] = (char) process_char;
	        }
        		return new String(str_chars);
    }
   
   


}
