/*
 * Registers Method objects in a map keyed by class name and method name and returns them through
 * the MethodFinder findMethod lookup. The whole map is written and read through Java
 * externalization.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodRegistry extends MethodFinder implements Externalizable {

	public MethodRegistry() {
		this.methodMap = null;
	}

	@SuppressWarnings("unchecked")
	public void readExternal(ObjectInput objectinput) throws IOException, ClassNotFoundException {
		// Replaces the map wholesale; if a null map was written, lookups return null.
		methodMap = (Map<String, MethodRef>) objectinput.readObject();
	}

	@Override
	public Method findMethod(String className, String name) {
		if (methodMap != null) {
			// A lookup matches only when this separator text equals the one register put between
			// class and method name.
			MethodRef methodRef = methodMap.get(className + RandomPicker.decodeText("") + name);
			return methodRef == null ? null : methodRef.resolveMethod();
		}
		return null;
	}

	public void register(String className, String name, Method method) {
		// Created lazily on first registration, outside the lock.
		if (methodMap == null) {
			methodMap = new HashMap<String, MethodRef>();
		}
		MethodRef methodRef = new MethodRef(className, name, method);
		synchronized (this) {
			// A repeated class and name pair overwrites the earlier MethodRef.
			methodMap.put(className + MessageStrings.getMessage("") + name,
					methodRef);
		}
	}

	public void writeExternal(ObjectOutput objectoutput) throws IOException {
		objectoutput.writeObject(methodMap);
	}

	private static final long SERIAL_VERSION = 0x1L;
	public Map<String, MethodRef> methodMap;
}
