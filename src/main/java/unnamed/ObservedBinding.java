package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Observes the keys that the value of a single source object depends on, reloads the value
 * from the session when one of them changes and notifies the session about the change.
 */
public final class ObservedBinding implements PropertyChangeListener, Listener2, IdListener {

    public final Session session;

    private boolean fresh;

    private Object lookupKey;

    private Object state;

    private Set<CompositeKey> attachments;

    private Object target;

    private Class<?> resultType;

    private Set<CompositeKey> previous;

    private boolean suspended;

    public void propertyChange(PropertyChangeEvent anUpdateEvent) {
        onPropertyChanged(anUpdateEvent.getSource(), anUpdateEvent.getPropertyName());
    }

    /**
     * Returns the keys that are currently observed.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @return the set of observed keys
     */
    public static Set getAttachments(ObservedBinding aBindingInspector) {
        return aBindingInspector.attachments;
    }

    /**
     * Returns the keys that were observed before the running reload.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @return the previously observed keys, or <code>null</code> outside of a reload
     */
    public static Set getPrevious(ObservedBinding aBindingInspector) {
        return aBindingInspector.previous;
    }

    public static void refresh(ObservedBinding aBindingInspector) {
        aBindingInspector.reload();
    }

    /**
     * Sets to aSuspension the instance on which this method will operate upon.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @param aSuspension       the new value of the instance field
     * @return the value of the instance field
     * @see ObservedBinding#suspended
     */
    public static boolean setSuspended(ObservedBinding aBindingInspector, boolean aSuspension) {
        return (aBindingInspector.suspended = aSuspension);
    }

    /**
     * Invalidates this instance and stops watching for events on both the source data object and this instance as event sources.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     */
    public static void disposeOf(ObservedBinding aBindingInspector) {
        aBindingInspector.dispose();
    }

    /**
     * Returns <code>true</code> if the state is not the session's "no value" marker.
     *
     * @return the stale flag
     */
    private boolean isStale() {
        return state != Session.noValue();
    }

    /**
     * Returns the loaded state of the instance on which this method will operate upon.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @return the loaded state
     */
    public static Object getState(ObservedBinding aBindingInspector) {
        return aBindingInspector.state;
    }

    /**
     * Passes aState on to {@link ObservedBinding#setFlag(int)}.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @param aState            the flag value
     */
    public static void setFlagOf(ObservedBinding aBindingInspector, int aState) {
        aBindingInspector.setFlag(aState);
    }

    /**
     * Reloads the state when the event carries a new value and notifies the session.
     */
    public void onEvent(StatusEvent aUpdateEvent) {
        if (!aUpdateEvent.hasNewValue()) {
            return;
        }

        final boolean theEmpty;
        final Object theState;

        theState = state;
        theEmpty = fresh;

        setFlag(0);

        snapshotKey();

        reload();

        Session.notifyChanged(session, theEmpty, theState, this);
    }


    /**
     * Reloads and notifies when the change concerns one of the observed keys.
     */
    private void onPropertyChanged(Object anElement, String anAttribute) {
        Iterator objectKeyIterator;
        CompositeKey objectKey;

        if (suspended) {
            return;
        }

        if (anAttribute != null) {
            anAttribute = anAttribute.intern();
        }

        for (objectKeyIterator = attachments.iterator(); objectKeyIterator.hasNext(); ) {
            objectKey = (CompositeKey) objectKeyIterator.next();

            if ((objectKey.getKey() == anElement) && ((anAttribute == null) || (objectKey.getName() == anAttribute))) {
                reloadAndNotify();

                break;
            }
        }
    }

    /**
     * Forwards changes with a String attribute to {@link ObservedBinding#onPropertyChanged(Object, String)}.
     */
    public void onReplaced(BindingProperty anUpdate, Object anAttribute, Object anOldState) {
        if (anAttribute instanceof String) {
            onPropertyChanged(anUpdate, (String) anAttribute);
        }
    }

    /**
     * Returns <code>true</code> if the binding instance is stale.
     *
     * @param aBindingInspector the binding instance to check
     * @return <code>true</code> if the binding instance is stale
     */
    public static boolean isStaleOf(ObservedBinding aBindingInspector) {
        return aBindingInspector.isStale();
    }

    /**
     * The constructor.
     *
     * @param aSession the session for which this binding inspector is being instantiated for
     * @param aSource  the source data object for which this binding inspector is being instantiated for
     */
    private ObservedBinding(Session aSession, Object aSource) {
        session = aSession;
        target = aSource;

        if (Session.getBase(aSession) != null) {
            Session.getBase(aSession).addListener(aSource, this);
        }

        attachments = new HashSet(1);

        snapshotKey();
        reload();
    }

