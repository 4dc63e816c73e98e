package unnamed;

public
final
class AccessFlags
	extends BitFlags2
{
public static final int NONE = 0x0;

public static final int READ_ONLY = 0x200;

public static final int WRITABLE = 0x2;

public static final int HIDDEN = 0x40;

public static final int SYSTEM = 0x1000;

public static final int DIRECTORY = 0x20;

public static final int TEMPORARY = 0x10;

public static final int ENCRYPTED = 0x80;

public static final int EXECUTABLE = 0x100;

public static final int RESERVED_HIGH = 0x20000000;

public static final int OWNER_READ = 0x400;

public static final int COMPRESSED = 0x800;

public static final int ARCHIVE = 0x80000000;

/**
 * Initializes an empty set of Access flags.
 */
public
AccessFlags
	()
{
}

/**
 * Initializes the Access flags using the specified raw value.
 *
 * @param rawValue an int representing the flag values
 */
public
AccessFlags
	(int rawValue)
	throws CodedException2
{
	super (rawValue);
}

public
boolean isBasic
	()
{
	return hasBits (WRITABLE);
}

public
boolean isArchive
	()
{
	return hasBits (COMPRESSED);
}

public
boolean isTemporary
	()
{
	return hasBits (DIRECTORY);
}

@Override
public
int getAllowedMask
	()
{
	return 0x80001FF2;
}

public
AccessFlags setArchive
	(final boolean flag)
{
	setFlag (ARCHIVE, flag);
	return this;
}

public
AccessFlags setCompressed
	(final boolean flag)
{
	setFlag (COMPRESSED, flag);
	return this;
}

public
AccessFlags setDirectory
	(final boolean flag)
{
	setFlag (DIRECTORY, flag);
	return this;
}

public
AccessFlags setEncrypted
	(final boolean flag)
{
	setFlag (ENCRYPTED, flag);
	return this;
}

public
AccessFlags setExecutable
	(final boolean flag)
{
	setFlag (EXECUTABLE, flag);
	return this;
}

public
AccessFlags setHidden
	(final boolean flag)
{
	setFlag (HIDDEN, flag);
	return this;
}

public
AccessFlags setOwnerRead
	(final boolean flag)
{
	setFlag (OWNER_READ, flag);
	return this;
}

public
AccessFlags setReadOnly
	(final boolean flag)
{
	setFlag (READ_ONLY, flag);
	return this;
}

public
AccessFlags setSystem
	(final boolean flag)
{
	setFlag (SYSTEM, flag);
	return this;
}

public
AccessFlags setTemporary
	(final boolean flag)
{
	setFlag (TEMPORARY, flag);
	return this;
}

public
AccessFlags setWritable
	(final boolean flag)
{
	setFlag (WRITABLE, flag);
	return this;
}

public
AccessFlags setArray
	(final boolean flag)
{
	setFlag (READ_ONLY, flag);
	return this;
}

public
AccessFlags setOrderedArray
	(final boolean flag)
{
	setFlag (OWNER_READ, flag);
	return this;
}

public
AccessFlags setStruct
	(final boolean flag)
{
	setFlag (EXECUTABLE, flag);
	return this;
}

/**
 * Formats and returns a String description of the single indicated flag.
 *
 * @param flagBit a flag value from this class
 * @return a String decribing the single indicated flag
 */
@Override
public
String describeFlag
	(final int flagBit)
{
	switch (flagBit)
	{
		case READ_ONLY:
		{
			return ValueParser.decode ((Object)"");
		}
		case WRITABLE:
		{
			return ValueParser.decode ((Object)"");
		}
		case HIDDEN:
		{
			return SampleReader.decodeString ("");
		}
		case SYSTEM:
		{
			return SampleReader.decodeString ("");
		}
		case DIRECTORY:
		{
			return ValueParser.decode ((Object)"");
		}
		case TEMPORARY:
		{
			return SampleReader.decodeString ("");
		}
		case ENCRYPTED:
		{
			return ValueParser.decode ((Object)"");
		}
		case EXECUTABLE:
		{
			return SampleReader.decodeString ("");
		}
		case OWNER_READ:
		{
			return SampleReader.decodeString ("");
		}
		case COMPRESSED:
		{
			return ValueParser.decode ((Object)"");
		}
		case ARCHIVE:
		{
			return ValueParser.decode ((Object)"");
		}
	}
	return null;
}

@Override
public
void onValidated
	(final int value)
	throws CodedException2
{
	if ((value & EXECUTABLE) > 0)
	{
		if ((value & READ_ONLY) > 0)
		{
			throw new CodedException2 (ValueParser.decode ((Object)""),
			                              103);
		}
	}
	if ((value & WRITABLE) > 0)
	{
		if ((value & (EXECUTABLE | READ_ONLY)) > 0)
		{
			throw new CodedException2 (SampleReader.decodeString (""),
			                              103);
		}
	}
}

public
boolean isCompressed
	()
{
	return hasBits (ARCHIVE);
}

public
boolean isEncrypted
	()
{
	return hasBits (HIDDEN);
}

public
boolean isExecutable
	()
{
	return (getFlags () & (EXECUTABLE | READ_ONLY)) > 0;
}

public
boolean isHiddenOrSystem
	()
{
	return hasBits (TEMPORARY);
}

public
boolean isLocked
	()
{
	return hasBits (ENCRYPTED);
}

public
boolean isLocked2
	()
{
	return hasBits (OWNER_READ);
}

public
boolean isNotHidden
	()
{
	return (getFlags () & (EXECUTABLE | READ_ONLY)) == 0;
}

public
boolean isOwnerOnly
	()
{
	return (getFlags () & ~(OWNER_READ | COMPRESSED | SYSTEM | READ_ONLY)) == 0;
}

public
boolean isOwnerRead
	()
{
	return hasBits (EXECUTABLE);
}

public
boolean isReadOnly
	()
{
	return hasBits (READ_ONLY);
}

public
boolean isSystem
	()
{
	return hasBits (SYSTEM);
}

/**
 * Verifies other flags and merges them into this instance.
 *
 * @param other a flag set to be merged with the current, may be null
 */
public
void merge
	(final AccessFlags other)
	throws CodedException2
{
	if (other != null)
	{
		setFlags (getFlags () | other.getFlags ());
	}
}

/**
 * Determines whether the flags tested by isReadOnly, isLocked2, isArchive
 * and isSystem are the same in this and the compared instance.
 *
 * @param other another instance of the {@link AccessFlags} class
 * @return {@code true} if those flags are the same, otherwise {@code false}
 */
public
boolean sameAs
	(final AccessFlags other)
{
	return (isReadOnly () == other.isReadOnly ()) &&
	       (isLocked2 () == other.isLocked2 ()) &&
	       (isArchive () == other.isArchive ()) &&
	       (isSystem () == other.isSystem ());
}
}
