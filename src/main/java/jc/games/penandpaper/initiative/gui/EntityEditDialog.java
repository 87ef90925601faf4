/*
 * Edits one Creatures entry in a modal form with four text fields and an enemy checkbox. The
 * constructor copies the current field values into the controls. OK parses the controls and writes
 * all five fields back before closing, and Cancel closes without writing.
 */
package jc.games.penandpaper.initiative.gui;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import jc.games.penandpaper.initiative.logic.Creatures;
import jc.lib.gui.dialog.JcDialogBase;
import jc.lib.gui.layout.JcELayout;
import jc.lib.gui.panel.JcCPanel;
import jc.lib.lang.variable.JcUInt;

public class EntityEditDialog extends JcDialogBase {
	private static final long			serialVersionUID	= -6523078523485363853L;
	private final JTextField			gTxtName			= new JTextField(20);
	private final JTextField			gTxtInitiative		= new JTextField(20);
	private final JTextField			gTxtAmount			= new JTextField(20);
	private final JTextField			gTxtArmorClass		= new JTextField(20);
	private final JCheckBox				gChkIsEnemy			= new JCheckBox();

	private final Creatures				mCreatures;

	/**
	 * The controls are filled only here, so changes made to the entry while the dialog is open are
	 * not shown.
	 */
	public EntityEditDialog(final Creatures pCreatures) {
		this.mCreatures = pCreatures;

		final JcCPanel p = new JcCPanel(JcELayout.BOX_Y);

		p.addLabeled("Name: ", this.gTxtName, false);
		p.addLabeled("Initiative: ", this.gTxtInitiative, false);
		p.addLabeled("Amount: ", this.gTxtAmount, false);
		p.addLabeled("ArmorClass: ", this.gTxtArmorClass, false);
		p.addLabeled("Is Enemy? ", this.gChkIsEnemy, false);

		this.gTxtName.setText(this.mCreatures.name);
		// An unset initiative shows as an empty field, and an empty field keeps it unset.
		this.gTxtInitiative.setText(this.mCreatures.initiative == null ? "" : this.mCreatures.initiative + "");
		// Amount and armor class are primitive ints, so these fields always start with a number.
		this.gTxtAmount.setText(this.mCreatures.amount + "");
		this.gTxtArmorClass.setText(this.mCreatures.armorClass + "");
		this.gChkIsEnemy.setSelected(this.mCreatures.isEnemy);

		this.getChildComponentPanel().add(p);
	}

	@Override
	protected void gBtnOK_Click() {
		// Unlike amount and armor class, initiative has no fallback. Non-numeric text throws
		// NumberFormatException here, before any field is written.
		final String initiativeText = this.gTxtInitiative.getText();
		final Float initiative = initiativeText.isBlank() ? null : Float.valueOf(initiativeText);
		this.mCreatures.name = this.gTxtName.getText();
		this.mCreatures.initiative = initiative;
		// Text that cannot be parsed becomes 0 for amount and 10 for armor class, the same
		// defaults the line parser in Creatures uses.
		this.mCreatures.amount = JcUInt.parse(this.gTxtAmount.getText(), 0);
		this.mCreatures.armorClass = JcUInt.parse(this.gTxtArmorClass.getText(), 10);
		this.mCreatures.isEnemy = this.gChkIsEnemy.isSelected();
		// The dialog closes only after every field has been written; an exception from the
		// initiative parse leaves it open with the entry unchanged.
		this.dispose();
	}

	@Override
	protected void gBtnCancel_Click() {
		this.dispose();
	}

}
