/*
 * Exposes a DataDictionary, and the SourceStore it returns, through the NameResolver, CodecInfo
 * and Registry interfaces, and passes most calls on to one of the two. Index methods fall into two
 * kinds: indexOf looks up a codeset name in the dictionary and turns that index into a store
 * index, while indexOf2 returns the dictionary index unchanged.
 */
package unnamed;

/**
 * <code>TableView</code> wraps a data dictionary and its source store.
 */
public final class TableView implements NameResolver, CodecInfo, Registry {

    private final DataDictionary table;
    private final SourceStore store;

    /**
     * Returns null for a null dictionary instead of failing, and the view keeps the store it
     * fetched at construction.
     */
    public static TableView wrap(DataDictionary dataDict) {
        return (dataDict == null) ? null : new TableView(dataDict);
    }

    private TableView(DataDictionary table) {
        this.table = table;
        this.store = this.table.getSourceStore();
    }

    public Subject resolve(String name) {
        return store.resolve(name);
    }

    public Source find(Cursor22 codecItem) {
        final int codecIndex = codecItem.getIndex();
        return new FrameSourceAdapter(store.getPipeline(codecIndex), codecIndex);
    }

    public Source findSolver(String name, int codecIndex) {
        // Checks pipelines in store order and returns the first one whose level equals codecIndex
        // + 1 and whose name matches without regard to case. If none matches, it searches once
        // more with -1, which looks for level 0, and a failed -1 search returns null; for example,
        // findSolver("x", 2) looks for level 3 and then level 0.
        for (int i = 0; i < store.size(); i++) {
            final Pipeline source = store.getPipeline(i);
            if (source.getLevel() == codecIndex + 1 && name.equalsIgnoreCase(source.getName())) {
                return new FrameSourceAdapter(source, i);
            }
        }
        // retry once without a codec restriction
        return codecIndex == -1 ? null : findSolver(name, -1);
    }

    public Operand[] toArray2(ValueSource codecSet) {
        // Expects codecSet to be a ConfiguredWrapper whose delegate caches a CachedDelegate, so
        // any other type throws ClassCastException; the cached array is returned as it is.
        final Backing source = ((ConfiguredWrapper) codecSet).getDelegate();

        final CachedDelegate cached = (CachedDelegate) source.getCached();
        Operand[] items = cached.getResolvedItems();
        return items;
    }
    public int getCodec(SourceFactory source) {
        final ReferenceTable soureTable = ((TableSourceFactory) source).getTable();
        // Returns the dictionary's index of the factory's table, not a store index.
        return table.indexOf(soureTable);
    }

    public int getSize(int index) {
        return store.getSize(index);
    }

    public int indexOf(String codesetName) {
        final int index = table.indexOfCodeset(codesetName);
        return store.toStoreIndex(index);
    }

    public String getName(int index) {
        return table.getCodesetName(index);
    }

    public String getName3(int index) {
        return store.getName(index);
    }

    public SourceFactory getInfo(int index) {
        return new TableSourceFactory(table.getReferenceTable(index));
    }

    public String describe(Subject codeEntry) {
        return store.describe(codeEntry.getCodecIndex(), codeEntry.getCodeValue());
    }

    public int compareNames(String o1, String o2) {
        return store.compareNames(o1, o2);
    }

    public String formatKey(Cursor22 codingKey) {
        return store.getPipeline(codingKey.getIndex()).getName();
    }

    public int indexOf2(String codecName) {
        return table.indexOfCodeset(codecName);
    }

    public GridEntry lookup(int codecItemIndex, int codeValue) {
        return store.lookup(codecItemIndex, codeValue);
    }

    public Dimensions getDimensions() {
        // Always the same default, whatever the dictionary.
        return Dimensions.DEFAULT;
    }

    public NameLimit getLimit(int codecIndex) {
        return store.getLimit(codecIndex);
    }
}
