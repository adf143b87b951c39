/*
 * Fills log.txt to just under 8 MB, adds one warning through Timber, and checks how the file
 * rotates and what WeenLogger.getLog returns for upload. Rotation removes whole lines from the
 * start of the file until more than a megabyte is gone. The upload is a version header followed by
 * the last megabyte, and it leaves the file empty.
 */
package fr.garrarix.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

/** The log file's rules: rotation past 8 MB, and what an upload takes of it. */
@RunWith(RobolectricTestRunner.class)
public class WeenLoggerTest {

    @Test
    public void aFullFileDropsItsFirstMegabyteOfLinesAndTheUploadTakesTheLastMegabyte() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "log.txt");
        StringBuilder lines = new StringBuilder();
        int count = 0;
        while (lines.length() < 8 * 1024 * 1024 - 20) lines.append(String.format("%07d %091d\n", count++, 0)); // 100 chars
        Files.writeString(file.toPath(), lines);

        Timber.w("one more");
        List<String> kept = Files.readAllLines(file.toPath());
        // (1,048,576 + 99) / 100 = 10,486 lines, or 1,048,600 bytes, the first whole-line count
        // past one megabyte; the first kept line is therefore numbered 0010486.
        int dropped = (1024 * 1024 + 99) / 100; // whole lines, until a megabyte is passed
        assertEquals(String.format("%07d", dropped), kept.get(0).substring(0, 7));
        // That is 83,886 - 10,486 = 73,400 of the written lines, plus the new warning, so 73,401
        // lines.
        assertEquals(count - dropped + 1, kept.size());
        assertTrue(kept.get(kept.size() - 1).endsWith("[warning] one more"));

        String upload = WeenLogger.getLog(context);
        assertTrue(upload.startsWith("Ween App version: "));
        // The body is at most a megabyte, and the extra 200 bytes leave room for the version
        // header.
        assertTrue(upload.length() < 1024 * 1024 + 200);
        assertTrue(upload.endsWith("[warning] one more\n"));
        assertEquals(0, file.length());
    }
}
