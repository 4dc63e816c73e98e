/*
 * Names a method by an optional class name and a method name, keeping the reflective Method out of
 * the serialized form. writeExternal records the declaring class, method name and parameter type
 * names, taking them from the Method when they are not stored. After readExternal, resolveMethod
 * rebuilds the Method from those names on first use. Equality and hashing use only className and
 * methodName.
 */
package unnamed;


import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

public class MethodRef
  implements Externalizable
{
  public String[] parameterTypeNames;
  public String methodName;
  public String className;
  public transient Method method;
  public String declaringClassName;
  public String declaredMethodName;

  public MethodRef()
  {
  }

  public MethodRef(String className, String methodName, Method method)
  {
    if (methodName == null) {
      throw new NullPointerException(CorruptDocumentException.I(""));
    }
    if (method == null) {
      throw new NullPointerException(DecodeException3.decode(""));
    }

    this.className = className;
    this.methodName = methodName;
    this.method = method;
  }

  public boolean matches(String className, String methodName)
  {
    // A null className matches any class; otherwise both names must be equal.
    if (this.className != null) {
      if (className == null) {
        return false;
      }

      if (!this.className.equals(className)) {
        return false;
      }
    }

    return this.methodName.equals(methodName);
  }

  public Method resolveMethod()
  {
    // Class.getMethod finds public methods only. Any failure is printed and leaves method null, so
    // callers can get null.
    if (this.method == null)
      try {
        Class clazz = Class.forName(this.declaringClassName);

        Class[] classes = ClassCodec.toClasses(this.parameterTypeNames);

        this.method = clazz.getMethod(this.declaredMethodName, classes);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    return this.method;
  }

  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    // Null is written as an empty string and readExternal maps it back; the write order must match
    // the read order.
    out.writeUTF(this.className != null ? this.className : "");

    out.writeUTF(this.methodName);

    // Falls back to the Method when a stored name is null, so each instance needs either the names
    // or a Method.
    if (this.declaringClassName != null) {
      out.writeUTF(this.declaringClassName);
    } else {
      out.writeUTF(this.method.getDeclaringClass().getName());
    }

    if (this.declaredMethodName != null) {
      out.writeUTF(this.declaredMethodName);
    } else {
      out.writeUTF(this.method.getName());
    }

    if (this.parameterTypeNames != null) {
      out.writeObject(this.parameterTypeNames);
    } else {
      String[] names = ClassCodec.toNames(this.method.getParameterTypes());

      out.writeObject(names);
    }
  }

  @Override
  public int hashCode() {
    return (this.className + this.methodName).hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if ((obj instanceof MethodRef)) {
      MethodRef mr = (MethodRef)obj;
      boolean sameClass = mr.className == null ? this.className == null : mr.className.equals(this.className);
      return sameClass && (mr.methodName.equals(this.methodName));
    }

    return false;
  }

  public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    this.className = in.readUTF();
    if ("".equals(this.className)) {
      this.className = null;
    }

    this.methodName = in.readUTF();

    this.declaringClassName = in.readUTF();

    this.declaredMethodName = in.readUTF();

    this.parameterTypeNames = ((String[])in.readObject());
  }
}
