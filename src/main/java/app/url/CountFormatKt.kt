package app.url

/**
 * Formats large counts as: <0 -> "0"; <10000 -> raw; 10k-1亿 -> "x.x万"; >=1亿 -> "x.x亿".
 * Drops trailing ".0" (e.g. "22.0万" -> "22万").
 */
fun formatCount(count: Int): String {
    val n = count.toLong()
    return formatCount(n)
}

fun formatCount(count: Long): String = when {
    count < 0 -> "0"
    count < 10_000L -> count.toString()
    // Example: 123456 gives "12.3万"; 220000 formats as "22.0" and becomes "22万".
    count < 100_000_000L -> String.format("%.1f", count / 10_000f).let { if (it.endsWith(".0")) it.dropLast(2) else it } + "万"
    else -> String.format("%.1f", count / 100_000_000f).let { if (it.endsWith(".0")) it.dropLast(2) else it } + "亿"
}

/**
 * The "me" tab's question cards show their star and reply counts through this, in the same
 * short form as formatCount.
 */
fun formatTime(time: Long): String = formatCount(time)
