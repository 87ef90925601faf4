/*
 * The mod manager's main frame: it resolves three file locations, shows the mods found in the
 * game's Data folder, writes the chosen mods back and launches the game. The constructor fills
 * each file panel first from saved settings, then from a locator, and finally by prompting the
 * user. Any file selection persists all three paths. The mods list is backed by the shared mMods
 * model, refilled by refreshModList from UModListReader. writeConfig hands that same model, in its
 * on-screen order, to UConfigWriter and then refreshes so the list reflects the file just written.
 * Two buttons start the game, through the launcher URI or by running the exe directly.
 */
package jc.games.fallout.fallout76.mods.modmanager.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import jc.games.fallout.fallout76.mods.modmanager.Fo76ModMan;
import jc.games.fallout.fallout76.mods.modmanager.res.Res;
import jc.games.fallout.fallout76.mods.modmanager.util.ModFile;
import jc.games.fallout.fallout76.mods.modmanager.util.UConfigWriter;
import jc.games.fallout.fallout76.mods.modmanager.util.UCustomConfigWriter;
import jc.games.fallout.fallout76.mods.modmanager.util.UFalloutConfigLocator;
import jc.games.fallout.fallout76.mods.modmanager.util.UFalloutExeLocator;
import jc.games.fallout.fallout76.mods.modmanager.util.UFileFilters;
import jc.games.fallout.fallout76.mods.modmanager.util.UModListReader;
import jc.lib.collection.list.JcList;
import jc.lib.gui.JcUGui;
import jc.lib.gui.controls.button.JcCButton_Safe;
import jc.lib.gui.panel.fileselection.JcCFileSelectionPanel;
import jc.lib.gui.panel.list.JcUJList_DragDrop;
import jc.lib.gui.panel.list.checklist.JcCheckList_Mode;
import jc.lib.gui.panel.list.checklist.JcUJList_CheckList;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.gui.window.frame.JcSavingFrame;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.string.JcStringBuilder;
import jc.lib.lang.thread.JcUThread;

public class MainWindow extends JcSavingFrame {

	private static final long					serialVersionUID				= 502273758865896652L;
	/**
	 * Settings keys under which saveLocations stores the three chosen paths and from which the
	 * constructor reads them back at start-up.
	 */
	private static final String					REG_KEY_FALLOUT76_EXE_LOCATION				= "Fallout76ExeLocation";
	private static final String					REG_KEY_FALLOUT76_CONFIG_LOCATION			= "Fallout76ConfigLocation";
	private static final String					REG_KEY_FALLOUT76_CUSTOMCONFIG_LOCATION	= "Fallout76CustomConfigLocation";

	private final JcCFileSelectionPanel			gPanFalloutExe						= new JcCFileSelectionPanel();
	private final JcCFileSelectionPanel			gPanFalloutConfig					= new JcCFileSelectionPanel();
	private final JcCFileSelectionPanel			gPanFalloutCustomConfig				= new JcCFileSelectionPanel();

	/**
	 * View over mMods. Drag-and-drop reorders the model's items and checkboxes follow the
	 * selection, so both the order and the checks seen here are what writeConfig passes on.
	 */
	private final JList<ModFile>	gLstMods		= new JList<>();
	private final DefaultListModel<ModFile>	mMods;

