/*
 * Writes a byte array to a file as an 8-byte big-endian CRC32 of the data followed by the data
 * itself. It writes to a sibling .tmp file first and renames that file over the target, so the
 * target is replaced only after the whole write has been closed.
 */
package app.metrics.log;

import app.bradenix.coroutines.CoroutineUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

public final class FileWriteTask implements Runnable {
    public final File file;
    public final byte[] data;

    @Override
    public final void run() {
        File target = this.file;
        byte[] bytes = this.data;
        File tempFile = new File(target.getPath() + ".tmp");
        FileOutputStream stream = null;
        try {
            try {
                stream = new FileOutputStream(tempFile);
                // Prefix the data with its big-endian CRC32 checksum.
                CRC32 crc = new CRC32();
                crc.update(bytes);
                // The 32-bit CRC is widened to a long, so the first four bytes are always zero; a
                // 10-byte array yields an 18-byte file.
                ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
                buffer.putLong(crc.getValue());
                stream.write(buffer.array());
                stream.write(bytes);
            } finally {
                CoroutineUtils.closeQuietly(stream);
            }
            // A failed rename is turned into an IOException, so it goes through the same cleanup
            // as a failed write.
            if (!tempFile.renameTo(target)) {
                throw new IOException();
            }
            ((LogUploader.Stats) null).writeResult.record(0);
        } catch (IOException e) {
            // I/O failures are swallowed after the temp file is removed; any other Throwable is
            // rethrown after the same cleanup.
            tempFile.delete();
            ((LogUploader.Stats) null).writeResult.record(1);
            return;
        } catch (Throwable e) {
            tempFile.delete();
            throw e;
        }
        tempFile.delete();
    }

    public FileWriteTask(File file, byte[] data) {
        this.file = file;
        this.data = data;
    }
}