    /**
     * Returns the source data object of the instance on which this method will operate upon.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @return the source data object
     */
    public static Object getTarget(ObservedBinding aBindingInspector) {
        return aBindingInspector.target;
    }

    /**
     * Invalidates this instance and stops watching for events on both the source data object and this instance as event sources.
     */
    private void dispose() {
        Iterator objectKeyIterator;
        CompositeKey objectKey;

        for (objectKeyIterator = attachments.iterator(); objectKeyIterator.hasNext(); ) {
            objectKey = (CompositeKey) objectKeyIterator.next();
            Session.detach(session, objectKey, this);
        }

        if (Session.getBase(session) != null) {
            Session.getBase(session).removeListener(target, this);
        }

        lookupKey = null;
        attachments = null;
        state = null;
    }

    /**
     * Reloads the state from the session, attaches the new keys and detaches the previous ones.
     */
    private void reload() {
        Iterator objectKeyIterator;
        CompositeKey objectKey;
        ComponentBundle property;
        List theObjectKeys;

        theObjectKeys = null;

        previous = attachments;
        attachments = new HashSet(previous.size());

        try {
            Session.getExpression(session).setContext(Session.evaluatedObject(session, target, true));

            property = Session.getExpression(session).resolve(Session.getContext(session), true);

            if (property.getOwner() == ColumnKind.UNAVAILABLE) {
                Session.log(Separator.I(""), ReflectionFailure.I(""));

                state = Session.noValue();
                fresh = false;
                resultType = null;
            } else {
                state = property.getPayload();
                fresh = !Session.getExpression(session).isReadOnly(Session.getContext(session));
                resultType = fresh ? Session.getExpression(session).getValueClass(Session.getContext(session)) : null;
            }

            theObjectKeys = property.getEntries();
        } catch (ConversionException theAdaptorInstantiationException) {
            throw new AppException(Separator.I("") + Session.getExpression(session) + ReflectionFailure.I("") + target,
                    theAdaptorInstantiationException);
        } finally {
            Session.getExpression(session).setContext((Object) null);
        }

        for (objectKeyIterator = theObjectKeys.iterator(); objectKeyIterator.hasNext(); ) {
            Pair2 entry = (Pair2) objectKeyIterator.next();

            Session.attach(session, entry, this);
        }

        for (objectKeyIterator = previous.iterator(); objectKeyIterator.hasNext(); ) {
            objectKey = (CompositeKey) objectKeyIterator.next();

            Session.detach(session, objectKey, this);
        }

        previous = null;
    }

    /**
     * Returns the result type.
     *
     * @param aBindingInspector the instance on which this method will operate upon
     * @return the property type
     */
    public static Class getResultType(ObservedBinding aBindingInspector) {
        return aBindingInspector.resultType;
    }

    /**
     * Forwards changes with a String attribute to {@link ObservedBinding#onPropertyChanged(Object, String)}.
     */
    public void onRemoved(BindingProperty anUpdate, Object anAttribute, Object anOldState) {
        if (anAttribute instanceof String) {
            onPropertyChanged(anUpdate, (String) anAttribute);
        }
    }

    /**
     * Forwards changes with a String attribute to {@link ObservedBinding#onPropertyChanged(Object, String)}.
     */
    public void onAdded(BindingProperty anUpdate, Object anAttribute) {
        if (anAttribute instanceof String) {
            onPropertyChanged(anUpdate, (String) anAttribute);
        }
    }

    /**
     * Creates a binding; the third argument is not used.
     */
    public ObservedBinding(Session aSession, Object aSource, AccessTag aTag) {
        this(aSession, aSource);
    }

    /**
     * Captures the lookup key of the source data object.
     */
    private void snapshotKey() {
        lookupKey = Session.evaluatedObject(session, target, true);
    }

    /**
     * Returns the freshness state of the loaded value.
     *
     * @param anInspector the instance on which this method will operate upon
     * @return the freshness flag
     */
    public static boolean isFresh(ObservedBinding anInspector) {
        return anInspector.fresh;
    }

    /**
     * Reloads the state and notifies the session.
     */
    private void reloadAndNotify() {
        boolean theEmpty;
        Object theState;

        setFlag(1);

        theEmpty = fresh;
        theState = state;

        reload();

        Session.notifyChanged(session, theEmpty, theState, this);
    }

    private void setFlag(int aState) {
    }
}
