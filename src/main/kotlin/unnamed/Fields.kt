package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

/**
 * The single-line outlined text field of the forms (material3 OutlinedTextField, whose colours
 * and keyboard options Java cannot build: they take value classes); colours are packed longs.
 */
object Fields {
    /** The text style of the form fields. */
    @JvmField
    val FIELD_TEXT_STYLE = TextStyle(fontSize = 16.sp)

    /** Keyboard options for a host address. */
    @JvmStatic
    fun addressKeyboard(): KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri)

    /**
     * A single-line field: text in [text]; cursor, focused border and focused label in [accent];
     * unfocused border in [outline] and unfocused label in [muted]; the other colours stay the theme's.
     */
    @JvmStatic
    @Composable
    fun outlined(value: String, onValueChange: (String) -> Unit, modifier: Modifier, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions, text: Long, accent: Long, outline: Long, muted: Long) {
        val textColor = Color(text.toULong())
        val accentColor = Color(accent.toULong())
        OutlinedTextField(
            value, onValueChange, modifier, textStyle = textStyle, keyboardOptions = keyboardOptions, singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                cursorColor = accentColor,
                focusedBorderColor = accentColor,
                unfocusedBorderColor = Color(outline.toULong()),
                focusedLabelColor = accentColor,
                unfocusedLabelColor = Color(muted.toULong()),
            ),
        )
    }
}
