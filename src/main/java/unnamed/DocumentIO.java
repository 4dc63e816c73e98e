/*
 * Static entry point for reading and writing documents. Every read variant forwards to
 * DocumentParser, passing null flags when none are given. Every write variant first checks that
 * the document is a DataDocument, then hands it to CodecUtil2. The class also holds a replaceable
 * factory and a lazily built engine descriptor.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class DocumentIO
{
	private static DocumentFactory factory = new DefaultDocumentFactory();
	/**
	 * Stays null until getEngine succeeds; a failed build leaves it null, so the next call tries
	 * again.
	 */
	private static Descriptor engine = null;

	private DocumentIO()
	{
	}

	public static DocumentFactory getFactory()
	{
		return factory;
	}

	public static void resetFactory()
	{
		// Installs a fresh DefaultDocumentFactory, replacing whatever factory was held.
		factory = new DefaultDocumentFactory();
	}

	public static Options2 readDocument(InputStream io) throws CodedException2
	{
		return readDocumentWith(io, null);
	}

	public static Options2 readDocumentWith(InputStream io,
			ParseFlags flags) throws CodedException2
	{
		return DocumentParser.parseStream(io, flags);
	}

	public static Options2 readDocumentFile(String file) throws CodedException2
	{
		return readDocumentFileWith(file, null);
	}

	public static Options2 readDocumentFileWith(String file,
			ParseFlags flags) throws CodedException2
	{
		return DocumentParser.parseText(file, flags);
	}

	public static void writeDocument(Options2 doc, OutputStream io,
			FormatOptions flags) throws CodedException2
	{
		checkDocument(doc);
		CodecUtil2.write((DataDocument) doc, io, flags);
	}

	public static void writeDocumentDefault(Options2 doc, OutputStream io)
			throws CodedException2
	{
		writeDocument(doc, io, null);
	}

	public static byte[] toBytes(Options2 doc, FormatOptions flags)
			throws CodedException2
	{
		checkDocument(doc);
		byte[] ret = CodecUtil2.toBytes((DataDocument) doc, flags);
		return ret;
	}

	public static Options2 readBytes(byte[] bytes, ParseFlags flags)
			throws CodedException2
	{
		Options2 ret = DocumentParser.parseBytes(bytes, flags);
		return ret;
	}

	public static Options2 readBytesDefault(byte[] bytes)
			throws CodedException2
	{
		return readBytes(bytes, null);
	}

	public static String writeToString(Options2 doc,
			FormatOptions options) throws CodedException2
	{
		checkDocument(doc);
		String ret = CodecUtil2.encodeToString((DataDocument) doc,
				options);
		return ret;
	}

	/**
	 * Synchronized so concurrent first calls build only one descriptor. Any Throwable during setup
	 * is printed, and the method then returns null.
	 */
	public static synchronized Descriptor getEngine()
	{
		if (engine == null) {
			try {
				int majorVersion = 5;
				int minorVersion = 1;
				int patchVersion = 0;
				int buildVersion = 3;
				boolean debugBuild = false;
				String message = EngineSetup.prepare("");
				engine = new DefaultDescriptor(majorVersion, minorVersion, patchVersion, buildVersion, message, debugBuild);
			}
			catch (Throwable t) {
				System.out.println(t);
			}
		}
		return engine;
	}

	public static Options2 createDocument()
	{
		Options2 ret = (Options2) new DataDocument();
		return ret;
	}

	private static void checkDocument(Options2 doc)
	{
		// Writers cast to DataDocument, so any other Options2 implementation is refused here with
		// UnsupportedOperationException rather than a ClassCastException later.
		if (!(doc instanceof DataDocument)) {
			String msg = Metadata2.decode("");
			throw new UnsupportedOperationException(msg);
		}
	}
}
