/*
 * A text field with a floating hint label, an error line and a date picker for date fields.
 * Callers push a FieldUi through setData, which renders the title, error, value, input type and
 * password toggle, and attaches fresh key, click and focus listeners. User edits reach
 * onValueChangeListener through a text watcher added once in init, and the isNeedTextChangedNotify
 * flag mutes text set in code. When the field is empty, gaining focus lifts and shrinks the hint
 * and losing focus puts it back. Date fields open a DatePickerDialog and report the chosen time in
 * milliseconds.
 */
package origins.clubapp.profile.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.galvimex.kotlin.extensions.pxToSp
import origins.clubapp.profile.databinding.ViewAccountFieldBinding
import java.util.Calendar

class AccountFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var data: FieldUi? = null

    /**
     * A null value is stored, but the field keeps showing what it last rendered.
     */
    fun setData(value: FieldUi?) {
        data = value
        if (value != null) {
            updateData(value)
        }
    }

    /**
     * Gets the focus state and the current text, and also gets false when Enter is pressed.
     */
    private var onFocusChangeListener: ((Boolean, String) -> Unit)? = null
    private var onValueChangeListener: ((String) -> Unit)? = null
    private var onValueDateChangeListener: ((Long) -> Unit)? = null

    fun setOnFocusChangeListener(listener: (hasFocus: Boolean, value: String) -> Unit) {
        onFocusChangeListener = listener
    }

    fun setOnValueChangeListener(listener: (String) -> Unit) {
        onValueChangeListener = listener
    }

    fun setOnValueDateChangeListener(listener: (Long) -> Unit) {
        onValueDateChangeListener = listener
    }

    private val binding = ViewAccountFieldBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The size is kept in sp because the "textSize" animator calls TextView.setTextSize(float),
     * which takes sp. For example, a 16sp hint gives a 12sp title.
     */
    private var fontSizeHint: Float = pxToSp(binding.hint.textSize, context)
    private var fontSizeTitle: Float = fontSizeHint * 0.75f
    /**
     * The hint's layout left and top, taken before it is lifted, so losing focus can work out the
     * way back.
     */
    var beforeAnimationCoordinates: Pair<Int, Int> = Pair(0, 0)

    // Suppresses the value callback for text set programmatically
    private var isNeedTextChangedNotify = true

    /**
     * Mutes exactly one watcher call, because afterTextChanged sets the flag back to true.
     */
    fun setText(text: String?) {
        isNeedTextChangedNotify = false
        binding.editText.setText(text)
    }

    fun getText(): String {
        return binding.editText.text.toString()
    }

    private fun openDatePicker() {
        // Hides the keyboard first, since the dialog replaces typing.
        val manager: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(windowToken, 0)
        val myCalendar = Calendar.getInstance()
        // The calendar starts at now unless the field has a date. The callback changes only year,
        // month and day, so the time of day comes from that starting value.
        data?.dateMillis?.let { myCalendar.timeInMillis = it }
        val datePicker = DatePickerDialog(
            context,
            { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                onValueDateChangeListener?.invoke(myCalendar.timeInMillis)
            },
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    private fun updateData(data: FieldUi) = binding.run {
        hint.text = data.title.text?.getString(context)
        beforeAnimationCoordinates = Pair(hint.left, hint.top)
        errorBack.isVisible = data.error?.isVisible ?: false
        error.text = data.error?.text?.getString(context)

        // orEmpty makes a null value equal an empty text, so no needless set is made and nothing
        // is reported.
        if (editText.text.toString() != data.value.orEmpty()) {
            isNeedTextChangedNotify = false
            editText.setText(data.value)
        }

        // Set only on a change: setting it makes the field set its text again, which is no edit of
        // the user's (a prefilled value not rendered yet would be reported as cleared).
        val inputType = when (data.type) {
            FieldType.TEXT -> InputType.TYPE_CLASS_TEXT
            FieldType.EMAIl -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FieldType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            FieldType.DATE -> InputType.TYPE_NULL
            FieldType.PHONE -> InputType.TYPE_CLASS_PHONE
        }
        if (editText.inputType != inputType) {
            // The value callback is detached while the type is set, so the text the field sets
            // again is not reported. The watcher still resets the notify flag.
            val listener = onValueChangeListener
            onValueChangeListener = null
            editText.inputType = inputType
            onValueChangeListener = listener
        }

        // The hint's positions are only valid after layout. Otherwise the same step waits in
        // doOnLayout.
        if (isLaidOut && !isLayoutRequested) {
            if (!editText.text.isNullOrEmpty()) {
                beforeAnimationCoordinates = Pair(hint.left, hint.top)
                // A duration of 0 snaps the hint for prefilled text. For example, with
                // textInputLayout.top 40, hint.top 50 and height 20, yEnd is -30, so the hint's
                // bottom sits on the field's top. xEnd = -left moves it to the parent's left edge.
                hint.animateHint(
                    xEnd = (-hint.left).toFloat(),
                    yEnd = (textInputLayout.top - hint.top - hint.height).toFloat(),
                    textSize = Pair(fontSizeHint, fontSizeTitle),
                    animationDuration = 0
                )
            }
        } else {
            doOnLayout {
                if (!editText.text.isNullOrEmpty()) {
                    beforeAnimationCoordinates = Pair(hint.left, hint.top)
                    hint.animateHint(
                        xEnd = (-hint.left).toFloat(),
                        yEnd = (textInputLayout.top - hint.top - hint.height).toFloat(),
                        textSize = Pair(fontSizeHint, fontSizeTitle),
                        animationDuration = 0
                    )
                }
            }
        }

        // Each updateData replaces the previous listeners. Returning false lets the field still
        // handle Enter itself.
        editText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                editText.text?.let { onFocusChangeListener?.invoke(false, it.toString()) }
            }
            false
        }

        editText.setOnClickListener {
            // data here is this call's argument, not the stored property.
            if (data.type == FieldType.DATE) {
                openDatePicker()
            }
        }

        editText.setOnFocusChangeListener { _, hasFocus ->
            if (editText.text.isNullOrEmpty()) {
                if (hasFocus) {
                    beforeAnimationCoordinates = Pair(hint.left, hint.top)
                    hint.animateHint(
                        xEnd = (-hint.left).toFloat(),
                        yEnd = (textInputLayout.top - hint.top - hint.height).toFloat(),
                        textSize = Pair(fontSizeHint, fontSizeTitle)
                    )
                } else {
                    // left and top are layout positions, which translation does not change. If the
                    // layout has not moved, both values are 0 and the hint goes back to where it
                    // rests.
                    hint.animateHint(
                        (hint.left - beforeAnimationCoordinates.first).toFloat(),
                        (beforeAnimationCoordinates.second - hint.top).toFloat(),
                        Pair(fontSizeTitle, fontSizeHint)
                    )
                }
            }
            if (data.type == FieldType.DATE && hasFocus) {
                openDatePicker()
            }
            // Reported on every focus change, whether the text is empty or not.
            editText.text?.let { onFocusChangeListener?.invoke(hasFocus, it.toString()) }
        }

        // Like the input type, the toggle makes the field set its text again when it is set.
        val passwordToggle = data.type == FieldType.PASSWORD
        if (textInputLayout.isPasswordVisibilityToggleEnabled != passwordToggle) {
            textInputLayout.isPasswordVisibilityToggleEnabled = passwordToggle
        }
    }

    // Added once: the value callback follows the field's text for the view's whole life.
    init {
        // Reports only changes that the flag has not muted.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && isNeedTextChangedNotify) {
                    onValueChangeListener?.invoke(s.toString())
                }
                // Reset after every change, so a mute covers just the next change.
                isNeedTextChangedNotify = true
            }

        })
    }

    /**
     * Animates translation from its current value to the given end, and text size from the first
     * value of the pair to the second, all three together. The default duration is 200 ms.
     */
    private fun TextView.animateHint(
        xEnd: Float,
        yEnd: Float,
        textSize: Pair<Float, Float>,
        animationDuration: Long = 200,
    ) {
        val y = ObjectAnimator.ofFloat(this, "translationY", yEnd)
        y.duration = animationDuration
        val x = ObjectAnimator.ofFloat(this, "translationX", xEnd)
        x.duration = animationDuration
        val textSizeFrom = ObjectAnimator.ofFloat(this, "textSize", textSize.first, textSize.second)
        textSizeFrom.duration = animationDuration

        AnimatorSet().apply {
            playTogether(x, y, textSizeFrom)
            start()
        }
    }
}
