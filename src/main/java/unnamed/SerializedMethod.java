/*
 * Describes a method by name, return type and parameter types, and can be written and restored
 * through Externalizable. Invoking it calls no method. It returns the name, or MethodLookup.coerce
 * of the name and return type when a return type is set. Equality uses all three parts while the
 * hash uses only the name, which stays consistent with equals.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SerializedMethod extends BaseInvocable implements Externalizable{
   public SerializedMethod(
      final String methodName,
      final Class clazz,
      final Class[] parameterTypes)
   {
      this.methodName=methodName;
      this.returnType=clazz;
      this.paramTypes=parameterTypes;
   }

   private Class[] paramTypes;
   private Class returnType;
   private String methodName;

   @Override
   public int hashCode() {
      return methodName.hashCode();
   }

   @Override
   public boolean equals(final Object o) {
      // The return type is compared by identity, and the parameter types element by element, with
      // Arrays.equals.
      return ((o instanceof SerializedMethod)&&methodName.equals(((SerializedMethod)o).methodName)
         &&(returnType==((SerializedMethod)o).returnType)&&java.util.Arrays.equals(paramTypes,((SerializedMethod)o).paramTypes));
   }

   @Override
   public Object invoke(
      final ServiceContext serviceContext,
      final Object[] args)
      throws AppRuntimeException
   {
      // serviceContext and args play no part in the result.
      if(returnType!=null) {
         return MethodLookup.coerce(methodName,returnType);
      } else {
         return methodName;
      }
   }

   @Override
   public String getName() {
      return methodName;
   }

   @Override
   public MethodSignature toDescriptor(final ServiceContext serviceContext)
      throws AppRuntimeException
   {
      return new MethodSignature(methodName,returnType,paramTypes);
   }

   @Override
   public boolean isCacheable() {
      return true;
   }

   public void writeExternal(final ObjectOutput out) throws IOException {
      out.writeUTF(methodName);
      // A null return type is written as an empty string, and readExternal then leaves returnType
      // unset.
      out.writeUTF((returnType!=null)?returnType.getName():"");
      // Parameter types are written as a String array of class names from ClassCodec and turned
      // back into classes with toClasses.
      out.writeObject(ClassCodec.toNames(paramTypes));
   }

   public void readExternal(final ObjectInput in)
      throws IOException,ClassNotFoundException
   {
      // Fields must be read in the order writeExternal wrote them: the name, the return type name,
      // then the parameter name array.
      methodName=in.readUTF();
      final String returnClassName=in.readUTF();
      if(!"".equals(returnClassName)) {
         returnType=ClassCodec.forName(returnClassName);
      }
      paramTypes=
         ClassCodec.toClasses((String[])in.readObject());
   }

   /**
    * Externalizable needs a public no-argument constructor to build the instance before
    * readExternal fills its fields.
    */
   public SerializedMethod() {
      // Nothing to do
   }
}
