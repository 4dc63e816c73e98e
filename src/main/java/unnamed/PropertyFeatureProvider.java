/*
 * Bean resolver layer that lets a property name first redirect to an object the service registry
 * holds on the base under that name; value, type, read-only and set requests all pass the
 * redirected base to the superclass with the same property. Feature listing merges the superclass
 * descriptors with the base class's bean property descriptors, keyed by name.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyFeatureProvider extends BeanInfoBase {
   public final DefaultContext context;

   @Override
   public Iterator<FeatureDescriptor> getFeatureDescriptors(ServiceContext serviceContext, Object base) {
      // Without a base, or when its class has no property descriptors, the superclass iterator is
      // returned as is.
      Iterator descriptors = super.getFeatureDescriptors(serviceContext, base);
      if (base != null) {
         List properties = ServiceRegistry2.getPropertyDescriptors(base.getClass());
         if (properties.size() > 0) {
            // Entries are keyed by name, so a bean property replaces a superclass descriptor of
            // the same name; the result follows HashMap order, not the superclass order.
            Map byName = new HashMap();

            while(descriptors.hasNext()) {
               FeatureDescriptor descriptor = (FeatureDescriptor)descriptors.next();
               byName.put(descriptor.getName(), descriptor);
            }

            Iterator propertyIterator = properties.iterator();

            while(propertyIterator.hasNext()) {
               PropertyDescriptor property = (PropertyDescriptor)propertyIterator.next();
               // Properties with no type, such as indexed-only ones, are left out; each kept
               // descriptor is tagged with its type and a design-time-resolvable flag.
               if (property.getPropertyType() != null) {
                  property.setValue("type", property.getPropertyType());
                  property.setValue("resolvableAtDesignTime", Boolean.TRUE);
                  byName.put(property.getName(), property);
               }
            }

            return byName.values().iterator();
         }
      }

      return descriptors;
   }

   @Override
   public void setValue(ServiceContext serviceContext, Object base, Object property, Object value) {
      // The redirect applies to writes too, so a registered service receives the value instead of
      // the base.
      super.setValue(serviceContext, this.resolveBase(base, property), property, value);
   }

   @Override
   public Object getValue(ServiceContext serviceContext, Object base, Object property) {
      return super.getValue(serviceContext, this.resolveBase(base, property), property);
   }

   private PropertyFeatureProvider(DefaultContext context) {
      this.context = context;
   }

   // Uses the object registered on the base under the property name, if there is one.
   private Object resolveBase(Object base, Object property) {
      if (base != null && property instanceof String) {
         Object service = ServiceRegistry2.getService(base, (String)property);
         if (service != null) {
            return service;
         }
      }

      return base;
   }

   @Override
   public boolean isReadOnly(ServiceContext serviceContext, Object base, Object property) {
      return super.isReadOnly(serviceContext, this.resolveBase(base, property), property);
   }

   public PropertyFeatureProvider(DefaultContext context, ProviderToken token) {
      this(context);
   }

   @Override
   public Class<?> getType(ServiceContext serviceContext, Object base, Object property) {
      return super.getType(serviceContext, this.resolveBase(base, property), property);
   }
}
