package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class DefaultContextTest {
    @Test
    void resolvesMapEntriesAndBeanProperties() {
        DefaultContext context = new DefaultContext();
        ELResolverBase resolver = context.getResolver();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("k", "v");
        assertEquals("v", resolver.getValue(context, map, "k"));
        Dimension size = new Dimension(3, 4);
        assertEquals(3.0, resolver.getValue(context, size, "width"));
        assertTrue(context.isEnabled());
        assertTrue(resolver.isReadOnly(context, size, "width"));
        assertThrows(ConfigException.class, () -> resolver.getValue(context, size, "nothing"));
    }
}
