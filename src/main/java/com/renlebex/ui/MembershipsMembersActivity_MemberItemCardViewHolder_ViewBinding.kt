/*
 * Connects a MemberItemCardViewHolder to its row's views. The constructor finds five views by id
 * and stores them in the holder's fields, and unbind clears them again. Each binding serves one
 * holder and can be unbound only once.
 */
package com.renlebex.ui

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.renlebex.R

class `MembershipsMembersActivity$MemberItemCardViewHolder_ViewBinding` : Unbinder {
    private var target: MembershipsMembersActivity.MemberItemCardViewHolder? = null

    constructor(target: MembershipsMembersActivity.MemberItemCardViewHolder, view: View) {
        this.target = target

        // findRequiredViewAsType fails when an id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView,
                "field 'titleTextView'", TextView::class.java)
        target.subtitleTextView = Utils.findRequiredViewAsType(view, R.id.subtitleTextView,
                "field 'subtitleTextView'", TextView::class.java)
        target.checkInForTodayButton = Utils.findRequiredViewAsType(view,
                R.id.checkInForTodayButton, "field 'checkInForTodayButton'", Button::class.java)
        target.checkInMoreOptionsButton = Utils.findRequiredViewAsType(view,
                R.id.checkInMoreOptionsButton, "field 'checkInMoreOptionsButton'", Button::class.java)
        target.buttonProgressBar = Utils.findRequiredViewAsType(view, R.id.buttonProgressBar,
                "field 'buttonProgressBar'", ProgressBar::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first one already cleared target.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.titleTextView = null
        target.subtitleTextView = null
        target.checkInForTodayButton = null
        target.checkInMoreOptionsButton = null
        target.buttonProgressBar = null
    }
}
