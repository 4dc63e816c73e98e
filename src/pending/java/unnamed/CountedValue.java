package unnamed;

public interface CountedValue extends BlockInfo {

    int getCount();
}
