/*
 * Assembles three record sections from one spreadsheet cell and a font count: a main section of
 * nested records, a method section and a field section. The constructor builds all three at once
 * and the getters return them. buildMainSection also creates codeSection, which it adds to the
 * main section, so getCodeSection returns that same child record.
 */
package unnamed;

public class ClassBuilder extends BaseBuilder {

	private MainSection mainSection;

	private MethodSection methodSection;

	private CodeAttribute fieldSection;

	/**
	 * Assigned only inside buildMainSection, so it stays null until the constructor has run that
	 * builder.
	 */
	private SizedBlock codeSection;

	public ClassBuilder(SpreadsheetCell sheet, int fontCount) {
		super();

		// This call must stay in the constructor because it is what sets codeSection; the other
		// two builders read the same sheet and fontCount independently.
		mainSection = buildMainSection(sheet, fontCount);
		methodSection = buildMethodInfo(sheet, fontCount);
		fieldSection = buildFieldInfo(sheet, fontCount);
	}

	private MainSection buildMainSection(SpreadsheetCell sheet, int fontCount) {
		MainSection result = new MainSection();
		FlaggedBox sv = new FlaggedBox();
		EntryTable li = new EntryTable();
		BaseRecord ca = new StackMap();
		EndRecord slt = new EndRecord();

		codeSection = new SizedBlock();

		result.setRecordId((short) -4092);
		result.setOptions((short) 15);

		sv.setRecordId((short) -4086);
		sv.setOptions((short) 3234);
		sv.setEntryCount(fontCount);
		sv.setFlags(2560);

		li.setRecordId((short) -4085);
		// Each IntRecord pairs a short key with a value; four values come from the sheet's width,
		// height, row index and indent, and the others are constants.
		li.add(new IntRecord((short) 128, 0));
		li.add(new IntRecord((short) 129, sheet.getWidth()));
		li.add(new IntRecord((short) 131, sheet.getHeight()));
		li.add(new IntRecord((short) 132, sheet.getRowIndex()));
		li.add(new IntRecord((short) 130, sheet.getIndent()));
		li.add(new IntRecord((short) 133, 0));
		li.add(new IntRecord((short) 135, 0));
		li.add(new IntRecord((short) 959, 524288));

		computeFrames(sheet, li);

		LayerContext layers = sheet.getAnchor();
		ca = buildRecord(layers);

		slt.setRecordId((short) -4079);
		slt.setOptions((short) 0);

		codeSection.setRecordId((short) -4083);
		codeSection.setOptions((short) 0);

		// Children are added in this order: flagged box, entry table, anchor record, end record,
		// then the code section.
		result.add(sv);
		result.add(li);
		result.add(ca);
		result.add(slt);
		result.add(codeSection);

		return result;
	}

	private MethodSection buildMethodInfo(SpreadsheetCell sheet, int fontCount) {
		MethodSection result = new MethodSection();

		MethodEntry method = new MethodEntry();
		// The sheet must also be a SizedLayer or this cast throws ClassCastException; the level is
		// narrowed to short, so larger values wrap.
		method.setNameIndex((short)((SizedLayer)sheet).getLevel());
		method.setDescriptorIndex(fontCount);
		method.setPublic(true);
		method.setFinal(true);
		method.setSynthetic(true);
		method.setDeprecated(true);

		ZeroLengthEntry da = new ZeroLengthEntry();

		result.add(method);
		result.add(da);

		return result;
	}

	private CodeAttribute buildFieldInfo(SpreadsheetCell sheet, int fontCount) {
		CodeAttribute result = new CodeAttribute();

		// Copies the sheet's alignment, font index and value into the attribute; the name index is
		// fixed at zero.
		result.setFlags(sheet.getAlignment());

		result.setFlagValue(sheet.getFontIndex());
		result.setStrict(true);

		result.setNameIndex(0);

		result.setLabels(sheet.getValue());

		return result;
	}

	@Override
	public MainSection getMainSection() {
		return mainSection;
	}

	@Override
	public MethodSection getMethodSection() {
		return methodSection;
	}

	public CodeAttribute getFieldSection() {
		return fieldSection;
	}

	public BaseRecord getCodeSection() {
		return codeSection;
	}
}
