/*
 * A mutable step of a parsed property path that holds its name, its kind code and its alias data.
 * FilterChain reads the kind to decide where slashes go. hasFlags and getFlags return the alias
 * flag and the alias form set through setAlias and setAliasForm.
 */
package unnamed;

/**
 * One step of a property path: a schema (kind Integer.MIN_VALUE), a field (1), a qualifier (2),
 * an array index (3), the last item (4), a qualifier selector (5) or a field selector (6).
 */
public final class FilterToken {
    private String name;
    private int kind;
    // the step stands for an alias; its form tells the array flags of the actual property
    private boolean alias;
    private int aliasForm;

    public FilterToken(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public boolean hasFlags() {
        return alias;
    }

    public void setAlias(boolean alias) {
        this.alias = alias;
    }

    public int getFlags() {
        return aliasForm;
    }

    public void setAliasForm(int aliasForm) {
        this.aliasForm = aliasForm;
    }

    @Override
    public String toString() {
        // Returns the bare name, without the kind.
        return name;
    }
}
