/*
 * Lists calibers with a full display name and a short name. Short names can repeat: both .50
 * entries use ".50", so ShotName alone cannot tell them apart.
 */
package jc.games.weapons.simulation.guns.ammunition;

/**
 * List of known caliber
 */
public enum Caliber {

	CAL_50_BMG(".50 BMG", ".50"), CAL_50_AE(".50 AE", ".50"), CAL_3_57_AE(".357 AE", ".357"), CAL_38_Special(".38 Special", ".38"),

	Metric_9x19mm_Parabellum("9x19mm Parabellum", "9mm"), Metric_10x25mm_Auto("10x25mm Auto", "10mm"),

	NATO_5_56x45mm("5.56x45mm NATO", "5.56"), NATO_7_62x51mm("7.62x51mm NATO", "7.62");


	public final String	FullName;
	public final String	ShotName;

	private Caliber(String pFullName, String pShotName) {
		this.FullName = pFullName;
		this.ShotName = pShotName;
	}

}
