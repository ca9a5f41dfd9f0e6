/*
 * Points at /proc/<pid> for one process and reads single lines from files inside that directory.
 */
package app.process.monitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class ProcDir {
    public static final File PROC_DIR = new File("/proc");
    public File dir;
    
    public final String readProcFile(String path){
        File file = new File(dir, path);
        try (FileReader reader = new FileReader(file)) {
            // Only the first line is returned, up to the first line break.
            return new BufferedReader(reader).readLine();
        } catch (Exception e) {
            // Any failure, such as a vanished process directory, yields null, and callers treat
            // null as absent data.
            return null;
        }
    }
    
    public ProcDir(int pid){
        dir = new File(PROC_DIR, Integer.toString(pid));
    }
}
