/*
 * Gson adapter for color ints that reads any string Color.parseColor takes and writes lowercase
 * #rrggbb, so 0x80FF0000 becomes #ff0000.
 */
package eu.selnemex.sdk.extension

import android.graphics.Color

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ColorAdapter : TypeAdapter<Int>() {
    override fun read(input: JsonReader): Int = Color.parseColor(input.nextString())
    override fun write(out: JsonWriter, value: Int) {
        // Writes the color without its leading alpha byte
        out.value("#" + String.format("%08x", value).substring(2))
    }
}
