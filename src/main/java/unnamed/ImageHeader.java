/*
 * Holds an image header read from a stream: read passes the stream to parse, which fills every
 * field in a fixed order. The getters return the parsed values, with both dimensions handed out as
 * clones, and they are meaningful only after read has run.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public
final
class ImageHeader
implements Serializable
{
public static final int SIGNATURE = 5263940;

private              String name;
@CheckForNull
private              Dimension size;
@CheckForNull
private              Dimension pixelSize;
private              int       bitDepth;
private              int       heightBlocks;
private              int       widthBlocks;
private              int       height;
private              int       width;
private              int       depth;

public
int getBitDepth
	()
{
	return bitDepth;
}

public Dimension getSize
	()
{
	// Needs read to have run first; before that size is null and the clone call throws
	// NullPointerException.
	return (Dimension)size.clone ();
}

/**
 * Parses the file header, reading its contents and populating this instance.
 *
 * @param reader the stream to read the header from
 * @throws IOException if an error occurs during the reading of the data source
 */
private
void parse
	(@Nonnull final ImageReaderStream reader)
	throws IOException
{
	// Layout is 8 name bytes, then pixel-size height and width, then size height and width, then
	// six single bytes; the name is decoded with the platform default charset.
	final byte [] name = new byte [8];
	reader.readFully (name);
	this.name = new String (name);
	// Masking makes each short unsigned, so a stored short of -1 yields 65535 rather than -1.
	int _i = ((int)reader.readShort () & 0xFFFF);
	int _j = ((int)reader.readShort () & 0xFFFF);
	// Dimension takes width first, so the second value read goes first.
	this.pixelSize = new Dimension (_j, _i);
	_i = ((int)reader.readShort () & 0xFFFF);
	_j = ((int)reader.readShort () & 0xFFFF);
	this.size = new Dimension (_j, _i);
	depth = reader.readByte ();
	heightBlocks = reader.readByte ();
	height = reader.readByte ();
	width = reader.readByte ();
	bitDepth = reader.readByte ();
	widthBlocks = reader.readByte ();
}

@CheckForNull
public
String getName
	()
{
	return name;
}

public Dimension getPixelSize
	()
{
	return (Dimension)pixelSize.clone ();
}

public static
void read
	(final ImageHeader header, final ImageReaderStream reader)
	throws IOException
{
	header.parse (reader);
}

public int getDepth
	()
{
	return depth;
}

public int getHeight
	()
{
	return height;
}

public int getHeightBlocks
	()
{
	return heightBlocks;
}

public int getWidth
	()
{
	return width;
}

public int getWidthBlocks
	()
{
	return widthBlocks;
}
}
