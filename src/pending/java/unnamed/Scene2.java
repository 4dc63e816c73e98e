package unnamed;

public class Scene2
  extends SceneBase
{
  private Graph graph;
  private Settings settings;
  
  private Graph buildGraph(SizedLayer paramSizedLayer, int paramInt)
  {
    Graph localGraph = new Graph();
    FlaggedBox localFlaggedBox = new FlaggedBox();
    RecordList localRecordList = new RecordList();
    TerminatorRecord localTerminatorRecord = new TerminatorRecord();
    localGraph.setTag((short)-4092);
    localGraph.setLength((short)15);
    localFlaggedBox.setType((short)-4086);
    localFlaggedBox.setCode((short)3218);
    localFlaggedBox.setEntryCount(paramInt);
    localFlaggedBox.setFlags(2560);
    localRecordList.setType((short)-4085);
    localRecordList.add(new PairRecord((short)127, 17039620));
    localRecordList.add(new PairRecord((short)191, 524296));
    localRecordList.add(new PairRecord((short)511, 524288));
    localRecordList.add(new IntRecord((short)959, 131072));
    LayerData localLayerData = (LayerData)paramSizedLayer.getData();
    localLayerData.setDepth(1);
    BaseRecord localBaseRecord = buildRecord(localLayerData);
    localTerminatorRecord.setTag((short)-4079);
    localTerminatorRecord.setLength((short)0);
    localGraph.add(localFlaggedBox);
    localGraph.add(localRecordList);
    localGraph.add(localBaseRecord);
    localGraph.add(localTerminatorRecord);
    
    return localGraph;
  }
  
  @Override
  public Graph getGraph()
  {
    return this.graph;
  }
  
  @Override
  public Settings getSettings()
  {
    return this.settings;
  }
  
  private Settings buildSettings(SizedLayer paramSizedLayer, int paramInt)
  {
    Settings localSettings = new Settings();
    LayoutSettings localLayoutSettings = new LayoutSettings();
    localLayoutSettings.setWidth((short)20);
    localLayoutSettings.setIndex(paramInt);
    localLayoutSettings.setHighlighted(true);
    localLayoutSettings.setVisible(false);
    localLayoutSettings.setLocked(true);
    localLayoutSettings.setEditable(false);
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
