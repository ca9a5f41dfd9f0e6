@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import java.nio.ByteBuffer
import java.security.MessageDigest

/** A metric name's hash in the uploaded log: the first 8 bytes of its MD5, big-endian. */
fun hashString(name: String): Long =
    ByteBuffer.wrap(MessageDigest.getInstance("MD5").digest(name.toByteArray(Charsets.UTF_8)), 0, 8).long
