package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * File repositories that incorporate parsing
 * 
 * 
 */
public interface Repository {
	
	int MAGIC_NUMBER = 0xDEADBEEF;
	
	/**
	 * Sets repository options.
	 * @param newOpt new options to set
	 */
	void setOptions(StreamCodec newOpt);
	
	/**
	 * Returns current options.
	 * @return current options.
	 */
	StreamCodec getOptions();
	
	/**
	 * Sets a file based on a File object.
	 * @param f the file
	 */
	void setFile(File f);
	
	/**
	 * Returns the file corresponding to the current state of the repository.
	 * @return the file corresponding to the current stat of the repository.
	 */
	File getFile();
	
	/**
	 * Returns the current state of the repository
	 * @return the current state
	 */
	public RepositoryState getState();
	
	/**
	 * Sets the current state of the repository
	 * @param state the new state
	 */
	void setState(RepositoryState state);
	
	/**
	 * Sets flags as a bitstring
	 * @param newFlags new flags to set.
	 */
	void setFlags(int newFlags);
	
	/**
	 * Checks for a flag set that contains the given bit
	 * @param requiredFlags The flags we want
	 * @return true if all required flags are set
	 */
	boolean hasFlag(int requiredFlags);
	
	/**
	 * Parses the file contents.
	 * @param ss The text coding handler.
	 * @return the parse status.
	 */
	int parse(FilterStrings ss)throws RepositoryException,IOException;
	
	/**
	 * Sets the data of the repository.
	 * @param params the data values
	 */
	void setData(int[] params);
	
	/**
	 * Parses the file contents using the given params.
	 * @param ss Text coding handler
	 * @param params Params to be used
	 * @return the parse status.
	 */
	int parseWithParams(final FilterStrings ss,Map<String,String> params)throws RepositoryException,IOException;
	
	/**
	 * Parses the file into a target.
	 * @param ss Text coding handler
	 * @param lib The target to parse into
	 * @throws RepositoryException
	 * @throws IOException
	 */
	void parseInto(final FilterStrings ss,final ParseTarget lib)throws RepositoryException,IOException;
	
	/**
	 * Parses the file into a target using the given params.
	 * @param ss Text coding handler
	 * @param lib The target to parse into
	 * @param params Params to be used
	 */
	void parseWithParamsInto(FilterStrings ss,Map<String, String> params,ParseTarget lib)throws RepositoryException,IOException;
	
	
	void setHeader(ProcessWatchdog header);
	/**
	 * Returns the header information.
	 * @return the header information
	 */
	ProcessWatchdog getMetadata();
	
}
