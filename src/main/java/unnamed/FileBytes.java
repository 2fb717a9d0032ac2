/*
 * Reads a whole file into one byte array, so the file must fit in memory. It also writes a string
 * encoded in a given charset.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** File read and write helpers. */
public final class FileBytes {
    private FileBytes() {
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static void writeText(OutputStream out, String text, Charset charset) throws IOException {
        // Neither flushes nor closes the stream; the caller keeps ownership of it.
        out.write(text.getBytes(charset));
    }
}
