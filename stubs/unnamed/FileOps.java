// Stands in for Kotlin's kotlin.io file functions (FilesKt: resolve, writeText, readLines).
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class FileOps {
    private FileOps() {
    }

    /** relative taken against base, or relative itself when it is absolute. */
    public static File resolve(File base, String relative) {
        File relativeFile = new File(relative);
        if (relativeFile.isAbsolute()) {
            return relativeFile;
        }
        String baseName = base.toString();
        if (baseName.length() == 0 || baseName.endsWith(File.separator)) {
            return new File(baseName + relative);
        }
        return new File(baseName + File.separatorChar + relative);
    }

    /** Writes text to file as UTF-8, replacing what was there. */
    public static void writeText(File file, String text) throws IOException {
        FileOutputStream output = new FileOutputStream(file);
        try {
            output.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            output.close();
        }
    }

    /** The file's lines, read as UTF-8, without their line ends. */
    public static ArrayList readLines(File file) throws IOException {
        ArrayList lines = new ArrayList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        return lines;
    }
}