	public MainWindow() throws IOException {
		this.mMods = new DefaultListModel<>();
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setTitle(JcUApp.getDefaultDialogTitle());
		this.setLayout(new BorderLayout());

		final URL url = Res.class.getResource("FalloutModManager.png");
		final ImageIcon icon = new ImageIcon(url);
		this.setIconImage(icon.getImage());

		JPanel p = new JPanel();
		p.setBorder(new TitledBorder("Config"));
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

		// Fallout 76 Exe
		this.gPanFalloutExe.setTitle("Fallout76.exe");
		this.gPanFalloutExe.setToolTipText("<html>Location of the <b>Fallout76.exe</b>. From there on, the app can navigate to the <b>Data/</b> directory to list the available mod files.</html>");
		// Any selection in any of the three panels re-saves all three paths, not just the one that
		// changed.
		this.gPanFalloutExe.EVENT_FILE_SELECTED.addListener(s -> this.saveLocations());
		this.gPanFalloutExe.setFileFilter(UFileFilters.FALLOUT_EXE_FILEFILTER);
		// Resolution order for the exe: the saved path first, then the locator if that file does
		// not exist, then a warning and the panel's own file chooser as a last resort.
		this.gPanFalloutExe.setFile(this.mSettings.loadFile(REG_KEY_FALLOUT76_EXE_LOCATION, true));
		if (!JcUFile.existsFile(this.gPanFalloutExe.getFile())) this.gPanFalloutExe.setFile(UFalloutExeLocator.getFallout76ExeFile());
		if (!JcUFile.existsFile(this.gPanFalloutExe.getFile())) {
			JcUDialog.showWarning(this, "Cannot locate Fallout76.exe!\nPlease select it now!");
			this.gPanFalloutExe.gBtnSelect_Click();
		}
		p.add(this.gPanFalloutExe);

		// Fallout 76 Config
		this.gPanFalloutConfig.setTitle("Fallout76.ini");
		this.gPanFalloutConfig.setToolTipText(
				new StringBuilder()
				.append("<html>")
				.append("Location of the <b>").append("Fallout76.ini").append("</b> config file. Needed to ")
				.append("\t<ul>")
				.append("\t\t<li>create <b>").append("Fallout76Custom.ini").append("</b></li>")
				.append("\t\t<li>read mods to ingore for <b>").append("Fallout76Custom.ini").append("</b>, that already get loaded in <b>").append("Fallout76.ini").append(":</b>")
				.append("<ul>")
				.append("<li>").append(JcStringBuilder.buildFromArray("</li><li>", Fo76ModMan.INI_INGORE_FILES_FROM_LINES)).append("</li>")
				.append("</ul>")
				.append("</li>")
				.append("\t\t<li>read default mods from <b>").append("Fallout76.ini").append("</b>:<i>").append("sResourceArchive2List").append("</i>, that have to be defined again in <b>").append("Fallout76Custom.ini").append("</b></li>")
				.append("\t</ul>")
				.append("</html>")
				.toString()
				);
		this.gPanFalloutConfig.EVENT_FILE_SELECTED.addListener(s -> this.saveLocations());
		this.gPanFalloutConfig.setFileFilter(UFileFilters.FALLOUT_CONFIG_FILEFILTER);
		this.gPanFalloutConfig.setFile(this.mSettings.loadFile(REG_KEY_FALLOUT76_CONFIG_LOCATION, true));
		if (!JcUFile.existsFile(this.gPanFalloutConfig.getFile())) this.gPanFalloutConfig.setFile(UFalloutConfigLocator.getFallout76ConfigFile());
		if (!JcUFile.existsFile(this.gPanFalloutConfig.getFile())) {
			JcUDialog.showWarning(this, "Cannot locate Fallout76.ini!\nPlease select it now!");
			this.gPanFalloutConfig.gBtnSelect_Click();
		}
		p.add(this.gPanFalloutConfig);

		// Fallout 76 Custom Config
		this.gPanFalloutCustomConfig.setTitle("Fallout76Custom.ini");
		this.gPanFalloutCustomConfig.setToolTipText(
				new StringBuilder()
				.append("<html>")
				.append("Location of the <b>").append("Fallout76Custom.ini").append("</b> config file. Needed to ")
				.append("\t<ul>")
				.append("\t\t<li>list all default mods defined for <b>").append("sResourceArchive2List").append("</b> in <b>").append("Fallout76.ini").append(":</b> but get overwritten").append("<ul><li>").append(JcStringBuilder.buildFromArray("</li><li>", Fo76ModMan.INI_INGORE_FILES_FROM_LINES)).append("</li></ul>").append("</li>")
				.append("\t\t<li>list all custom mods in variable <b>").append("sResourceArchive2List").append("</b></li>")
				.append("\t</ul>")
				.append("</html>")
				.toString()

				);
		this.gPanFalloutCustomConfig.EVENT_FILE_SELECTED.addListener(s -> this.saveLocations());
		this.gPanFalloutCustomConfig.setFileFilter(UFileFilters.FALLOUT_CUSTOMCONFIG_FILEFILTER);
		this.gPanFalloutCustomConfig.setFile(this.mSettings.loadFile(REG_KEY_FALLOUT76_CUSTOMCONFIG_LOCATION, true));
		if (!JcUFile.existsFile(this.gPanFalloutCustomConfig.getFile())) this.gPanFalloutCustomConfig.setFile(UFalloutConfigLocator.getFallout76CustomConfigFile());
		// Unlike the other two files, the custom ini has an extra step: if neither the saved path
		// nor the locator finds it, UCustomConfigWriter creates one before the user is asked.
		if (!JcUFile.existsFile(this.gPanFalloutCustomConfig.getFile())) this.gPanFalloutCustomConfig.setFile(UCustomConfigWriter.createCustomIni());
		if (!JcUFile.existsFile(this.gPanFalloutCustomConfig.getFile())) {
			JcUDialog.showWarning(this, "Cannot locate Fallout76Custom.ini!\nPlease select it now!");
			this.gPanFalloutCustomConfig.gBtnSelect_Click();
		}
		p.add(this.gPanFalloutCustomConfig);

		this.add(p, BorderLayout.NORTH);

		// mods list
		this.gLstMods.setToolTipText(
				"<html>" +
						"\tList of available mods.<br />" +
						"\tDoes not show entries, that are defined in <b>" + "Fallout76.ini" + "</b> and can be ignored or have to be defined in <b>" + "Fallout76.ini" + "</b> again.<br />" +
						"\t<br />" +
						"\tUse mouse drag&drop to rearrange order of mod files.<br /" +
						"></html>"
				);
		this.gLstMods.setModel(this.mMods);
		// Drag-and-drop and the list view share the one mMods instance, so a reorder changes the
		// model that writeConfig reads.
		JcUJList_DragDrop.enableDragNDropOnJList(this.gLstMods, this.mMods);
		// In CHECK_ON_SELECT mode, the checkmarks follow the list selection.
		JcUJList_CheckList.enableCheckboxes(this.gLstMods, JcCheckList_Mode.CHECK_ON_SELECT);
		final JScrollPane p1 = new JScrollPane(this.gLstMods);
		p1.setBorder(new TitledBorder("Mods"));
		this.add(p1, BorderLayout.CENTER);

		// buttons
		p = new JPanel();
		p.setBorder(new TitledBorder("Action"));
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		p.add(new JcCButton_Safe("Refresh Mod List", (s, ae) -> this.refreshModList(),
				"<html>" +
						"\t<ul>" +
						"\t\t<li>Reloads the files from <b>Fallout76/Data/</b> directory</li>" +
						"\t\t<li>Hides files that can be ignored, because they're defined in <b>" + "Fallout76.ini" + "</b></li>" +
						"\t\t<li>Sorts and selects files in order of <b>" + "Fallout76Custom.ini" + "</b></li>" +
						"\t</ul>" +
						"</html>")
				);
		p.add(Box.createHorizontalStrut(3));
		p.add(new JcCButton_Safe("Write Config", (s, ae) -> this.writeConfig(), 
				"<html>" +
						"Writes mod list to <b>" + "Fallout76Custom.ini" + "</b>:<i>" + "sResourceArchive2List" + "</i>" +
						"</html>")
				);
		p.add(Box.createHorizontalGlue());
		JcCButton_Safe btn = new JcCButton_Safe("Start Fallout 76 directly", (s, ae) -> this.launchFalloutDirectly(), "<html><b>Not recommended.</b><br />Launches Fallout 76 directly.<br />Will not have the account information availble!</html>");
		btn.setForeground(new Color(100,70,70));
		p.add(btn);
		p.add(Box.createHorizontalStrut(3));
		p.add(new JcCButton_Safe("Start Fallout 76", (s, ae) -> this.launchFallout(),
				"<html>" +
						"Recommended way of launching.<br />" +
						"Launches Fallout 76 via Bethesda Launcher, running the command <b><i>bethesdanet://run/20</i></b>" +
						"<html>")
				);
		this.add(p, BorderLayout.SOUTH);

		// Runs last because the refresh reads the exe, ini and custom ini panels, and all three
		// are resolved only by this point. The call is wrapped in JcUGui.runCatch with this frame
		// as owner.
		JcUGui.runCatch(this, () -> this.refreshModList());
	}

