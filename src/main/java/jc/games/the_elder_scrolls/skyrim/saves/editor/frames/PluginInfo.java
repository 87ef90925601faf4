package jc.games.the_elder_scrolls.skyrim.saves.editor.frames;

import java.io.IOException;

import jc.lib.io.stream.data.JcDataInput;

//fixme: Lazy?
public class PluginInfo {
	public final byte		pluginCount; //Anzahl an gelisteten Mods im File
	public final String[]	plugins;

	/**
	 * Reads a one-byte count followed by that many wide strings.
	 */
	public PluginInfo(JcDataInput pIS) throws IOException {
		this.pluginCount = pIS.readByte();
		this.plugins = pIS.readWStrings(this.pluginCount & 0xFF);
	}
}
