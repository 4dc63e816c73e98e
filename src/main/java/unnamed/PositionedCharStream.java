/*
 * Reads characters from a Reader into a circular buffer while recording the line and column of
 * each, so a tokenizer can mark a token start, read ahead, back up, and fetch the token text and
 * positions. bufLine and bufColumn run parallel to buffer. readChar fills from the Reader through
 * fillBuff, which wraps or grows the buffer without overwriting the current token. Call beginToken
 * before reading a token so that getImage and the begin accessors refer to it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class PositionedCharStream
{
	public boolean prevCharIsLF;
	public int column;
	public Reader inputReader;
	/**
	 * Limit up to which fillBuff may read before it wraps or grows; it is less than bufsize when
	 * reading has wrapped behind tokenBegin.
	 */
	public int available;
	/**
	 * Index of the last character returned, or -1 before the first read.
	 */
	public int bufpos = -1;
	/**
	 * One past the last filled slot.
	 */
	public int maxNextCharInd;
	/**
	 * Number of backed-up characters that readChar replays before it reads new input.
	 */
	public int inBuf;
	public int[] bufLine;
	public int bufsize;
	/**
	 * Start index of the current token, or -1 while beginToken reads its first character.
	 */
	public int tokenBegin;
	public int line;
	public int[] bufColumn;
	public boolean prevCharIsCR;
	public static final boolean DEBUG_STREAM = false;
	public char[] buffer;
	
	/**
	 * Runs only when reading has reached maxNextCharInd. Once the filled area has caught up with
	 * available, it makes room without touching the current token. At the array end it wraps to
	 * index 0 if tokenBegin is past 2048 or no token is open, and otherwise grows the array. When
	 * already wrapped, it reads up to tokenBegin, or grows with wrap-around if fewer than 2048
	 * slots remain before it. Example: with bufsize 4096, tokenBegin 3000 and both indexes at
	 * 4096, reading restarts at 0 and may fill up to 3000.
	 */
	public void fillBuff() throws IOException
	{
		if (maxNextCharInd  == available)
		{
			if (available == bufsize)
			{
				if ((tokenBegin) > 2048)
				{
					bufpos = (maxNextCharInd  = 0);
					available = tokenBegin;
				}
				else
					if (tokenBegin < 0)
						bufpos = (maxNextCharInd  = 0); 
					else
						expandBuff(false);
			} else
				if (available > tokenBegin)
					available = bufsize;
				else
					if ((tokenBegin - available) < 2048)
						expandBuff(true);
					else
						available = tokenBegin;
		}
		int i;
        try {
           if ((i = inputReader.read(buffer, maxNextCharInd,
                                           available  - maxNextCharInd)) == -1) {
              // End of input closes the reader and is reported as an IOException.
              inputReader.close();
              throw new IOException();
           }
           else
              maxNextCharInd  += i;
           return;
        }
        catch(IOException e) {
           // bufpos steps back so the failed read can be retried; backup(0) wraps -1 to bufsize -
           // 1, and a token opened by beginToken gets a valid start.
           --bufpos;
           backup(0);
           if (tokenBegin == -1)
              tokenBegin = bufpos;
           throw e;
        }
	}
	
	public int getBeginLine()
	{
		return bufLine[tokenBegin];
	}
	
	public String getImage()
	{
		// Example: with bufsize 10, tokenBegin 8 and bufpos 1, the wrapped token is slots 8, 9, 0
		// and 1.
		if (bufpos >= tokenBegin)
			return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
		else
			return new String(buffer, tokenBegin, bufsize - tokenBegin) + new String(buffer, 0, bufpos + 1);
	}
	
	public PositionedCharStream(Reader dstream)
	{
		this(dstream, 1, 1, 4096);
	}
	
	public void reInit(Reader dstream, int startline, int startcolumn)
	{
		reInit(dstream, startline, startcolumn, 4096);
	}
	
	public int getEndLine()
	{
		return bufLine[bufpos];
	}
	
	public int getEndColumn()
	{
		return bufColumn[bufpos];
	}
	
	public PositionedCharStream(Reader dstream, int startline, int startcolumn)
	{
		this(dstream, startline, startcolumn, 4096);
	}
	
	public void freeBuffers()
	{
		buffer = null;
		// After this call any read fails with NullPointerException until reInit allocates new
		// arrays, which it does because buffer is null.
		bufLine = (bufColumn = null);
	}
	
	public char beginToken() throws IOException
	{
		// Marking no open token lets fillBuff wrap freely during this read.
		tokenBegin = -1;
		char c = readChar();
		tokenBegin = bufpos;
		return c;
	}
	
	public int getBeginColumn()
	{
		return bufColumn[tokenBegin];
	}
	
	public void updateLineColumn(char c)
	{
		// Advances the column for c, then applies any line break seen on the previous character,
		// and records both values for the slot at bufpos.
		column += 1;
		// A line break takes effect on the character after it. A CR followed by LF only sets
		// prevCharIsLF, so CRLF advances the line once.
		if (prevCharIsLF)
		{
			prevCharIsLF = false;
			int prevLine = line;
			column = 1;
			line = (prevLine + 1);
		}
		else
			if (prevCharIsCR)
			{
				prevCharIsCR = false;
				if (c == '\n')
					prevCharIsLF = true; 
				else
				{
					int prevLine = line;
					column = 1;
					line = (prevLine + 1);
				}
			}
		switch (c)
		{
			case '\t':
				// advance to the next tab stop (every 8 columns)
				column -= 1;
				// Example: with column 4 before a tab, column becomes 5, then 4, then 4 + 4 = 8.
				column += (8 - (column & 7));
				break;
			case '\n':
				prevCharIsLF = true;
				break;
			case '\r':
				prevCharIsCR = true;
				break;
			default:
				break;
		}
		// Positions are stored per slot, so backed-up characters replay with their original
		// positions.
		bufLine[bufpos] = line;
		bufColumn[bufpos] = column;
	}
	
	/**
	 * Renumbers the token and any backed-up characters after it. Characters on the token's first
	 * line get newLine, with columns starting at newCol and keeping their original spacing, and
	 * each later line change increments the line number. line and column end at the last slot
	 * touched.
	 */
	public void adjustBeginLineColumns(int newLine, int newCol)
	{
		int i = 0;
		int start = tokenBegin;
		int len;
		int j = 0;
		int k = 0;
		int nextColDiff = 0;
		int columnDiff = 0;
		// len counts the token's characters, across the wrap if needed, plus inBuf.
		if (bufpos >= tokenBegin)
			len = bufpos - tokenBegin + inBuf + 1;
		else
			len = bufsize - tokenBegin + bufpos + 1 + inBuf;
		for (; (i < len) && (bufLine[(j = start % bufsize)] == bufLine[(k = ++start % bufsize)]); i++)
		{
			bufLine[j] = newLine;
			nextColDiff = columnDiff + bufColumn[k] - bufColumn[j];
			bufColumn[j] = (newCol + columnDiff);
			columnDiff = nextColDiff;
		}
		if (i < len)
		{
			bufLine[j] = (newLine++);
			bufColumn[j] = (newCol + columnDiff);
			while (i++ < len)
				if (bufLine[(j = start % bufsize)] != bufLine[++start % bufsize])
					bufLine[j] = (newLine++);
				else
					bufLine[j] = newLine;
		}
		line = bufLine[j];
		column = bufColumn[j];
	}
	
	public void reInit(InputStream dstream, int startline, int startcolumn, int buffersize)
	{
		reInit(new InputStreamReader(dstream), startline, startcolumn, 4096);
	}
	
	public PositionedCharStream(InputStream dstream, int startline, int startcolumn)
	{
		this(dstream, startline, startcolumn, 4096);
	}
	
	public PositionedCharStream(InputStream dstream)
	{
		this(dstream, 1, 1, 4096);
	}
	
	public void reInit(Reader dstream)
	{
		reInit(dstream, 1, 1, 4096);
	}
	
	public int getCurrentLine()
	{
		return bufLine[bufpos];
	}
	
	public void reInit(Reader dstream, int startline, int startcolumn, int buffersize)
	{
		inputReader = dstream;
		line = startline;
		column = (startcolumn - 1);
		// The arrays are reused when the size matches, so only the state below is reset.
		if ((buffer == null) || (buffersize != buffer.length))
		{
			bufsize = buffersize;
			available = buffersize;
			buffer = new char[buffersize];
			bufLine = new int[buffersize];
			bufColumn = new int[buffersize];
		}
		prevCharIsCR = (prevCharIsLF = false);
		inBuf = (maxNextCharInd = (tokenBegin = 0));
		bufpos = -1;
	}
	
	// Decodes a string by XOR-ing its characters, from the end, alternately with two keys
	public static String unscramble(Object obj)
	{
		int keyA = (4 << 4) ^ 3;
		String s = (String)obj;
		int i = ((String)(obj = s)).length();
		char[] a = new char[i];
		int keyB = (3 << 3) ^ 3;
		int j = i - 1;
		int keyC = (2 << 3) ^ 3;
		// Walks back from the last character: the last takes keyC, the one before it keyB, and so
		// on alternately. For length 3, indexes 2 and 0 use keyC and index 1 uses keyB.
		for (; j >= 0;)
		{
			a[j] = (char)(((String)obj).charAt(j--) ^ keyC);
			if (j < 0)
				break;
			a[j] = (char)(((String)obj).charAt(j--) ^ keyB);
		}
		return new String(a);
	}
	
	public void reInit(InputStream dstream, int startline, int startcolumn)
	{
		reInit(dstream, startline, startcolumn, 4096);
	}
	
	/**
	 * Copies the current token to the front of arrays that are 2048 slots larger; with wrapAround
	 * it joins the tail from tokenBegin to the head up to bufpos. Example: bufsize 4096,
	 * tokenBegin 3000 and bufpos 500 copy 1096 and then 500 slots, so bufpos becomes 1596. Without
	 * wrap, tokenBegin 100 and bufpos 4096 give 3996. Afterwards tokenBegin is 0 and
	 * maxNextCharInd equals bufpos.
	 */
	public void expandBuff(boolean wrapAround)
	{
		char[] newbuffer = new char[bufsize + 2048];
		int[] newbufline = new int[bufsize + 2048];
		int[] newbufcolumn = new int[bufsize + 2048];
		try
		{
			if (wrapAround)
			{
				System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
				System.arraycopy(buffer, 0, newbuffer, bufsize - tokenBegin, bufpos);
				buffer = newbuffer;
				System.arraycopy(bufLine, tokenBegin, newbufline, 0, bufsize - tokenBegin);
				System.arraycopy(bufLine, 0, newbufline, bufsize - tokenBegin, bufpos);
				bufLine = newbufline;
				System.arraycopy(bufColumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
				System.arraycopy(bufColumn, 0, newbufcolumn, bufsize - tokenBegin, bufpos);
				bufColumn = newbufcolumn;
				maxNextCharInd = (bufpos += bufsize - tokenBegin);
			}
			else
			{
				System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufsize - tokenBegin);
				buffer = newbuffer;
				System.arraycopy(bufLine, tokenBegin, newbufline, 0, bufsize - tokenBegin);
				bufLine = newbufline;
				System.arraycopy(bufColumn, tokenBegin, newbufcolumn, 0, bufsize - tokenBegin);
				bufColumn = newbufcolumn;
				maxNextCharInd = (bufpos -= tokenBegin);
			}
		}
		catch (Throwable t)
		{
			// Any failure, such as an OutOfMemoryError, is rethrown as an Error that carries only
			// the message.
			throw new Error(t.getMessage());
		}
		bufsize += 2048;
		available = bufsize;
		tokenBegin = 0;
	}
	
	public PositionedCharStream(Reader dstream, int startline, int startcolumn, int buffersize)
	{
		// The defaults set here are overwritten from the arguments. The column starts one before
		// startcolumn because updateLineColumn increments it before recording.
		column = (line = 1);
		prevCharIsCR = (prevCharIsLF = false);
		inputReader = dstream;
		line = startline;
		column = (startcolumn - 1);
		available = (bufsize = buffersize);
		buffer = new char[buffersize];
		bufLine = new int[buffersize];
		bufColumn = new int[buffersize];
	}
	
	public void backup(int amount)
	{
		// Example: bufpos 1, amount 3 and bufsize 10 give bufpos 8.
		inBuf += amount;
		if ((bufpos -= amount) < 0)
			bufpos += bufsize;
	}
	
	public char readChar() throws IOException
	{
		// Replayed characters keep their recorded positions, so the line and column are not
		// updated again.
		if (inBuf > 0)
		{
			--inBuf;
			if (++bufpos == bufsize)
				bufpos = 0;
			return buffer[bufpos];
		}
		if (++bufpos >= maxNextCharInd)
			fillBuff();
		char c = buffer[bufpos];
		updateLineColumn(c);
		return c;
	}
	
	public PositionedCharStream(InputStream dstream, int startline, int startcolumn, int buffersize)
	{
		this(new InputStreamReader(dstream), startline, startcolumn, 4096);
	}
	
	public void reInit(InputStream dstream)
	{
		reInit(dstream, 1, 1, 4096);
	}
	
	public char[] getSuffix(int len)
	{
		char[] ret = new char[len];
		// Example: bufsize 10, bufpos 1 and len 4 copy slots 8 and 9, then slots 0 and 1.
		if (bufpos + 1 >= len)
			System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
		else
		{
			System.arraycopy(buffer, bufsize - (len - bufpos - 1), ret, 0, len - bufpos - 1);
			System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
		}
		return ret;
	}
	
	public int getCurrentColumn()
	{
		return bufColumn[bufpos];
	}
}
