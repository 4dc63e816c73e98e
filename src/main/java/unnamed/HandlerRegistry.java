/*
 * Routes records to handlers by short type code. register appends a handler to the list for one
 * code, registerAll appends it under every code RangeUtil supplies, and dispatch runs the list for
 * a record's code in registration order. StoppingHandler entries can end dispatch early with a
 * non-zero status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {
    /**
     * Maps each boxed code to its handler list, created on first use. Registering a handler twice
     * makes it run twice.
     */
    private final Map handlers = (Map)(new HashMap(50));

    public void register(Handler2 handler, short typeCode) {
        Object registered = (List)this.handlers.get(typeCode);
        if(registered == null) {
            registered = (List)(new ArrayList(1));
            this.handlers.put(typeCode, registered);
        }

        ((List)registered).add(handler);
    }

    public void registerAll(Handler2 handler) {
        short[] typeCodes = RangeUtil.getTypeCodes();
        int count = typeCodes.length;

        for(int i = 0; i < count; ++i) {
            short typeCode = typeCodes[i];
            this.register(handler, typeCode);
        }

    }

    /**
     * Walks from the last character to the first, XOR-ing characters alternately with oddKey and
     * evenKey, starting with oddKey on the last one; the output keeps the input's length and
     * order.
     */
    public static String reverseString(Object encoded) {
        int seed = 3 << 3 ^ (2 ^ 5);
        String text = (String)encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = 2 << 3 ^ (2 ^ 5);
        int index = length - 1;

        for(int oddKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1; index >= 0; --index) {
            chars[index] = (char)(((String)encoded).charAt(index) ^ oddKey);
            --index;
            if(index < 0) {
                break;
            }

            chars[index] = (char)(((String)encoded).charAt(index) ^ evenKey);
        }

        return new String(chars);
    }

    /**
     * Returns the first non-zero status and skips the remaining handlers. Otherwise it returns 0,
     * also when no list exists for the code.
     */
    public short dispatch(ByteSerializable record) throws WrappedException3 {
        List registered = (List)this.handlers.get(record.getTypeCode());
        short result = 0;
        if(registered != null) {
            for(int i = 0; i < registered.size(); ++i) {
                Object entry = registered.get(i);
                if(entry instanceof StoppingHandler) {
                    StoppingHandler stopping = (StoppingHandler)entry;
                    result = stopping.handleWithStatus(record);
                    if(result != 0) {
                        return result;
                    }
                } else {
                    Handler2 handler = (Handler2)entry;
                    handler.handle(record);
                }
            }
        }

        return result;
    }
}
