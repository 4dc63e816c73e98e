/*
 * Holds a method's name, return type and parameter types exactly as given to the constructor; the
 * getters return the same references, including the parameter array itself.
 */
package unnamed;

public class MethodSignature {
    private String name;
    private Class<?> returnType;
    private Class<?>[] parameterTypes;
    
    public MethodSignature(String name,Class<?> returnType,Class<?>[] parameterTypes) {
    	super();
    	this.name=name;
    	this.returnType=returnType;
    	this.parameterTypes=parameterTypes;
    }

    public String getName() {
        return name;
    }

    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }

    public Class<?> getReturnType() {
        return returnType;
    }
}
