package unnamed;

import java.util.Calendar;
import java.util.Date;

public interface ImageWriter2 {
  public static final int KIND_NONE = 0;
  public static final int KIND_FIRST = 1;
  public static final int KIND_HIGH = 5;
  public static final int KIND_MEDIUM = 4;
  public static final int KIND_MID = 3;
  public static final int KIND_LOW = 2;

  public String getLabel();
  public int size();
  public void setLabel(String label) throws DecodeException3;
  public Config2 getConfig();
  public void setConfig(Config config);
  public void setScale(double scale);
  public int getDepth();
  public Date getCreated();
  public int getIndex();
  public boolean isActive();
  public double getRatio();
  public ShortAttributes getOwner();
  public Header3 getFormat();
  public void setOwner(ShortAttributes owner);
  public void setDate(Calendar date);
  public void reset();
  public void setFlag(byte flag);
  public Config getSettings();
  public void setHandler(Handler handler);
  public Policy getPolicy();
  public void setEnabled(boolean flag);
  public int getPriority();
  public String getSummary();
  public boolean isVisible();
  public void setCreated(Date date);
  public byte getFlag();
  public void setIndex(int index);
  public Handler getHandler();
  public void clearState();
  public void setRules(ConfigView view);
  public ConfigView getRules();
  public void setSummary(String summary);
}
