package jc.games.warframe.items.manager.gui;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JScrollPane;

import jc.games.warframe.items.manager.data.Weapon;
import jc.games.warframe.items.manager.data.WeaponManager;
import jc.games.warframe.items.manager.db.DB;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.window.frame.JcSavingFrame;
import jc.lib.lang.app.JcUApp;

/**
 * Lists DB.sWeapons; "Update" downloads the lists from the API, saves and shows the new list.
 */
public class MainWindow extends JcSavingFrame {
	private static final long serialVersionUID = 3020497735136549120L;

	private final JList<Weapon> gList = new JList<>();

	public MainWindow() {
		setTitle(JcUApp.getDefaultDialogTitle());
		setLayout(new BorderLayout());
		add(new JScrollPane(this.gList), BorderLayout.CENTER);
		// Exceptions from the update are printed and shown in an error dialog by the button.
		add(new JcCButton_Safe("Update", (s, e) -> gBtnUpdate_Click()), BorderLayout.SOUTH);
		showWeapons();
		setVisible(true);
	}

	/**
	 * Order matters: if the update throws, nothing is saved and the old list stays shown.
	 */
	private void gBtnUpdate_Click() throws Exception {
		WeaponManager.updateItems();
		DB.save();
		showWeapons();
	}

	private void showWeapons() {
		// Shows a snapshot copy; later changes to DB.sWeapons appear only after the next
		// showWeapons.
		this.gList.setListData(DB.sWeapons.toArray(new Weapon[0]));
	}
}
