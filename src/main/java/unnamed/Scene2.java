/*
 * Builds two record sections once in the constructor from a layer and an int, and the getters hand
 * back those same instances. The graph section holds a flagged box, a fixed entry table, a record
 * built by the inherited buildRecord from the layer's anchor, and an end record, in that order.
 * The int becomes the box's entry count and the settings entry's descriptor index.
 */
package unnamed;

public class Scene2
  extends BaseBuilder
{
  private MainSection graph;
  private MethodSection settings;
  
  private MainSection buildGraph(SizedLayer paramSizedLayer, int paramInt)
  {
    MainSection localGraph = new MainSection();
    FlaggedBox localFlaggedBox = new FlaggedBox();
    EntryTable localRecordList = new EntryTable();
    EndRecord localTerminatorRecord = new EndRecord();
    localGraph.setRecordId((short)-4092);
    localGraph.setOptions((short)15);
    localFlaggedBox.setRecordId((short)-4086);
    localFlaggedBox.setOptions((short)3218);
    localFlaggedBox.setEntryCount(paramInt);
    localFlaggedBox.setFlags(2560);
    localRecordList.setRecordId((short)-4085);
    localRecordList.add(new ShortIntRecord((short)127, 17039620));
    localRecordList.add(new ShortIntRecord((short)191, 524296));
    localRecordList.add(new ShortIntRecord((short)511, 524288));
    localRecordList.add(new IntRecord((short)959, 131072));
    // The anchor must be a LayoutState; setting its mode to 1 changes the caller's layer state
    // before buildRecord reads it.
    LayoutState localLayerData = (LayoutState)paramSizedLayer.getAnchor();
    localLayerData.setMode(1);
    BaseRecord localBaseRecord = buildRecord(localLayerData);
    localTerminatorRecord.setRecordId((short)-4079);
    localTerminatorRecord.setOptions((short)0);
    // Children go in a set order: box, entry table, built record, and the terminator always last.
    localGraph.add(localFlaggedBox);
    localGraph.add(localRecordList);
    localGraph.add(localBaseRecord);
    localGraph.add(localTerminatorRecord);
    
    return localGraph;
  }
  
  @Override
  public MainSection getMainSection()
  {
    return this.graph;
  }
  
  @Override
  public MethodSection getMethodSection()
  {
    return this.settings;
  }
  
  private MethodSection buildSettings(SizedLayer paramSizedLayer, int paramInt)
  {
    // The settings section holds a public synthetic method entry, default values and a zero-length
    // entry, added in that order.
    MethodSection localSettings = new MethodSection();
    MethodEntry localLayoutSettings = new MethodEntry();
    localLayoutSettings.setNameIndex((short)20);
    localLayoutSettings.setDescriptorIndex(paramInt);
    localLayoutSettings.setPublic(true);
    localLayoutSettings.setFinal(false);
    localLayoutSettings.setSynthetic(true);
    localLayoutSettings.setDeprecated(false);
    Defaults localDefaults = Defaults.createDefault();
    ZeroLengthEntry localZeroLengthEntry = new ZeroLengthEntry();
    localSettings.add(localLayoutSettings);
    localSettings.add(localDefaults);
    localSettings.add(localZeroLengthEntry);
    return localSettings;
  }
  
  public Scene2(SizedLayer paramSizedLayer, int paramInt)
  {
    this.graph = buildGraph(paramSizedLayer, paramInt);
    this.settings = buildSettings(paramSizedLayer, paramInt);
  }
}
