/*
 * Checks FileWriteTask, which writes an 8-byte CRC32 of the data followed by the data. It writes
 * through a sibling log.tmp file that is then renamed onto the target. Each run records 0 for
 * success or 1 for failure in LogUploader.Stats.writeResult, so a sample's sum counts failures.
 */
package app.metrics.log

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.util.zip.CRC32

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileWriteTaskTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theFileGetsTheChecksumThenTheDataAndNoTempFileStays() {
        val target = folder.root.resolve("log")
        val data = byteArrayOf(1, 2, 3, 4, 5)
        // The sample taken before the run is the baseline, so only this write is counted.
        val before = LogUploader.Stats.writeResult.createSample()

        FileWriteTask(target, data).run()

        val bytes = target.readBytes()
        val crc = CRC32().apply { update(data) }.value
        // ByteBuffer reads big-endian by default, so the checksum is stored high byte first.
        assertEquals(crc, ByteBuffer.wrap(bytes, 0, 8).long)
        assertArrayEquals(data, bytes.copyOfRange(8, bytes.size))
        assertFalse(folder.root.resolve("log.tmp").exists())
        val sample = LogUploader.Stats.writeResult.createSample()
        assertEquals(before.count + 1, sample.count)
        assertEquals(0L, sample.sum) // recorded as success
    }

    @Test
    fun aFailedWriteKeepsTheOldFileAndCountsAFailure() {
        // the target is a non-empty directory, so the rename fails
        val target = folder.newFolder("log")
        target.resolve("inside").writeText("old")
        // Taking a sample here drops what earlier writes left, so the count below is this write's
        // alone.
        LogUploader.Stats.writeResult.createSample()

        FileWriteTask(target, byteArrayOf(9)).run()

        assertEquals("old", target.resolve("inside").readText())
        assertFalse(folder.root.resolve("log.tmp").exists())
        val sample = LogUploader.Stats.writeResult.createSample()
        assertEquals(1, sample.count)
        assertEquals(1L, sample.sum) // recorded as failure
    }
}
