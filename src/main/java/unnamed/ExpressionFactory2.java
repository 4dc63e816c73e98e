/*
 * Turns an expression string into a node tree, checks the tree, and wraps it as a value accessor
 * or a method invoker. Parsing goes through a two-generation static cache shared by all instances.
 * The constructor wraps the context's method finder and cache in caching proxies. Each create call
 * parses the expression and then visits the tree. The visit checks that each reflective call
 * resolves with a matching argument count and looks up each identifier. After the visit, each
 * proxy is replaced by the object its getCache returns.
 */
package unnamed;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExpressionFactory2 implements Visitor2 {
    private String expression;
    private MethodFinder methodResolver;
    private Cache validator;
    /**
     * The two maps act as generations: lookups try primaryCache first and then parsedCache. When
     * primaryCache grows past 5000 entries, its contents replace parsedCache and it is emptied, so
     * older entries stay reachable for one more round. Hits in parsedCache are not copied back
     * into primaryCache.
     */
    private static final Map primaryCache = new ConcurrentHashMap(5000);
    private static final Map parsedCache = new ConcurrentHashMap(5000);
    private static final int MAX_CACHE_SIZE = 5000;

    public ExpressionFactory2(final String expression, final ServiceContext context) throws AppRuntimeException {
        this.expression = expression;
        final MethodFinder methodFinder = context.getMethodFinder();
        final Cache cache = context.getCache();
        // A null finder or cache leaves the field null. Reflective calls then fail in visit, and
        // identifiers are not checked.
        if (methodFinder != null) {
            this.methodResolver = new CachingMethodResolver(methodFinder);
        }
        if (cache != null) {
            this.validator = new CachingDelegate(cache);
        }
    }

    public void visit(final ExpressionNode node) throws AppRuntimeException {
        if (node instanceof ReflectiveCall) {
            final ReflectiveCall f = (ReflectiveCall)node;
            if (this.methodResolver == null) {
                throw new AppRuntimeException(Messages.format(MethodNames.lookup("")));
            }
            final Method m = this.methodResolver.findMethod(f.getClassName(), f.getMethodName());
            if (m == null) {
                throw new AppRuntimeException(Messages.format(Texts.text(""), f.getQualifiedName()));
            }
            // For example, a method with 2 parameters called with 3 children raises an error
            // carrying the qualified name, 2 and 3.
            final int argCount = m.getParameterTypes().length;
            if (node.getChildCount() != argCount) {
                throw new AppRuntimeException(Messages.format(MethodNames.lookup(""), f.getQualifiedName(), argCount + "", node.getChildCount() + ""));
            }
        }
        else if (node instanceof IdentifierNode && this.validator != null) {
            final String id = ((IdentifierNode)node).getName();
            // The lookup is made only for its effect on the validator; its return value is
            // ignored.
            this.validator.get(id);
        }
    }

    public ValueAccessor createAccessor(final Class expectedType) throws AppRuntimeException {
        final ExpressionNode node = this.parseExpression();
        return new ScopedBinding(this.expression, node, this.methodResolver, this.validator, expectedType);
    }

    public BaseInvocable createMethodInvoker(final Class expectedType, final Class[] paramTypes) throws AppRuntimeException {
        final ExpressionNode node = this.parseExpression();
        // Null or identifier nodes become a RemoteMethod, and constants become a SerializedMethod;
        // any other node shape is rejected with the expression text.
        if (node instanceof NullNode || node instanceof IdentifierNode) {
            return new RemoteMethod(this.expression, node, this.methodResolver, this.validator, expectedType, paramTypes);
        }
        if (node instanceof ConstantNode) {
            return new SerializedMethod(this.expression, expectedType, paramTypes);
        }
        throw new AppRuntimeException(Texts.text("") + this.expression);
    }

    private ExpressionNode parseExpression() throws AppRuntimeException {
        // The cached tree has already had one parenthesis or singleton layer removed; the check
        // below removes one more.
        ExpressionNode node = parseCached(this.expression);
        this.unwrapProxies(node);
        if (node instanceof ParenthesisNode || node instanceof SingletonNode) {
            node = node.getChild(0);
        }
        return node;
    }

    private static final ExpressionNode parseCached(final String expr) throws AppRuntimeException {
        if (expr == null) {
            throw new AppRuntimeException(Messages.format(MethodNames.lookup("")));
        }
        ExpressionNode node = (ExpressionNode)primaryCache.get(expr);
        if (node == null) {
            node = (ExpressionNode)parsedCache.get(expr);
            if (node == null) {
                try {
                    final ExpressionParser parser = new ExpressionParser(new StringReader(expr));
                    node = parser.parse();
                    // A concatenation with one child is replaced by that child. With several
                    // children, every non-constant child must share one class, or parsing fails.
                    // For example, constant + identifier + identifier passes, but identifier +
                    // reflective call fails. A concatenation that passes is cached as is.
                    if (node instanceof ConcatExpression) {
                        final int cc = node.getChildCount();
                        if (cc == 1) {
                            node = node.getChild(0);
                        }
                        else {
                            Class mixedType = null;
                            ExpressionNode currChild = null;
                            for (int i = 0; i < cc; ++i) {
                                currChild = node.getChild(i);
                                if (!(currChild instanceof ConstantNode)) {
                                    if (mixedType == null) {
                                        mixedType = currChild.getClass();
                                    }
                                    else if (!mixedType.equals(currChild.getClass())) {
                                        throw new AppRuntimeException(Messages.format(Texts.text(""), expr));
                                    }
                                }
                            }
                        }
                    }
                    if (node instanceof ParenthesisNode || node instanceof SingletonNode) {
                        node = node.getChild(0);
                    }
                    // The rotation happens before the insert, so primaryCache briefly holds 5001
                    // entries before it is cleared.
                    if (primaryCache.size() > 5000) {
                        parsedCache.clear();
                        parsedCache.putAll(primaryCache);
                        primaryCache.clear();
                    }
                    primaryCache.put(expr, node);
                }
                catch (ParseFailure pe) {
                    // Parser failures are wrapped with the expression text, and the ParseFailure
                    // is kept as the cause.
                    throw new AppRuntimeException(MethodNames.lookup("") + expr, pe);
                }
            }
        }
        return node;
    }

    public static final ExpressionNode parse(final String expr) throws AppRuntimeException {
        final ExpressionNode node = parseCached(expr);
        return node;
    }

    private void unwrapProxies(final ExpressionNode rootNode) throws AppRuntimeException {
        // Only the first visit on an instance runs through the caching proxies. After unwrapping,
        // later create calls on the same factory visit with the underlying objects.
        rootNode.accept(this);
        if (this.methodResolver instanceof CachingMethodResolver) {
            this.methodResolver = ((CachingMethodResolver)this.methodResolver).getCache();
        }
        if (this.validator instanceof CachingDelegate) {
            this.validator = ((CachingDelegate)this.validator).getCache();
        }
    }
}
