/*
 * Exposes one Pipeline entry of a DataDictionary through TextSettings. It reads and writes the
 * cursor's label, description, level, items and flags, and mirrors changes to the label and name
 * into an optional TextSchema. The externally visible size is one less than the cursor level:
 * setLevel stores the value plus one and getSize subtracts it. Items are parsed from and rendered
 * to text through Readers against the table.
 */
package unnamed;

public final class TextAccessor implements TextSettings{
	private DataDictionary table;
	private Pipeline cursor;
	private TextSchema schema;

	/**
	 * The label is set before the duplicate scan. On a clash, the cursor is left with par1 plus a
	 * decoded suffix when the exception is thrown.
	 */
	public void setTitle(String par1) {
		checkName(par1);
		SourceStore renderQueue = this.table.getSourceStore();
		this.cursor.setLabel(par1);
		int i1 = this.cursor.getLevel();
		// Compares case-insensitively, and only against other pipelines at the same level as the
		// cursor.
		for (int i = renderQueue.size() - 1; i >= 0; --i){
			Pipeline rcmd = renderQueue.getPipeline(i);
			if (rcmd != this.cursor && rcmd.getLabel().equalsIgnoreCase(par1) && i1 == rcmd.getLevel()) {
				String s = FilterStrings.decode("");
				s += i1 == 0 ? Messages.decode((Object) "") : FilterStrings.decode("");
				s += Messages.decode((Object) "");
				s += par1;
				this.cursor.setLabel(par1 + FilterStrings.decode(""));
				throw new IllegalArgumentException(s);
			}
		}
		if (this.schema != null){
			this.schema.clear();
			this.schema.setLabel(par1);
			this.table.getSourceStore().update(this.schema);
		}
	}

	public String getFontName(){
		// Falls back to the cursor description when there is no schema or its name is null or
		// empty.
		return (this.schema == null) || (this.schema.getName() == null) || (this.schema.getName().length() <= 0) ? this.cursor.getDescription() : this.schema.getName();
	}

	public boolean isLocked(){
		return this.cursor.isDetached();
	}

	public void setFilter(String str){
		this.setColor(str);
	}

	/**
	 * Accepts -1 through table.size() - 1. For a table of 3, the values -1..2 are stored as levels
	 * 0..3.
	 */
	public void setLevel(int seg){
		int k = this.table.size() - 1;
		int lvl = seg;
		if( lvl < -1 || lvl > k ){
			// For an empty table k is -1, so the upper-bound part of the message is omitted.
			String s = Messages.decode((Object) "") + lvl + FilterStrings.decode("") + (k == -1 ? "" : Messages.decode((Object) "") + k + FilterStrings.decode(""));
			throw new IllegalArgumentException(s);
		}
		this.cursor.setLevel(lvl + 1);
	}

	public String getDescription(){
		return this.cursor.getLabel();
	}

	public String getTitle(){
		int i= this.cursor.getLabelIndex();
		return this.table.getSourceStore().getName(i);
	}

	/**
	 * A name must be non-empty, start with an underscore or a letter, and contain no space. A null
	 * name throws NullPointerException.
	 */
	private static void checkName(String par1){
		if (par1.length() == 0){
			throw new IllegalArgumentException(Messages.decode((Object) ""));
		}
		char c1 = par1.charAt(0);
		if ((c1 != '_') && (!Character.isLetter(c1)) || par1.indexOf(' ') != -1){
			throw new IllegalArgumentException(FilterStrings.decode("") + par1 + Messages.decode((Object) ""));
		}
	}

	public String getColor(){
		// A detached cursor throws. An empty item list returns null rather than text.
		if (this.cursor.isDetached()){
			throw new IllegalStateException(FilterStrings.decode(""));
		}
		Operand[] os = this.cursor.getItems();
		if (os.length < 1){
			return null;
		}
		return Readers.encode(this.table, os);
	}

	public void setEnabled(boolean par1){
		this.cursor.setEnabled(par1);
	}

	public String getFilterValue(){
		return this.getColor();
	}

	public int getSize(){
		// Inverse of setLevel: a cursor level of 0 reports -1.
		return this.cursor.getLevel() - 1;
	}

	public TextAccessor(DataDictionary par1, Pipeline par2){
		this(par1, par2, null);
	}

	public TextAccessor(DataDictionary par1, Pipeline par2, TextSchema par3){
		this.table = par1;
		this.cursor = par2;
		this.schema = par3;
	}

	public void setColor(String par1String){
		// Parses the text against the table with the constant 4 and the current size, then
		// replaces the cursor's items.
		Operand[] os = Readers.read(par1String, this.table, 4, this.getSize());
		this.cursor.setItems(os);
	}

	public void setName(String par1String){
		this.cursor.setDescription(par1String);
		// Updates the schema only when one was given, keeping getFontName consistent with the
		// cursor.
		if (this.schema != null){
			this.schema.setName(par1String);
		}
	}

	@Override
	public String toString(){
		StringBuffer buf = new StringBuffer(64);
		buf.append(this.getClass().getName());
		buf.append(Messages.decode((Object) ""));
		buf.append(this.cursor.getLabel());
		buf.append(FilterStrings.decode(""));
		return buf.toString();
	}

	public boolean isVisible(){
		Operand[] os = this.cursor.getItems();
		return Operand.isVisible(os);
	}
}
