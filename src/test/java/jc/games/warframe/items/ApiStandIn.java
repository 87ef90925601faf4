package jc.games.warframe.items;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

/** Runs stubs/warframe-api.py (needs python3) on a free port, serving the files of pDir. */
public final class ApiStandIn implements AutoCloseable {
	private final Process mProcess;
	public final String mUrl;

	public ApiStandIn(Path pDir) throws IOException {
		// Port "0" leaves the choice of a free port to the script. stderr is discarded so it
		// cannot fill up and stall the process.
		this.mProcess = new ProcessBuilder("python3", "stubs/warframe-api.py", pDir.toString(), "0")
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		final String line = new BufferedReader(new InputStreamReader(this.mProcess.getInputStream())).readLine();
		// The first stdout line must contain the base URL. If the script exits first, readLine
		// gives null and this throws.
		this.mUrl = line.substring(line.indexOf("http://"));
	}

	@Override public void close() {
		this.mProcess.destroy();
	}
}
