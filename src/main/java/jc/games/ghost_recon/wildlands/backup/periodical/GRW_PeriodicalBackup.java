/*
 * Copies every entry of a fixed source directory into one of ten numbered backup folders under a
 * target directory every five minutes, cycling through the folders so that each round overwrites
 * the oldest backup. A log window shows each step, and clicking its stop control exits the
 * process. A file-system watcher runs on its own thread and only writes its warnings, exceptions
 * and events to that log; it never starts a copy.
 */
package jc.games.ghost_recon.wildlands.backup.periodical;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.WatchEvent;

import jc.lib.gui.window.JcGLogWindow;
import jc.lib.io.files.JcFileSystemWatcher;
import jc.lib.lang.JcUFile;
import jc.lib.lang.thread.JcUThread;

public class GRW_PeriodicalBackup {

    @SuppressWarnings ("unused")
    public static void main(String[] args) {
        final File sourceDir = new File("C:\\Program Files (x86)\\Ubisoft\\Ubisoft Game Launcher\\savegames\\00000000-0000-0000-0000-000000000000\\3559");
        final File sinkDirMain = new File("E:\\test\\GR_W_Backups");
        final int SAVES = 10;
        try (final JcGLogWindow log = new JcGLogWindow("GR:W Periodical Backup", true)) {
            log.EVENT_STOP_CLICKED.addListener(s -> System.exit(0));
            JcFileSystemWatcher w = new JcFileSystemWatcher(sourceDir, true);
            w.processEvents_inNewThread(new JcFileSystemWatcher.IListener() {

                @Override
                public void warning(String pWarning) {
                    log.logLine("FSW: " + pWarning);
                }

                @Override
                public void exception(Throwable pT) {
                    log.logLine("FSW: " + pT);
                }

                @Override
                public void event(WatchEvent.Kind<?> pEventKind, Path pPath) {
                    log.logLine("FSW: " + pEventKind + "\t" + pPath);
                }
            });
            // saveIndex starts at -1 so the first pass writes folder 0; the modulo keeps it in
            // 0..9, so after folder 9 the next pass wraps back to 0.
            for (int saveIndex = -1;;) {
                log.logLine("");
                saveIndex = (saveIndex + 1) % SAVES;
                File sinkDir = new File(sinkDirMain, "" + saveIndex);
                log.logLine("New Backup Target: " + sinkDir);
                log.log("Cleaning... ");
                // The target folder is deleted and recreated so that files no longer present in
                // the source do not survive from the backup taken ten rounds earlier.
                JcUFile.delete(sinkDir);
                sinkDir.mkdirs();
                log.logLine("OK");
                log.log("Copying... ");
                // If sourceDir is missing, listFiles returns null and the resulting exception
                // leaves the loop through the catch below.
                for (File sourceFile : sourceDir.listFiles()) {
                    // Maps each source entry to the same relative position under the current sink
                    // folder.
                    File sinkFile = JcUFile.toRelativePath(sourceFile, sourceDir, sinkDir).toFile();
                    JcUFile.copy(sourceFile, sinkFile);
                }
                log.logLine("OK");
                log.logLine("Waiting...");
                // 1000 * 300 ms is 300,000 ms between rounds.
                JcUThread.sleep(1000 * 300); // 5 min
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
