package jc.lib.gui.window;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jc.lib.lang.thread.event.JcEvent;

/**
 * Window with a text log and a Stop button. May be written to from any thread. Close it (try-with-resources) when done.
 */
public class JcGLogWindow implements AutoCloseable {
	/** Fired on the EDT when Stop is clicked or the window is closed by the user. */
	public final JcEvent<JcGLogWindow> EVENT_STOP_CLICKED = new JcEvent<>();

	private final JFrame gFrame;
	private final JTextArea gText = new JTextArea(20, 60);

	/**
	 * @param pVisible shows the window at once
	 */
	public JcGLogWindow(final String pTitle, final boolean pVisible) {
		gFrame = new JFrame(pTitle);
		gText.setEditable(false);
		gFrame.add(new JScrollPane(gText), BorderLayout.CENTER);
		final JButton btnStop = new JButton("Stop");
		// The Stop button and the close box both fire EVENT_STOP_CLICKED.
		btnStop.addActionListener(e -> EVENT_STOP_CLICKED.trigger(this));
		gFrame.add(btnStop, BorderLayout.SOUTH);
		// Listeners run before the frame is disposed, so windowClosing still fires.
		gFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		gFrame.addWindowListener(new WindowAdapter() {
			@Override public void windowClosing(final WindowEvent pE) {
				EVENT_STOP_CLICKED.trigger(JcGLogWindow.this);
			}
		});
		// Sized for 20 rows and 60 columns of text.
		gFrame.pack();
		// Null centres the window on the screen.
		gFrame.setLocationRelativeTo(null);
		// Shown only after the constructor has returned.
		if (pVisible) SwingUtilities.invokeLater(() -> gFrame.setVisible(true));
	}

	public void log(final String pText) {
		// All text changes run on the EDT, in the order of the calls.
		SwingUtilities.invokeLater(() -> {
			gText.append(pText);
			// Moving the caret to the end scrolls to the newest text.
			gText.setCaretPosition(gText.getDocument().getLength());
		});
	}

	public void logLine(final String pText) {
		log(pText + "\n");
	}

	@Override
	public void close() {
		// Queued on the EDT, so log calls made before close are shown first.
		SwingUtilities.invokeLater(() -> gFrame.dispose());
	}
}
