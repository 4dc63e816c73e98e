package unnamed;

public abstract interface Converter3
{
  public abstract ConvertedData convert(DataStream paramDataStream);
}
