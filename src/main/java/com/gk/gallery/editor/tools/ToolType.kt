/*
 * Enumerates five editor tool kinds: shape, text, eraser, emoji, border.
 */
package com.gk.gallery.editor.tools

enum class ToolType {
    SHAPE,
    TEXT,
    ERASER,
    EMOJI,
    BORDER
}
