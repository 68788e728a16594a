/*
 * Holds one card's identifier, display text and bitmap image together.
 */
package app.card.model

import android.graphics.Bitmap

class CardItem(val id: String, val text: String, val img: Bitmap)
