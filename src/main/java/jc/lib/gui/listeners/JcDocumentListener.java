package jc.lib.gui.listeners;

import java.util.function.Consumer;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Sends every document change (insert, remove, attribute change) to one lambda.
 */
public class JcDocumentListener implements DocumentListener {
	private final Consumer<DocumentEvent> mListener;

	public JcDocumentListener(final Consumer<DocumentEvent> pListener) {
		this.mListener = pListener;
	}

	@Override public void insertUpdate(final DocumentEvent pE) {
		// All three events go to one lambda; only pE.getType() tells them apart.
		this.mListener.accept(pE);
	}
	@Override public void removeUpdate(final DocumentEvent pE) {
		this.mListener.accept(pE);
	}
	@Override public void changedUpdate(final DocumentEvent pE) {
		this.mListener.accept(pE);
	}
}
