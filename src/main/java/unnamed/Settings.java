/*
 * Declares read-write name, title, priority and tags, and a read-only limit.
 */
package unnamed;

public interface Settings {

	public void setPriority(int value);

	public void setName(String name);

	public String getName();

	public String getTitle();

	public void setTitle(String title);

	public int getPriority();

	public String[] getTags();
	
	public int getLimit();
	
	public void setTags(String[] tags);
}
