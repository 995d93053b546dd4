/*
 * Holds a data file together with a serializer, a backup file and a temp file, and reads the data
 * file's bytes once, caching them for later calls. getBytes is the only reader shown; each caller
 * receives its own copy, so changing a returned array never alters the cache.
 */
package unnamed;

import com.google.common.io.Closeables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedFile {
    public byte[] cachedBytes;
    public final Serializer serializer;
    public final File backupFile;
    public final File tempFile;
    public final File dataFile;

    /**
     * Returns null when the file is missing or a read fails; because that null is what gets
     * cached, the next call tries the file again.
     */
    public final byte[] getBytes() {
        if (this.cachedBytes == null) {
            File file = this.dataFile;
            FileInputStream fileInputStream = null;
            byte[] bytes = null;
            try {
                fileInputStream = new FileInputStream(file);
                ArrayList<ByteString> list = new ArrayList<>();
                int chunkSize = 256;
                // read in growing chunks, doubling up to 8 KiB
                while (true) {
                    byte[] chunk = new byte[chunkSize];
                    int filled = 0;
                    // Keeps reading until the chunk is full or the stream ends, since a single
                    // read may return fewer bytes than requested.
                    while (filled < chunkSize) {
                        int read = fileInputStream.read(chunk, filled, chunkSize - filled);
                        if (read == -1) {
                            break;
                        }
                        filled += read;
                    }
                    ByteString byteString = null;
                    // An empty chunk means the stream is exhausted and ends the loop: e.g. a
                    // 700-byte file fills 256 bytes, then 444 of 512, and the next 1024-byte chunk
                    // reads nothing, so 700 bytes are joined.
                    if (filled != 0) {
                        byteString = ByteString.fromBytes(chunk, 0, filled);
                    }
                    if (byteString == null) {
                        bytes = ByteString.concat(list).toByteArray();
                        break;
                    }
                    list.add(byteString);
                    chunkSize = Math.min(chunkSize + chunkSize, 8192);
                }
            } catch (IOException e) {
                bytes = null;
            } catch (Throwable th) {
                Closeables.closeQuietly(fileInputStream);
                throw th;
            }
            Closeables.closeQuietly(fileInputStream);
            this.cachedBytes = bytes;
        }
        byte[] cached = this.cachedBytes;
        if (cached == null) {
            return null;
        }
        return Arrays.copyOf(cached, cached.length);
    }

    public CachedFile(Serializer serializer, File backupFile, File dataFile, File tempFile) {
        this.serializer = serializer;
        this.backupFile = backupFile;
        this.tempFile = tempFile;
        this.dataFile = dataFile;
    }
}
