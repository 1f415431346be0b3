/*
 * Shows a ticket's attachments as a grid of thumbnails and opens a full-screen pager in which
 * photos can be zoomed and videos played. Every attachment first goes through fetchAtt, which
 * downloads it into a per-attachment cache file only when that file is missing or empty. Decoding
 * then runs on the IO dispatcher through decode, which returns null instead of throwing. MediaGrid
 * holds the index of the opened attachment: setting it shows Lightbox, and closing the dialog
 * clears it. Each thumbnail and page keys its state and loading effect on the attachment id, so a
 * different attachment starts from a fresh load.
 */
package com.norbetra.ticketing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ─────────────────────────── attachment helpers ───────────────────────────

val Att.media: Boolean get() = image || video

/**
 * An attachment counts as video when its MIME type starts with "video/", for example "video/mp4";
 * the media property above combines this with image.
 */
val Att.video: Boolean get() = type.startsWith("video/")

/**
 * The cache path is cacheDir/files/<att.id>/<name>, so two attachments with the same file name
 * never overwrite each other.
 */
fun Context.attFile(att: Att): File {
    val dir = File(cacheDir, "files/${att.id}")
    // Replaces each of \ / : * ? " < > | with an underscore, so a name such as "a/b:c.png" becomes
    // "a_b_c.png" and stays a single path segment.
    val safe = att.name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
    return File(dir, safe)
}

/** Download (and cache) an attachment, returning the local file. */
suspend fun fetchAtt(context: Context, api: Api, ws: Int, ticketId: String, att: Att): File {
    // A zero-length file counts as not cached, so an empty file left by an earlier failed download
    // is requested again, not returned as a result.
    val file = context.attFile(att)
    if (!file.exists() || file.length() == 0L) api.download(ws, ticketId, att.id, file)
    return file
}

/** Decode a bitmap ~[max] px on its longest edge, sampling down for memory. */
suspend fun decode(f: File, video: Boolean, max: Int): Bitmap? = withContext(Dispatchers.IO) {
    try {
        if (!video) {
            // The first pass, with inJustDecodeBounds set, reads only the image size into opts and
            // allocates no pixels.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(f.path, opts)
            var scale = 1
            // Doubles the sample size while the halved longest edge is still at least max. For a
            // 4000x3000 photo and max 480 the scale goes 2, 4, 8, then stops because 4000/16 = 250
            // is below 480, giving about 500x375. The longest edge therefore stays at or above
            // max.
            while (opts.outWidth.coerceAtLeast(opts.outHeight) / (scale * 2) >= max) scale *= 2
            BitmapFactory.decodeFile(f.path, BitmapFactory.Options().apply { inSampleSize = scale })
        } else {
            val r = MediaMetadataRetriever()
            try {
                r.setDataSource(f.path)
                // Passing -1 as the time lets the retriever pick a representative frame, scaled to fit
                // within max by max. If that returns null, the unscaled default frame is used instead.
                r.getScaledFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, max, max)
                    ?: r.getFrameAtTime()
            } finally {
                r.release()
            }
        }
    } catch (_: Throwable) {
        null
    }
}

// ─────────────────────────── media grid + lightbox ───────────────────────────

/**
 * Grid of attachment thumbnails. Tapping one opens a full-screen
 * [Lightbox]: photos are zoomable (pinch / pan) and videos are playable
 * ([android.widget.VideoView]); both page horizontally when there are several.
 */
@Composable
fun MediaGrid(atts: List<Att>, api: Api, ws: Int, ticketId: String) {
    // Holds the index of the attachment open in the lightbox. Null means the lightbox is closed.
    if (atts.isEmpty()) return
    val start = remember { mutableStateOf<Int?>(null) }
    // A single attachment is shown one to a row with a wider 1.6 aspect ratio. Otherwise two
    // square thumbnails share each row.
    val cols = if (atts.size == 1) 1 else 2

    Column(Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        atts.chunked(cols).forEachIndexed { row, chunk ->
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                chunk.forEachIndexed { col, att ->
                    val idx = row * cols + col
                    Thumb(att, api, ws, ticketId, Modifier.weight(1f).aspectRatio(if (cols == 1) 1.6f else 1f)) {
                        start.value = idx
                    }
                }
                // An odd last row gets a weighted spacer, so its one thumbnail keeps half the
                // width and is not stretched.
                if (chunk.size < cols) Spacer(Modifier.weight(1f))
            }
        }
    }
    // The lightbox stays composed while start is set. Its close callback clears the index, which
    // removes it.
    start.value?.let { Lightbox(atts, it, api, ws, ticketId) { start.value = null } }
}

// ─────────────────────────── thumbnail ───────────────────────────

