/*
 * Recognizes three text property names on any JTextComponent subclass. For those, it returns
 * TextComponentBinding objects tied to the given component and property.
 */
package unnamed;

import javax.swing.text.JTextComponent;

public final class TextComponentBinding2 implements AccessChecker {
   private static final String TEXT_PROPERTY = "text";
   private static final String ACTION_OR_FOCUS_LOST_PROPERTY = "text_ON_ACTION_OR_FOCUS_LOST";
   private static final String FOCUS_LOST_PROPERTY = "text_ON_FOCUS_LOST";

   public boolean handles(Class<?> type, String property) {
      if(!JTextComponent.class.isAssignableFrom(type)) {
         return false;
      } else {
         // Interning makes the == comparisons below match the string literals, which the JVM
         // interns automatically.
         property = property.intern();
         return property == "text" || property == "text_ON_ACTION_OR_FOCUS_LOST" || property == "text_ON_FOCUS_LOST";
      }
   }

   /**
    * Returns TextComponentBinding.class for any JTextComponent type and null for every other type.
    */
   public Class<?> getDescriptorClass(Class<?> type) {
      return JTextComponent.class.isAssignableFrom(type)?TextComponentBinding.class:null;
   }

   public Object getValue(Object source, String property) {
      // An unsupported component class or property name raises IllegalArgumentException instead of
      // returning a binding.
      if(!this.handles(source.getClass(), property)) {
         throw new IllegalArgumentException();
      } else {
         return new TextComponentBinding(this, (JTextComponent)source, property, null);
      }
   }
}
