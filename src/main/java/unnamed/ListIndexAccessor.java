/*
 * Reads, checks and writes elements of List bases by index. Every method except
 * getCommonPropertyType ignores a base that is not a List and, for a list, converts the index with
 * toIndex and calls setEnabled(true) on the context. getCommonPropertyType returns Integer for a
 * list without converting an index or touching the context. Writes are refused when the accessor
 * was built read-only, and isReadOnly also reports unmodifiable wrappers.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Resolves integer-like indexes on List bases.
 */
public class ListIndexAccessor extends ELResolverBase {
    /**
     * Class of the wrapper that Collections.unmodifiableList returns for an ArrayList; isReadOnly
     * compares classes exactly, so only wrappers of this same class are detected.
     */
    private static Class<?> unmodifiableListClass =
            Collections
                    .unmodifiableList(new ArrayList()).getClass();

    private boolean readOnly;

    @Override
    public Class<?> getType(ServiceContext ctx, Object list,
                                          Object index) {
        if (ctx == null) {
            throw new NullPointerException();
        }
        if (list != null && list instanceof List
        ) {
            ctx.setEnabled(true);
            List<?> searchList = (List<?>) list;
            int i = this.toIndex(index);
            // Unlike in getValue, an out-of-range index is an error here, and the type reported is
            // Object for every element.
            if (i < 0 || i >= searchList.size()) {
                throw new ConfigException();
            }
            return Object.class;
        }
        return null;
    }

    public ListIndexAccessor(boolean readOnly) {
        super();
        this.readOnly = readOnly;
    }

    @Override
    public Iterator<FeatureDescriptor> getFeatureDescriptors(ServiceContext context, Object base) {
        return null;
    }

    @Override
    public Class<?> getCommonPropertyType(ServiceContext ctx, Object list) {
        if (list != null && list instanceof List
        ) {
            return Integer.class;
        }
        return null;
    }

    @Override
    public Object getValue(ServiceContext ctx, Object list, Object index) {
        if (ctx == null) {
            throw new NullPointerException();
        }
        if (list != null && list instanceof List
        ) {
            ctx.setEnabled(true);
            List<?> searchList = (List<?>) list;
            int i = this.toIndex(index);
            // Out-of-range indexes, negative ones included, return null instead of throwing.
            if (i >= 0 && i < searchList.size()) {
                return searchList.get(i);
            } else {
                return null;
            }
        }
        return null;
    }

    public ListIndexAccessor() {
        super();
        this.readOnly = false;
    }

    /**
     * Checks run in order: an Integer is used as is, a Character by its char code ('A' gives 65),
     * and a Boolean as 1 or 0. Other Numbers are truncated by intValue (2.9 gives 2), and Strings
     * are parsed, with NumberFormatException on text such as "x". A null or any other type throws
     * IllegalArgumentException.
     */
    private int toIndex(Object index) {
        if (index instanceof Integer) {
            return ((Integer) index).intValue();
        }
        if (index instanceof Character) {
            return ((Character) index).charValue();
        }
        if (index instanceof Boolean) {
            return ((Boolean) index).booleanValue() ? 1 : 0;
        }
        if (index instanceof Number) {
            return ((Number) index).intValue();
        }
        if (index instanceof String) {
            return Integer.parseInt((String) index);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean isReadOnly(ServiceContext ctx, Object list, Object index) {
        if (ctx == null) {
            throw new NullPointerException();
        }
        if (list != null && list instanceof List
        ) {
            ctx.setEnabled(true);
            List<?> searchList = (List<?>) list;
            int i = this.toIndex(index);
            if (i < 0 || i >= searchList.size()) {
                throw new ConfigException();
            }
            // A list of the unmodifiable wrapper's class is always read-only; for any other list
            // the constructor flag decides.
            return (searchList.getClass() ==
                    unmodifiableListClass) ? true : this.readOnly;
        }
        return false;
    }

    @Override
    public void setValue(ServiceContext ctx, Object list, Object index, Object value) {
        if (ctx == null) {
            throw new NullPointerException();
        }
        if (list != null && list instanceof List
        ) {
            ctx.setEnabled(true);
            List<Object> searchList = (List<Object>) list;
            int i = this.toIndex(index);
            // The index is converted before this check, so a bad index type fails with
            // IllegalArgumentException even on a read-only accessor.
            if (this.readOnly) {
                throw new DataException3();
            }
            // List failures map to this code's exceptions: an unsupported set becomes
            // DataException3 and a bad index ConfigException, while cast, null and argument errors
            // pass through unchanged.
            try {
                searchList.set(i, value);
            } catch (UnsupportedOperationException e) {
                throw new DataException3();
            } catch (IndexOutOfBoundsException e) {
                throw new ConfigException();
            } catch (ClassCastException e) {
                throw e;
            } catch (NullPointerException e) {
                throw e;
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }
    }
}