@Composable
private fun Thumb(a: Att, api: Api, ws: Int, ticketId: String, modifier: Modifier, onOpen: () -> Unit) {
    val ctx = LocalContext.current
    // Both states are keyed on the attachment id, so a new attachment in this slot resets to the
    // loading spinner.
    val bmp = remember(a.id) { mutableStateOf<Bitmap?>(null) }
    val failed = remember(a.id) { mutableStateOf(false) }

    LaunchedEffect(a.id) {
        // Downloads the file and decodes a preview of about 480 px. A null decode and a thrown
        // error both mark the thumbnail as failed.
        runCatching {
            val file = fetchAtt(ctx, api, ws, ticketId, a)
            val b = decode(file, a.video, 480)
            bmp.value = b
            failed.value = b == null
        }.onFailure { failed.value = true }
    }

    Box(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(ink)
            .clickable(onClick = onOpen),
        contentAlignment = Alignment.Center,
    ) {
        bmp.value?.let { b ->
            Image(
                bitmap = b.asImageBitmap(),
                contentDescription = a.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        } ?: run {
            // Before the bitmap arrives, the box shows the name if loading failed and a spinner
            // while it is still pending.
            if (failed.value) {
                Text(
                    a.name,
                    color = muted,
                    fontSize = 11.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(8.dp),
                )
            } else {
                CircularProgressIndicator(Modifier.size(22.dp), color = accent, strokeWidth = 2.dp)
            }
        }
        // Video thumbnails always get a play badge drawn over whatever preview is shown.
        if (a.video) {
            Box(
                Modifier.size(40.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.55f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.PlayArrow, "Play", tint = Color.White)
            }
        }
    }
}

// ─────────────────────────── full-screen viewer ───────────────────────────

@Composable
private fun Lightbox(atts: List<Att>, start: Int, api: Api, ws: Int, ticketId: String, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The initial page is used only when the pager state is first remembered, so it opens on the
    // tapped attachment.
    val pager = rememberPagerState(initialPage = start) { atts.size }

    // These properties turn off the platform dialog width and system-window fitting, so the black
    // viewer fills the whole screen.
    val dialog = androidx.compose.ui.window.DialogProperties(
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false,
    )
    androidx.compose.ui.window.Dialog(onDismissRequest = onClose, properties = dialog) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // One page on each side of the visible page is composed ahead of time, so the next
            // file starts downloading before the user swipes to it.
            HorizontalPager(state = pager, modifier = Modifier.fillMaxSize(), beyondViewportPageCount = 1) { page ->
                val att = atts[page]
                if (att.video) {
                    // Only the page the pager currently shows is active. Other video pages are
                    // paused.
                    VideoPage(att, api, ws, ticketId, page == pager.currentPage)
                } else {
                    PhotoPage(att, api, ws, ticketId)
                }
            }

            // Top bar: close · name · counter · open in another app
            Row(
                Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClose) { Icon(Icons.Filled.Close, "Close", tint = Color.White) }
                Text(
                    atts[pager.currentPage].name,
                    color = Color.White,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
                if (atts.size > 1) {
                    // The counter is 1-based, for example "2 / 5", and is shown only when there is
                    // more than one attachment.
                    Text("${pager.currentPage + 1} / ${atts.size}", color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp,
                        modifier = Modifier.padding(horizontal = 8.dp))
                }
                // Acts on the attachment of the current page and passes an empty callback.
                IconButton(
                    onClick = {
                        openAttachment(context, scope, api, ws, ticketId, atts[pager.currentPage]) { }
                    },
                ) {
                    Icon(Icons.AutoMirrored.Filled.OpenInNew, "Open", tint = Color.White)
                }
            }
        }
    }
}

/**
 * Loads a high-resolution copy of the photo, about 2400 px, and lets the user zoom it between 1x
 * and 6x with a double tap or a pinch-and-pan. The zoom and pan are applied through a graphics
 * layer.
 */
@Composable
private fun PhotoPage(a: Att, api: Api, ws: Int, ticketId: String) {
    val ctx = LocalContext.current
    val bmp = remember(a.id) { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(a.id) {
        bmp.value = runCatching {
            val file = fetchAtt(ctx, api, ws, ticketId, a)
            decode(file, false, 2400)
        }.getOrNull()
    }

    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }

    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(a.id) {
                // Double tap toggles between fit and 2.5x zoom
                detectTapGestures(onDoubleTap = PhotoDoubleTap(scale, offset) as (Offset) -> Unit)
            }
            .pointerInput(a.id) {
                detectTransformGestures(onGesture = PhotoTransform(scale, offset) as (Offset, Offset, Float, Float) -> Unit)
            },
        contentAlignment = Alignment.Center,
    ) {
        bmp.value?.let { b ->
            Image(
                bitmap = b.asImageBitmap(),
                contentDescription = a.name,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().graphicsLayer(
                    scaleX = scale.value, scaleY = scale.value,
                    translationX = offset.value.x, translationY = offset.value.y,
                ),
            )
        } ?: CircularProgressIndicator(color = Color.White)
    }
}

/**
 * Downloads the video and plays it in a platform VideoView with standard media controls. Playback
 * starts on prepare only if the page is active, and the view is paused when its page stops being
 * current.
 */
@Composable
private fun VideoPage(a: Att, api: Api, ws: Int, ticketId: String, active: Boolean) {
    val ctx = LocalContext.current
    val file = remember(a.id) { mutableStateOf<File?>(null) }

    LaunchedEffect(a.id) {
        // A failed download leaves the file as null, so the page keeps showing its spinner.
        file.value = runCatching { fetchAtt(ctx, api, ws, ticketId, a) }.getOrNull()
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val f = file.value
        if (f == null) {
            CircularProgressIndicator(color = Color.White)
        } else {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    VideoView(context).apply {
                        // The VideoView is built once per composition of this view, from the
                        // cached local file.
                        setVideoURI(Uri.fromFile(f))
                        setMediaController(MediaController(context).also { it.setAnchorView(this) })
                        // Turns looping off and autoplays only if the page was active when the
                        // view was built.
                        setOnPreparedListener { mp -> mp.isLooping = false; if (active) start() }
                    }
                },
                update = { vv -> if (!active && vv.isPlaying) vv.pause() },
            )
        }
    }
}
