package unnamed;

/**
 *  ExpressionFactory.  Creates expression references and links.
 *
 */
public class ExpressionFactory implements ExpressionSource {
    private ReferenceTable delegate;

    /**
     * Creates Expression references.
     */
    public Settings newRefA(final int arityA, final String pathA, final String sourceA) {
        return ExpressionCore.create(2, arityA, pathA, sourceA);
    }

    /**
     * Creates Expression references.
     */
    public Settings newRefB(final int protocol, final int lPort, final String sourceB, final String destinationB) {
        return ExpressionCore.create(protocol, lPort, sourceB, destinationB);
    }

    /**
     * Creates Expression references.
     */
    public Settings newRefC(final int protocolC, final String expressionC, final String sourceC) {
        return ExpressionCore.create(protocolC, expressionC, sourceC);
    }

    /**
     * Creates Expression references.
     */
    public Settings newNameRef(final String names) {
        return ExpressionCore.createNameRef(names);
    }

    /**
     * Creates Expression references.
     */
    public Settings newNameRefs(final String[] formatD) {
        return ExpressionCore.createNameRefs(formatD);
    }

    /**
     *  Gets a Link from the specified expression.
     *
     * @param ref       Expression reference
     * @param provider  entry provider
     *
     * @return  Link for the Expression
     */
    public ConfigSource newLink(final Settings ref, final EntryList provider) {
        return new Link(provider, ref);
    }

    /**
     * Creates Expression references.
     */
    public Settings newRefD(final int proxy, final String formatE, final String formatName3) {
        return ExpressionCore.create(6, proxy, formatE, formatName3);
    }

    /**
     * Creates Expression references.
     */
    public Settings newRefE(final int protocol, final String lPort, final String rPort, final String sourceB) {
        return ExpressionCore.create(protocol, lPort, rPort, sourceB);
    }

    /**
     * Creates an ExpressionFactory.
     */
    public ExpressionFactory(final ReferenceTable dao) {
        this.delegate = dao;
    }

    /**
     * Creates Expression references.
     */
    public Settings newTextRef(final String nameRef) {
        return ExpressionCore.createTextRef(nameRef);
    }

    /**
     * Creates Expression references.
     */
    public Settings newRefF(final int antialias, final String fastPlay, final String background) {
        return ExpressionCore.create(1, antialias, fastPlay, background);
    }

}
