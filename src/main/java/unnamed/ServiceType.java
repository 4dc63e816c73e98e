/*
 * Defines shared ServiceType constants for codes 1, 5, 6, 7 and -30823, and maps any int code to a
 * ServiceType through of().
 */
package unnamed;


public class ServiceType extends BaseType {
    private ServiceType(int type, String name) {
        super(type, name);
    }

    public static final ServiceType TYPE_ONE = new ServiceType(1, ServiceRegistry.I_3(""));
    public static final ServiceType TYPE_FIVE = new ServiceType(5, StringsA.xorString(""));
    public static final ServiceType TYPE_SIX = new ServiceType(6, ServiceRegistry.I_3(""));
    public static final ServiceType TYPE_SEVEN = new ServiceType(7, "");
    public static final ServiceType TYPE_NEG = new ServiceType(-30823, StringsA.xorString(""));

    /**
     * A known code returns its shared instance, so == works for it. Any other code gets a new
     * instance on each call, so two lookups of the same unknown code give distinct objects.
     */
    public static ServiceType of(int type)
    {
        if (type == 1)
        {
            return TYPE_ONE;
        }
        if (type == 5)
        {
            return TYPE_FIVE;
        }
        if (type == 6)
        {
            return TYPE_SIX;
        }
        if (type == 7)
        {
            return TYPE_SEVEN;
        }
        if (type == -30823)
        {
            return TYPE_NEG;
        }
        return new ServiceType(type, StringsA.xorString(""));
    }
}
