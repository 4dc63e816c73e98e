package unnamed;

public class ClassBuilder extends BaseBuilder {

	private MainSection mainSection;

	private MethodSection methodSection;

	private CodeAttribute fieldSection;

	private SizedBlock codeSection;

	public ClassBuilder(SpreadsheetCell sheet, int fontCount) {
		super();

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

		result.setTag((short) -4092);
		result.setVersion((short) 15);

		sv.setTag((short) -4086);
		sv.setVersion((short) 3234);
		sv.setEntryCount(fontCount);
		sv.setFlags(2560);

		li.setTag((short) -4085);
		li.addEntry(new IntRecord((short) 128, 0));
		li.addEntry(new IntRecord((short) 129, sheet.getWidth()));
		li.addEntry(new IntRecord((short) 131, sheet.getHeight()));
		li.addEntry(new IntRecord((short) 132, sheet.getRowIndex()));
		li.addEntry(new IntRecord((short) 130, sheet.getColumnIndex()));
		li.addEntry(new IntRecord((short) 133, 0));
		li.addEntry(new IntRecord((short) 135, 0));
		li.addEntry(new IntRecord((short) 959, 524288));

		addAttributes(sheet, li);

		CodeBody layers = sheet.getCodeBody();
		ca = buildCodeAttribute(layers);

		slt.setTag((short) -4079);
		slt.setVersion((short) 0);

		codeSection.setTag((short) -4083);
		codeSection.setVersion((short) 0);

		result.addEntry(sv);
		result.addEntry(li);
		result.addEntry(ca);
		result.addEntry(slt);
		result.addEntry(codeSection);

		return result;
	}

	private MethodSection buildMethodInfo(SpreadsheetCell sheet, int fontCount) {
		MethodSection result = new MethodSection();

		MethodEntry method = new MethodEntry();
		method.setNameIndex((short)((SpreadsheetRow)sheet).getLevel());
		method.setDescriptorIndex(fontCount);
		method.setPublic(true);
		method.setFinal(true);
		method.setSynthetic(true);
		method.setDeprecated(true);

		ZeroLengthEntry da = new ZeroLengthEntry();

		result.addEntry(method);
		result.addEntry(da);

		return result;
	}

	private CodeAttribute buildFieldInfo(SpreadsheetCell sheet, int fontCount) {
		CodeAttribute result = new CodeAttribute();

		result.setFlags(sheet.getAlignment());

		result.setFlagBits(sheet.getFontIndex());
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