	/**
	 * Writes all three paths unconditionally, so the same settings end up stored whichever panel
	 * fired.
	 */
	private void saveLocations() {
		this.mSettings.saveFile(REG_KEY_FALLOUT76_EXE_LOCATION, this.gPanFalloutExe.getFile());
		this.mSettings.saveFile(REG_KEY_FALLOUT76_CONFIG_LOCATION, this.gPanFalloutConfig.getFile());
		this.mSettings.saveFile(REG_KEY_FALLOUT76_CUSTOMCONFIG_LOCATION, this.gPanFalloutCustomConfig.getFile());
	}

	/**
	 * Derives the folder from the exe location. For example, C:\Games\Fallout76\Fallout76.exe
	 * gives C:\Games\Fallout76\Data. Returns null when the exe file does not exist.
	 */
	private File getDataDir() throws FileNotFoundException {
		final File fo76 = this.gPanFalloutExe.getFile();
		if (!JcUFile.existsFile(fo76)) return null;
		final File ret = new File(fo76.getParentFile(), "Data");
		JcUFile.ensureExistsAndIsDir(ret);
		return ret;
	}

	/**
	 * Rebuilds the list from the disk and both ini files. The previous on-screen order and checks
	 * are discarded in favour of what UModListReader returns.
	 */
	private void refreshModList() throws UnsupportedEncodingException, IOException {
		File data = this.getDataDir();
		JcUFile.ensureExistsAndIsDir(data);

		JcList<ModFile> mods = UModListReader.refreshModList(data, gPanFalloutConfig.getFile(), gPanFalloutCustomConfig.getFile());

		// refill mod list
		this.mMods.clear();
		for (ModFile mod : mods) this.mMods.addElement(mod);
	}

