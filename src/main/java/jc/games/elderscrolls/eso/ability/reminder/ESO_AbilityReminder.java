package jc.games.elderscrolls.eso.ability.reminder;

import java.awt.AWTException;
import java.util.Date;

import jc.games.elderscrolls.eso.ability.reminder.gui.AbilityReminderGui;
import jc.lib.gui.JcUGui;
import jc.lib.gui.window.dialog.JcUDialog;

public class ESO_AbilityReminder
{
	/**
	 * Runs before main, so the look and feel is set before any Swing component is built.
	 */
	static
	{
		JcUGui.setSystemLookAndFeel();
	}

	public static void main(String[] args)
	{
		try
		{
			AbilityReminderGui gui = new AbilityReminderGui();
			gui.setVisible(true);
		}
		catch (AWTException e)
		{
			JcUDialog.showError(e);
		}
		// Printed once setVisible returns, and also after an error.
		System.out.println("All done at " + new Date());
	}
}
