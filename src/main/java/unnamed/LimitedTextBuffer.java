package unnamed;

/**
 * LimitedTextBuffer keeps two text buffers, each of which holds at most
 * a fixed number of characters.
 *
 */
public class LimitedTextBuffer {

    public final TextSource source;
    private final StringBuffer secondBuffer;
    private final int capacity;
    private final StringBuffer firstBuffer;

    public void appendPair(String first, String second) {
        appendToFirst(first);
        appendToSecond(second);
    }

    /**
     * Creates a new instance of LimitedTextBuffer
     * @param textSource the source of the initial buffer capacity
     * @param capacity the size limit
     */
    public LimitedTextBuffer(TextSource textSource, int capacity) {
        this.source = textSource;
        this.firstBuffer = new StringBuffer(source.getInitialCapacity());
        this.secondBuffer = new StringBuffer(source.getInitialCapacity());
        this.capacity = capacity;
    }

    /**
     * Gets the second internal buffer
     * @return value in second buffer
     */
    public String getSecond() {
        return secondBuffer.toString();
    }

    /**
     * Appends one character to each buffer
     * @param first the character for the first buffer
     * @param second the character for the second buffer
     */
    public void appendCharPair(char first, char second) {
        appendCharToFirst(first);
        appendCharToSecond(second);
    }

    /**
     * The first internal buffer
     * @return value in the first buffer
     */
    public String getFirst() {
        return firstBuffer.toString();
    }

    /**
     * Appends a character to the second buffer
     * @param text the text to add
     */
    public void appendCharToSecond(char text) {
        
        if (secondBuffer.length() < capacity) {
            secondBuffer.append(text);
        }
    }

    /**
     * Appends a character string to both buffers
     * @param text the text string to be appended
     */
    public void appendToBoth(String text) {
        appendToFirst(text);
        appendToSecond(text);
    }

    /**
     * Appends string to buffer
     * @param text the text to append
     */
    public void appendToSecond(String text) {
        int remaining = capacity - secondBuffer.length();
        
        if (text.length() <= remaining) {
            secondBuffer.append(text);
        } else {
            secondBuffer.append(text.substring(0, remaining));
        }
    }

    public void appendCharToBoth(char text) {
        appendCharToFirst(text);
        appendCharToSecond(text);
    }

    public void appendToFirst(String text) {
        int remaining = capacity - firstBuffer.length();
        
        if (text.length() <= remaining) {
            firstBuffer.append(text);
        } else {
            firstBuffer.append(text.substring(0, remaining));
        }
    }

    /**
     * Appends char text to first buffer
     * @param text the text to append
     */
    public void appendCharToFirst(char text) {
        
        if (firstBuffer.length() < capacity) {
            firstBuffer.append(text);
        }
    }

    /**
     * Determines if the buffers are full
     *
     * @return true if both buffers have reached the size limit
     */
    public boolean isFull() {
        return firstBuffer.length() >= capacity 
                && secondBuffer.length() >= capacity;
    }
}
