package com.wf.message;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class LauncherTest {

    // The option names are hidden, so every option takes the value of the first key=value argument:
    // the source is read as a URL and the output goes to a file named like that URL.
    @Test
    public void loadsTheGivenFileAndWritesItOut() throws Exception {
        File in = new File("launcher-test.xml");
        // The output name literally starts with "file:", copied from the source URL.
        File out = new File("file:launcher-test.xml");
        try {
            Files.write(in.toPath(), "<doc>\n  <item id='1'>a &amp; b</item>\n</doc>".getBytes(StandardCharsets.UTF_8));
            Launcher.main(new String[] {"source=file:launcher-test.xml"});
            // Indentation becomes tabs, single quotes become double, text moves to its own line,
            // the entity stays escaped, and a newline ends the file.
            assertEquals("<doc>\n\t<item id=\"1\">\n\t\ta &amp; b\n\t</item>\n</doc>\n",
                    new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        } finally {
            // Both files are deleted even on failure, so no run leaves files in the working
            // directory.
            in.delete();
            out.delete();
        }
    }
}