	private void writeConfig() throws FileNotFoundException, IOException {
		// Passes the live model, so the written mod order equals the current list order. The
		// success message is shown only after writeConfig returns without throwing.
		UConfigWriter.writeConfig(gPanFalloutConfig.getFile(), gPanFalloutCustomConfig.getFile(), mMods, getDataDir());
		JcUDialog.showMessage(this, "File successfully updated: " + gPanFalloutCustomConfig.getFile());
		// Reloads afterwards so that hidden entries and the sort order come from the file just
		// written.
		this.refreshModList();
	}

	private void launchFallout() throws IOException, URISyntaxException {
		Desktop desktop = Desktop.getDesktop();
		// Desktop.browse hands this URI to whatever handler the operating system has registered
		// for its scheme, which starts the launcher.
		URI protocol = new URI("bethesdanet://run/20");
		desktop.browse(protocol);
		// Waits ten seconds on the calling thread before minimizing this window.
		JcUThread.sleep(10000);
		this.setExtendedState(JFrame.ICONIFIED);
	}

	private void launchFalloutDirectly() throws IOException {
		File file = gPanFalloutExe.getFile();
		JcUFile.ensureExistsAndIsFile(file);
		ProcessBuilder pb = new ProcessBuilder(file.toString());
		// Sets the working directory to the exe's folder, so the game starts as if it were run
		// from its own install directory.
		pb.directory(file.getParentFile());
		// The started process is neither kept nor awaited; the method returns as soon as it is
		// spawned.
		pb.start();
	}

}
