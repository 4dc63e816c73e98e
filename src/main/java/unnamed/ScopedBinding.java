/*
 * Binds a named expression to a value. Each read, write or type query builds an EvalContext from
 * the caller's ServiceContext plus the stored scope and reference, then runs it on the expression
 * node, which resolveNode parses from the name once and caches. Equality and hashing rest on the
 * name alone. Only the name, the type's class name, the scope and the reference are externalized.
 * After deserialization the node is therefore reparsed on first use, and context stays null until
 * setContext is called.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.List;

public final class ScopedBinding extends ValueAccessor implements Externalizable {
    private String name;
    private transient ExpressionNode node;
    /**
     * When null, readValue returns results without coercion and writeExternal writes an empty
     * class name.
     */
    private Class type;
    private MethodFinder scope;
    private Cache reference;
    // the object the expression's names are looked up on
    private transient Object context;

    public void setContext(final Object context) {
        this.context = context;
    }

    public Object getContext() {
        return context;
    }

    @Override
    public String toString() {
        return
            ParsingFormat.transformChars("") +
                this.name +
                OrientedRect.decodeString("");
    }

    @Override
    public boolean isReadOnly(final ServiceContext ctx)
        throws ConfigException, AppRuntimeException {

        final EvalContext eval = new EvalContext(ctx, scope, reference, this);

        return resolveNode().isReadOnly(eval);
    }

    /**
     * Evaluates the related expression to obtain a value.
     */
    @Override
    public Object readValue(final ServiceContext ctx)
        throws ConfigException, AppRuntimeException {

        final EvalContext eval = new EvalContext(ctx, scope, reference, this);
        final Object value = resolveNode().getValue(eval);

        if (type != null) {
            return MethodLookup.coerce(value, type);
        } else {
            return value;
        }
    }

    /**
     * Returns true if the parsed expression is a constant node.
     */
    @Override
    public boolean isConstant() {
        // Calling this may parse and cache the node, and a parse failure counts as not constant
        // instead of propagating.
        try {
            return resolveNode() instanceof ConstantNode;
        } catch (AppRuntimeException ex) {
            return false;
        }
    }

    /**
     * Hash code based on the expression name only.
     */
    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    public void readExternal(final ObjectInput in)
        throws IOException, ClassNotFoundException {

        // Fields are read in the order writeExternal writes them: name, class name, scope,
        // reference.
        name = in.readUTF();
        String className = in.readUTF();
        // An empty class name stands for no type, so type stays null.
        if (!"".equals(className)) {
            type = ClassCodec.forName(className);
        }
        scope = (MethodFinder) in.readObject();
        reference = (Cache) in.readObject();
    }

    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeUTF(name);
        out.writeUTF(type != null ? type.getName() : "");
        out.writeObject(scope);
        out.writeObject(reference);
    }

    /**
     * Evaluates the expression to determine a bound value, with the
     * properties resolved on the way when dependencyFlag is set.
     */
    public ComponentBundle resolve
        (final ServiceContext ctx, boolean dependencyFlag)
        throws ConfigException, AppRuntimeException {

        final EvalContext eval = new EvalContext(
            ctx, scope, reference, this, dependencyFlag
        );
        Object value = resolveNode().getValue(eval);
        List deps = Collections.emptyList();

        // Dependencies come from the evaluation context only when requested; otherwise an empty
        // list is returned.
        if (dependencyFlag) {
            deps = eval.collectDependencies();
        }

        // The LOCK sentinel, compared by identity, yields an UNAVAILABLE bundle with no value. Any
        // other value is passed through MethodLookup.coerce with type.
        if (value == ServiceContext.LOCK) {
            return new ComponentBundle
                (ColumnKind.UNAVAILABLE, null, deps);
        } else {
            value = MethodLookup.coerce(value, type);
            return new ComponentBundle(ColumnKind.VALUE, value, deps);
        }
    }

    /**
     * Creates new scoped binding.
     */
    public ScopedBinding(
        final String name,
        final ExpressionNode node,
        final MethodFinder scope,
        final Cache reference,
        final Class type) {

        // A null node is allowed, and resolveNode then parses it from name on first use.
        this.name = name;
        this.node = node;
        this.scope = scope;
        this.reference = reference;
        this.type = type;
    }

    /**
     * No-arg constructor, needed to support Externalizable functionality.
     */
    public ScopedBinding() {
    }

    /**
     * Assigns a new value to this accessor.
     */
    @Override
    public void writeValue(final ServiceContext ctx, final Object value)
        throws ConfigException, DataException3, AppRuntimeException {

        final EvalContext eval = new EvalContext(ctx, scope, reference, this);

        resolveNode().setValue(eval, value);
    }

    @Override
    public Class getValueClass(final ServiceContext ctx)
        throws ConfigException, AppRuntimeException {

        final EvalContext eval = new EvalContext(ctx, scope, reference, this);

        // Reports the type the node evaluates to in this context, unlike getJavaType, which
        // returns the declared type.
        return resolveNode().getType(eval);
    }

    /**
     * Two scoped bindings are equal when their names are equal.
     */
    @Override
    public boolean equals(Object o) {
        // Scope, reference and type are ignored, so two bindings with the same name but different
        // scopes are equal.
        return
            o instanceof ScopedBinding &&
                ((ScopedBinding) o).name.equals(name);
    }

    /**
     * Provides access to saved ExpressionNode object, parsing one from the
     * name if not present.
     */
    private ExpressionNode resolveNode()
        throws AppRuntimeException {

        if (node == null) {
            // Parse errors reach the calling accessor as AppRuntimeException, and nothing is
            // cached in that case.
            node = ExpressionFactory2.parse(name);
        }

        return node;
    }

    @Override
    public String asText() {
        return this.name;
    }

    @Override
    public Class getJavaType() {
        return type;
    }
}
