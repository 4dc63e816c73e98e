package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Provides the writer registered for a model name.
 *
 */
public class ModelFactory extends CodestreamWriter {
   
   public static @Nonnull CodestreamWriter forModel(final @Nonnull String model) {
	   LOG.fine(StringTable.decode((Object) ""), model);
	   
	   String normalizedModel = model.toUpperCase().trim();
	   CodestreamWriter result = registry.get(normalizedModel);
	   if (result != null) {
		   // 1st try: use the registered writer for this model 
		   return result;
	   } else if (normalizedModel.startsWith(MethodNames.decode(""))) {
		   // 2nd try: models with this prefix share one writer
		   return fallbackModel;
	   } else {
		   // fallback: a new instance
		   return new ModelFactory();
	   }
   }

    private static final String CLASS_NAME = ModelFactory.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(ModelFactory.CLASS_NAME);
    private static final PixelReader2 standardModel = new PixelReader2();
    private static final DifferentialRasterDecoder alternateModel = new DifferentialRasterDecoder();
    private static final InterlacedReader emptyModel = new InterlacedReader();
    private static final InterlacedRasterReader fallbackModel = new InterlacedRasterReader();

    private static final Map<String, CodestreamWriter> registry = new HashMap<>();
    static {
      registry.put(StringTable.decode((Object) ""), standardModel);
      registry.put(MethodNames.decode(""), standardModel);

      registry.put(StringTable.decode((Object) ""), alternateModel);
      registry.put(MethodNames.decode(""), alternateModel);
      
      registry.put(StringTable.decode((Object) ""), standardModel);
      registry.put(MethodNames.decode(""), alternateModel);

      registry.put(StringTable.decode((Object) ""), alternateModel);
      registry.put(MethodNames.decode(""), emptyModel);

      registry.put(StringTable.decode((Object) ""), emptyModel);
      registry.put(MethodNames.decode(""), emptyModel);

      registry.put(StringTable.decode((Object) ""), alternateModel);
   }

   public @Nonnull String toString() {
      return String.format(MethodNames.decode(""), System.identityHashCode(this));
   }
}
