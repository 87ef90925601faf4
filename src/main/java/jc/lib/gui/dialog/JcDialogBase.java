package jc.lib.gui.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import jc.lib.lang.exception.handling.JcUExceptionHandler;

/**
 * Modal dialog: subclasses add their content to getChildComponentPanel(); an OK/Cancel bar at the
 * bottom calls gBtnOK_Click / gBtnCancel_Click. An exception from them is shown, the dialog stays.
 */
public abstract class JcDialogBase extends JDialog {
	private static final long	serialVersionUID	= 2913532357047371349L;

	private final JPanel		gPanChildren		= new JPanel(new BorderLayout());
	private final JButton		gBtnOK				= new JButton("OK");
	private final JButton		gBtnCancel			= new JButton("Cancel");

	public JcDialogBase() {
		// Modal: setVisible(true) blocks the caller until the dialog is disposed.
		this.setModal(true);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setLayout(new BorderLayout());
		this.add(this.gPanChildren, BorderLayout.CENTER);

		final JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bar.add(this.gBtnOK);
		bar.add(this.gBtnCancel);
		this.add(bar, BorderLayout.SOUTH);
		// Enter triggers OK.
		this.getRootPane().setDefaultButton(this.gBtnOK);

		this.gBtnOK.addActionListener(pE -> {
			try {
				// OK closes nothing by itself; the subclass has to dispose. After an exception the
				// dialog stays open.
				this.gBtnOK_Click();
			} catch (final Exception e) {
				JcUExceptionHandler.handleException_FullGui(e);
			}
		});
		// The window's close button also disposes the dialog but does not call gBtnCancel_Click.
		this.gBtnCancel.addActionListener(pE -> this.gBtnCancel_Click());
	}

	public JPanel getChildComponentPanel() {
		return this.gPanChildren;
	}

	protected abstract void gBtnOK_Click();

	protected void gBtnCancel_Click() {
		this.dispose();
	}
}
