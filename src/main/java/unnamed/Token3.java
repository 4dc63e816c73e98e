package unnamed;

public abstract class Token3{

    /**
     * The owner of the Token.
     */
    public Scope owner;

    /**
     * Instantiates the new Token by copying an existing one.
     * 
     * @param other Other Token to copy
     */
    public Token3(Token3 other){
        this.owner = other.owner;
    }

    /**
     * Decodes a string by XOR-ing its characters from the end with two alternating keys.
     */
    public static String xorString(Object encoded) {
        int unusedKey = (3 ^ 5) << 3 ^ 4;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 3;
        int index;
        int cursor = index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 4 << 1;
        for (; cursor >= 0; cursor = index) {
            int pos = index;
            char ch = ((String) encoded).charAt(pos);
            index--;
            chars[pos] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    /**
     * Instantiates a new Token.
     * 
     * @param owner The owner of the Token
     */
    public Token3(Scope owner){
        this.owner = owner;
    }
    
    /**
     * Gets the text of the Token.
     * 
     * @return The text of the Token.
     */
    public abstract String getText();
    
    /**
     * Copies the Token.
     * 
     * @return A new Token
     */
    public abstract Token3 copy();
        
    
}
