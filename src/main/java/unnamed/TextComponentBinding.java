/*
 * Binds a JTextComponent's text to an ObservableBean property, and watches for edits only while
 * the bean has listeners. onListenerAdded records the text and creates one TextFieldUpdater. It
 * registers the updater for property changes and, depending on name, for focus and action events,
 * then hooks it to the document as a filter or as a document listener. onListenersCleared undoes
 * each step under the same conditions. setText writes the component and records the value in
 * lastText, and static accessors let other code read and change the private state.
 */
package unnamed;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public final class TextComponentBinding extends ObservableBean
{
    public final TextComponentBinding2 owner;

    private JTextComponent component;
    /**
     * Text last set or recorded; null while no listeners are attached.
     */
    private String lastText;
    private Document document;
    /**
     * Records which hook installDocumentFilter chose, so removeDocumentFilter undoes the same one.
     */
    private boolean filterInstalled;
    private TextFieldUpdater listener;
    private boolean updating;

    public TextComponentBinding(TextComponentBinding2 owner, JTextComponent component, String name, AccessTag access)
    {
        this(owner, component, name);
    }

    private TextComponentBinding(TextComponentBinding2 owner, JTextComponent component, String name)
    {
        super(name);
        this.owner = owner;
        this.component = component;
    }

    private void installDocumentFilter() {
        // name is compared by reference, so this path runs only when name is the same String
        // object as the literal "text"; the other name checks below work the same way.
        if (name != "text") {
            return;
        }
        // A formatted field, a document that is not an AbstractDocument, or a document that
        // already has a filter gets a DocumentListener instead, so an existing filter is never
        // replaced. document must already be set, or the listener branch throws
        // NullPointerException.
        boolean useFilter = !(component instanceof JFormattedTextField);
        if (useFilter && document instanceof AbstractDocument && ((AbstractDocument) document).getDocumentFilter() == null) {
            ((AbstractDocument) document).setDocumentFilter(listener);
            filterInstalled = true;
        } else {
            document.addDocumentListener(listener);
            filterInstalled = false;
        }
    }

    private void removeDocumentFilter() {
        if (name != "text") {
            return;
        }
        if (filterInstalled) {
            AbstractDocument doc = (AbstractDocument)document;
            // The filter is cleared only if it is still this listener, so a filter set by other
            // code in the meantime is left in place.
            if (doc.getDocumentFilter() == listener) {
                doc.setDocumentFilter(null);
            }
        } else {
            document.removeDocumentListener(listener);
        }
    }

    @Override
    public void onListenerAdded()
    {
        lastText = component.getText();
        listener = new TextFieldUpdater(this, null);
        component.addPropertyChangeListener(DirectoryContext.decodeString(""), listener);
        if (name != "text") {
            component.addFocusListener(listener);
        }
        if (name == "text_ON_ACTION_OR_FOCUS_LOST" && component instanceof JTextField) {
            ((JTextField) component).addActionListener(listener);
        }
        // document must be assigned before installDocumentFilter runs, because that method reads
        // it.
        document = component.getDocument();
        installDocumentFilter();
    }

    @Override
    public void onListenersCleared()
    {
        lastText = null;
        component.removePropertyChangeListener(ReaderFactory.decodeText(""), listener);
        if (name != "text") {
            component.removeFocusListener(listener);
        }
        if (name == "text_ON_ACTION_OR_FOCUS_LOST" && component instanceof JTextField) {
            ((JTextField) component).removeActionListener(listener);
        }
        // The hooks are removed before document and listener are cleared, because
        // removeDocumentFilter needs both.
        removeDocumentFilter();
        document = null;
        listener = null;
    }

    public void updateText(String text)
    {
        setText(text);
    }

    public String getTextValue()
    {
        return getText();
    }

    public String getText() {
        return component.getText();
    }

    public String getValue() {
        return getText();
    }

    public void setValue(String v) {
        setText(v);
    }

    public void setText(String v) {
        this.component.setText(v);
        // Moves the caret to position 0 after each set; lastText is then updated to v so it
        // matches what was written.
        this.component.setCaretPosition(0);
        lastText = v;
    }

    public static void removeFilter(TextComponentBinding a) {
        a.removeDocumentFilter();
    }

    public static void installFilter(TextComponentBinding a) {
        a.installDocumentFilter();
    }

    public static String getLastText(TextComponentBinding a) {
        return a.lastText;
    }

    public static JTextComponent getComponent(TextComponentBinding a) {
        return a.component;
    }

    /**
     * Returns the document it stores, in the same way the other setters return their value.
     */
    public static Document setDocument(TextComponentBinding binding, Document doc) {
        binding.document = doc;
        return doc;
    }

    public static String setLastText(TextComponentBinding a, String a1) {
        a.lastText = a1;
        return a1;
    }

    public static boolean setUpdating(TextComponentBinding a, boolean a1) {
        a.updating = a1;
        return a1;
    }
}
