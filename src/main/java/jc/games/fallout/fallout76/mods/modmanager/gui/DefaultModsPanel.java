/*
 * A labelled text-field row with a reset button that restores the text given to the constructor.
 * Every edit to the field, whether typed or set in code, is announced through EVENT_CHANGED. The
 * text can be loaded from and stored to a Preferences node under a caller-chosen key, with the
 * constructor's default used when the key is absent.
 */
package jc.games.fallout.fallout76.mods.modmanager.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jc.lib.lang.thread.event.JcEvent;

public class DefaultModsPanel extends JPanel {

	private static final long		serialVersionUID	= 7951704024252394195L;

	/**
	 * Fires once per document event, so programmatic setText, reset and loadFromRegistry trigger
	 * it as well as typing. Replacing existing text usually yields a remove followed by an insert,
	 * so a listener may run twice for one change.
	 */
	public final JcEvent<DefaultModsPanel>	EVENT_CHANGED		= new JcEvent<>();

	private final JTextField		gTxt				= new JTextField(10);

	private final String			mDefaultText;

	public DefaultModsPanel(String pTitle, String pDefaultText) {
		this.mDefaultText = pDefaultText;
		this.setLayout(new BorderLayout());
		final JLabel lab = new JLabel(pTitle);
		// Fixes the label width at 100 pixels but keeps its natural height, so panels stacked with
		// different titles start their text fields at the same x position.
		lab.setPreferredSize(new Dimension(100, lab.getPreferredSize().height));
		this.add(lab, BorderLayout.WEST);

		this.gTxt.getDocument().addDocumentListener(new DocumentListener() {
			@Override public void removeUpdate(DocumentEvent e) { DefaultModsPanel.this.EVENT_CHANGED.trigger(DefaultModsPanel.this); }

			@Override public void insertUpdate(DocumentEvent e) { DefaultModsPanel.this.EVENT_CHANGED.trigger(DefaultModsPanel.this); }

			@Override public void changedUpdate(DocumentEvent e) { DefaultModsPanel.this.EVENT_CHANGED.trigger(DefaultModsPanel.this); }
		});
		this.add(this.gTxt, BorderLayout.CENTER);

		final JButton btn = new JButton("reset");
		btn.setMargin(new Insets(2, 4, 2, 4));
		btn.setIconTextGap(1);
		// Reset goes through setText on the field, so it also raises EVENT_CHANGED.
		btn.addActionListener(e -> this.resetToDefaultText());
		this.add(btn, BorderLayout.EAST);
	}

	public String getText() { return this.gTxt.getText(); }

	public void setText(String pText) { this.gTxt.setText(pText); }

	private void resetToDefaultText() { this.gTxt.setText(this.mDefaultText); }

	/**
	 * Falls back to mDefaultText when the key is missing, which makes a first run look the same as
	 * pressing reset.
	 */
	public void loadFromRegistry(Preferences pPrefs, String pKey) { this.setText(pPrefs.get(pKey, this.mDefaultText)); }

	/**
	 * Stores whatever is currently typed, including an empty string, with no check against the
	 * default.
	 */
	public void saveToRegistry(Preferences pPrefs, String pKey) { pPrefs.put(pKey, this.getText()); }

	public JTextField getTextControl() { return this.gTxt; }
}
