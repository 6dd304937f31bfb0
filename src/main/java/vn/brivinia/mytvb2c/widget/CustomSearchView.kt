/*
 * A FrameLayout search box built from an inflated layout with two text views, a text line and a
 * hint line. Their contents and visibility are its only state. The value setter shows the
 * formatted text and hides the hint for non-empty input, and clears and hides the text and shows
 * the hint otherwise. appendCharacter and deleteLastCharacter rewrite value and then call
 * setHashTag(""), which, once the text is empty, resets the hint and switches focus handling off.
 */
package vn.brivinia.mytvb2c.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import pio.enf.navigatiON.R
import unnamed.ProfileObj
import unnamed.SearchViewBinding
import unnamed.toHtml
import vn.privavel.b2c.androidtv.common.widget.CustomTextView

class CustomSearchView : FrameLayout {

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    /**
     * Both shorter constructors delegate here, so initialize runs once for every instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // Passing this as parent attaches the inflated layout to this view, and it is the binding
        // the focus listener below uses.
        SearchViewBinding.inflate(LayoutInflater.from(context), this).also {
            // searchview option transfer focus
            isFocusable = true
            isFocusableInTouchMode = true
            isClickable = true
            // Each focus change inserts what the hint and text lines currently show into the
            // focused or default format resource, so the result builds on the text already
            // displayed.
            setOnFocusChangeListener { view, isFoucused ->
                if (isFoucused) {
                    it.hint.text =
                        String.format(
                            context.getString(R.string.text_hint_searchview_focus), it.hint.text
                        ).toHtml()

                    it.text.text =
                        String.format(
                            context.getString(R.string.text_searchview_focus), it.text.text
                        ).toHtml()
                } else {
                    it.hint.text =
                        String.format(
                            context.getString(R.string.text_hint_searchview_default), it.hint.text
                        ).toHtml()

                    it.text.text =
                        String.format(
                            context.getString(R.string.text_searchview_default), it.text.text
                        ).toHtml()
                }
            }

            // get xml value
            context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView).apply {
                try {
                    // Reads attribute index 1 of the CustomSearchView styleable; a missing value
                    // becomes an empty string, which through the value setter hides the text line
                    // and shows the hint.
                    value = getString(1) ?: ""
                } finally {
                    this.recycle()
                }
            }
        }
    }

    /**
     * Reads value from the displayed text and writes it back with c appended, so "ab" plus "c"
     * gives "abc" as setter input; the following setHashTag("") only acts if the text line ended
     * up empty.
     */
    fun appendCharacter(c: String) {
        val value = value

        this.value = "${value}${c}"
        setHashTag("")
    }

    fun deleteLastCharacter() {
        val value = value

        // Removes one trailing character, and an empty value stays empty; once empty, the setter
        // shows the hint and setHashTag("") then switches focus off.
        this.value = if (value.isNotEmpty()) {
            value.substring(0, value.length - 1)
        } else {
            value
        }
        setHashTag("")
    }

    var hint: String
        get() {
            return this.findViewById<CustomTextView>(R.id.hint)?.text?.toString() ?: ""
        }
        set(value) {
            this.findViewById<CustomTextView>(R.id.text).also {
                // The new hint is applied only while the text line is empty; otherwise the
                // assignment is ignored.
                if (it.text.isNullOrEmpty()) {
                    it.visibility = View.GONE
                    this.findViewById<CustomTextView>(R.id.hint).also {
                        if (it != null) {
                            it.visibility = View.VISIBLE
                            it.text =
                                String.format(
                                    it.context.getString(R.string.text_hint_searchview_default),
                                    value
                                ).toHtml()
                        }
                    }
                }
            }
        }
    var value: String
        get() {
            return this.findViewById<CustomTextView>(R.id.text)?.text?.toString() ?: ""
        }
        set(value) {
            // A non-empty value uses the kid format resource when ProfileObj.isKid() is true and
            // the default one otherwise, then shows the text line and hides the hint.
            if (value.isNotEmpty()) {
                this.findViewById<CustomTextView>(R.id.text).also { textView ->
                    if (textView != null) {
                        textView.text =
                            String.format(
                                textView.context.getString(if (ProfileObj.isKid()) R.string.text_searchview_kid_default else R.string.text_searchview_default),
                                value
                            ).toHtml()
                        textView.visibility = View.VISIBLE
                    }
                }
                this.findViewById<CustomTextView>(R.id.hint).also {
                    if (it != null) {
                        it.visibility = View.GONE
                    }
                }
            } else {
                this.findViewById<CustomTextView>(R.id.text).also {
                    if (it != null) {
                        it.text = ""
                        it.visibility = View.GONE
                    }
                }
                this.findViewById<CustomTextView>(R.id.hint).also {
                    if (it != null) {
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }

    fun setHashTag(hashTag: String) {
        //Trường hợp ẩn text
        this.findViewById<CustomTextView>(R.id.text).also {
            // Nothing happens while the text line has content; when it is empty, the !! below
            // requires the text view to exist.
            if (TextUtils.isEmpty(it?.text)) {
                it!!.visibility = View.GONE
                //Trường hợp hiện hashTag
                if (hashTag.isNotEmpty()) {
                    this.findViewById<CustomTextView>(R.id.hint).also {
                        if (it != null) {
                            it.visibility = View.VISIBLE
                            it.text =
                                String.format(
                                    it.context.getString(R.string.text_hint_searchview_default),
                                    hashTag
                                ).toHtml()
                        }
                    }
                    //Trường hợp ẩn hashTag
                } else {
                    this.findViewById<CustomTextView>(R.id.hint).also {
                        if (it != null) {
                            it.visibility = View.VISIBLE
                            // With no hashTag the hint falls back to the search action label, and
                            // the focus listener and focus flags are dropped, so later focus
                            // changes no longer reformat the lines.
                            it.text =
                                String.format(
                                    it.context.getString(R.string.text_hint_searchview_default),
                                    it.context.getString(R.string.action_search)
                                ).toHtml()
                        }
                    }
                    //searchview option transfer focus
                    this.onFocusChangeListener = null
                    this.isFocusable = false
                    this.isFocusableInTouchMode = false
                    this.isClickable = false
                }
            }
        }
    }
}
