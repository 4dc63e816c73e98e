/*
 * Splits a byte stream into whitespace-separated tokens and skips '#' comments that run to the end
 * of the line. Each byte read becomes one char. Reaching the end of the stream throws IOException,
 * so the last token must be followed by whitespace.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class TokenReader
{
	public int lineCount = 0;
	private final InputStream input;

	public TokenReader(InputStream input)
	{
		this.input = input;
	}

	public String readToken() throws IOException
	{
		char c = readNextChar();
		while (Character.isWhitespace(c))
		{
			c = readNextChar();
		}
		StringBuffer token = new StringBuffer();
		while (!Character.isWhitespace(c))
		{
			token.append(c);
			c = readNextChar();
		}
		return token.toString();
	}

	public char readNextChar() throws IOException
	{
		char c = readRawChar();
		// skip comments up to the end of the line
		if (c == '#')
		{
			// Returns the line terminator itself, which is whitespace, so a '#' also ends any
			// token in progress: "a#b" followed by a newline yields the token "a".
			while (c != '\n' && c != '\r')
			{
				c = readRawChar();
			}
		}
		return c;
	}

	private char readRawChar() throws IOException
	{
		int b = input.read();
		if (b < 0) { throw new IOException(
			HexDumps.decodeText((Object)"")); }
		return (char)b;
	}
}
