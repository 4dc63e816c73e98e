/*
 * Invocable that stores a method expression as text and parses it into an ExpressionNode on first
 * use, caching the result. invoke and toDescriptor each build a fresh EvalContext from the service
 * context, paramInfo, scope and this object before delegating to that node. Serialization writes
 * the name, return type, parameter types, paramInfo and scope. The parsed node is transient and is
 * rebuilt after reading.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RemoteMethod extends BaseInvocable implements Externalizable {

	private String methodName;
	private Cache scope;
	private transient ExpressionNode cachedMethod;
	private MethodFinder paramInfo;
	private Class returnType;
	private Class[] paramTypes;

	public RemoteMethod() {
		super();
	}

	public RemoteMethod(String s, ExpressionNode n, MethodFinder f, Cache c, Class r, Class[] p) {
		methodName = s;
		cachedMethod = n;
		paramInfo = f;
		scope = c;
		returnType = r;
		paramTypes = p;
	}

	@Override
	public String getName() {
		return methodName;
	}

	private ExpressionNode resolveMethod()
	throws AppRuntimeException {
		// Null both after deserialization and when the constructor was given no node.
		if (cachedMethod == null) {
			cachedMethod = ExpressionFactory2.parse(methodName);
		}
		return cachedMethod;
	}

	@Override
	public boolean isCacheable() {
		return false;
	}

	@Override
	public Object invoke(ServiceContext c, Object[] p)
	throws ConfigException, ProcessingException2, AppRuntimeException {
		EvalContext tc = new EvalContext(c, paramInfo, scope, this);
		return resolveMethod().evaluate(tc, paramTypes, p);
	}

	@Override
	public MethodSignature toDescriptor(ServiceContext c)
	throws ConfigException, ProcessingException2, AppRuntimeException {
		ExpressionNode n = resolveMethod();
		EvalContext tc = new EvalContext(c, paramInfo, scope, this);
		return n.getSignature(tc, paramTypes);
	}

	public void writeExternal(ObjectOutput o)
	throws IOException {
		o.writeUTF(methodName);
		// An absent return type is written as an empty string, and readExternal then leaves
		// returnType unset.
		o.writeUTF((returnType != null) ? returnType.getName() : "");
		o.writeObject(ClassCodec.toNames(paramTypes));
		o.writeObject(paramInfo);
		o.writeObject(scope);
	}

	@Override
	public void readExternal(ObjectInput o)
	throws IOException, ClassNotFoundException {
		// Reads in exactly the order writeExternal writes; both sides must stay in step.
		methodName = o.readUTF();
		String s = o.readUTF();
		if (!"".equals(s)) {
			returnType = ClassCodec.forName(s);
		}
		paramTypes = ClassCodec.toClasses((String[]) o.readObject());
		paramInfo = (MethodFinder) o.readObject();
		scope = (Cache) o.readObject();
	}

	@Override
	public int hashCode() {
		return methodName.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on the hash of methodName alone.
		return o instanceof RemoteMethod && o.hashCode() == hashCode();
	}

}
