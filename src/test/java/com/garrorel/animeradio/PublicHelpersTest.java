package com.garrorel.animeradio;

import com.garrorel.utils.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The public helpers' rules that the screens do not reach. */
@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unpackZipFilesUnpacksIntoFoldersThatAreThereAndTellsWhenItCannot() throws Exception {
        String target = folder.newFolder("out").getPath() + File.separator;
        // unpacked once before: the archive's folder is there already
        new File(target, "a").mkdirs();
        assertTrue(FileUtils.unpackZipFiles(zip("a/", "a/one.txt", "two.txt"), target));
        assertEquals("a/one.txt\n", FileUtils.readFile(target + "a/one.txt"));
        assertEquals("two.txt\n", FileUtils.readFile(target + "two.txt"));

        // an entry whose folder the archive does not make can't be written
        assertFalse(FileUtils.unpackZipFiles(zip("b/three.txt"), target));
    }

    /** An archive of the given entries; a file's content is its own name. */
    private String zip(String... entries) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) {
                    zip.write(entry.getBytes(StandardCharsets.UTF_8));
                }
                zip.closeEntry();
            }
        }
        return file.getPath();
    }
}
