/*
 * Decodes an image from a content Uri or a file, rotates or flips it to match its EXIF orientation
 * tag, and writes it as a JPEG to a target file. The loading methods decode and transform on the
 * caller's thread, then pass the bitmap to a convertBitmapToFile overload. That overload
 * compresses and writes on Dispatchers.IO, waits for the write to finish, and only then calls the
 * callback. qualityForSize picks the JPEG quality from a byte size.
 */
package app.core2

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class PhotoUtil
{
    // Compresses at a quality chosen from sizeBytes and replaces the target's contents; an
    // exception inside async is rethrown by await, so the callback is not reached.
    suspend fun convertBitmapToFile(
        bitmap: Bitmap,
        target: File,
        sizeBytes: Long,
        scope: CoroutineScope,
        callback: () -> Unit
    ){
            scope.async(Dispatchers.IO) {
                val convertBitmapBaos: ByteArrayOutputStream =
                    ByteArrayOutputStream()
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    qualityForSize(sizeBytes),
                    convertBitmapBaos
                )
                val bitmapData: ByteArray = convertBitmapBaos.toByteArray()
                //FileOutputStream is to write data to the file
                val convertBitmapFos =
                    FileOutputStream(target)
                convertBitmapFos.use {
                    it.write(bitmapData)
                    it.flush()
                }
            }.await()

        callback()
    }

    // Takes the size from the target file's current length, read before the file is overwritten; a
    // file that does not exist has length 0 and so gets quality 100.
    suspend fun convertBitmapToFile(
        bitmap: Bitmap,
        target: File,
        scope: CoroutineScope,
        callback: () -> Unit
    ){
            scope.async(Dispatchers.IO) {

                val sizeBytes = target.length()
                val convertBitmapBaos =
                    ByteArrayOutputStream()
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    qualityForSize(sizeBytes),
                    convertBitmapBaos
                )
                val bitmapData: ByteArray = convertBitmapBaos.toByteArray()
                //FileOutputStream is to write data to the file
                val convertBitmapFos =
                    FileOutputStream(target)
                convertBitmapFos.use {
                    it.write(bitmapData)
                    it.flush()
                }
            }.await()
            callback()
    }

    // Sizes up to 2,621,440 get full quality, and larger sizes get inversely less; for example,
    // 5,242,880 bytes gives a ratio of 2 and a quality of 50, with any fraction dropped by toInt.
    private fun qualityForSize(sizeBytes: Long): Int {
        val maxAllowed = 2_621_440f // 2.5 MB
        if (sizeBytes <= maxAllowed) {
            return 100
        }

        val ratio = sizeBytes / maxAllowed
        val quality = 100f / ratio
        return quality.toInt()
    }

    suspend fun loadRotatedFromUri(
        uri: Uri,
        contentResolver: ContentResolver,
        target: File,
        scope: CoroutineScope,
        callback: () -> Unit
    ){
           val stream = contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(stream)
            stream?.close()
            // The first stream is consumed and closed, so the orientation is read from a fresh one
            val orientation = contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
            } ?: ExifInterface.ORIENTATION_UNDEFINED
            // Transpose, transverse and undefined orientations fall to else and keep the bitmap as
            // decoded; if decoding produced null, every branch throws through !!.
            val rotatedBitmap: Bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(
                    bitmap!!,
                    90f
                )
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(
                    bitmap!!,
                    180f
                )
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(
                    bitmap!!,
                    270f
                )
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(
                    bitmap!!,
                    true,
                    false
                )
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(
                    bitmap!!,
                    false,
                    true
                )
                else -> bitmap!!
            }
            // The size hint is a tenth of the bitmap's allocated bytes; for example, 48,000,000
            // bytes gives 4,800,000, which qualityForSize turns into quality 54.
            convertBitmapToFile(rotatedBitmap, target, rotatedBitmap.allocationByteCount/10L, scope, callback)
    }

    suspend fun loadRotatedFromFile(
        target: File,
        scope: CoroutineScope,
        callback: () -> Unit
    ){
        val bitmap: Bitmap? = BitmapFactory.decodeFile(target.absolutePath)
        // Unlike the Uri path, this one handles no flips, and the overload it calls reads its size
        // hint from the file that is about to be overwritten.
        val rotatedBitmap: Bitmap = when (ExifInterface(target.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )) {
            ExifInterface.ORIENTATION_NORMAL -> bitmap!!
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(
                bitmap!!,
                90f
            )
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(
                bitmap!!,
                180f
            )
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(
                bitmap!!,
                270f
            )
            else -> bitmap!!
        }

        convertBitmapToFile(rotatedBitmap, target, scope, callback)
    }

    // A scale of -1 mirrors the image along that axis; when both flags are false, the matrix stays
    // the identity.
    fun flipBitmap(source: Bitmap, flipHorizontal: Boolean, flipVertical: Boolean): Bitmap {
        val sx = if(flipHorizontal) -1f else 1f
        val sy = if(flipVertical) -1f else 1f
        val matrix = Matrix().apply{ preScale(sx, sy) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    // For 90 and 270 degrees, the result's width and height are swapped, because createBitmap
    // sizes the output to the rotated bounds.
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
