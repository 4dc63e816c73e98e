package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A named, registered two-way table between integer ids and names.
 */
public class StringIdTable {
	static private Map registry = new HashMap();

	private Map nameToId = new HashMap();

	private Map idToName = new HashMap();

	private String name;

	private StringIdTable (String name) {
		this.name = name;
	}

	public String getName () {
		return name;
	}

	public String nameOf (int id) {
		return (String) idToName.get(new Integer(id));
	}

	public int idOf (String name) {
		Object id = nameToId.get(name);
		if (id != null)
			return ((Number) id).intValue();
		else
			return -1;
	}

	public String register (int id, String name) {
		Integer i = new Integer(id);
		idToName.put(i, name);
		nameToId.put(name, i);
		return name;
	}

	public Object objectOf (int id) {
		return lookup(new Integer(id));
	}

	/**
	 * Lookup 'id' in the table. 'id' can be anything. If it's a String, then
	 * just return the string. Otherwise look it up, and return a prefixed
	 * description of the id if not found.
	 */
	public Object lookup (Object id) {
		if (id instanceof String)
			return id;

		Object s = idToName.get(id);
		if (s != null)
			return s;

		else
			return DecodingException.decode("") + id;
	}

	static public synchronized StringIdTable forName (String name) {
		StringIdTable t = (StringIdTable) registry.get(name);
		if (t == null) {
			t = new StringIdTable(name);
			registry.put(name, t);
		}
		return t;
	}
}
