/*
 * Subclasses ImageInfoDirectory without adding or overriding any member.
 */
package unnamed;

public class DefaultSpec extends ImageInfoDirectory
{
}
