/*
 * Fills the three view fields of a MembershipItemCardViewHolder from its row view on construction,
 * and sets them back to null in unbind.
 */
package com.renlebex.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.renlebex.R

class `MembershipsMembersActivity$MembershipItemCardViewHolder_ViewBinding` : Unbinder {
    private var target: MembershipsMembersActivity.MembershipItemCardViewHolder? = null

    constructor(target: MembershipsMembersActivity.MembershipItemCardViewHolder, view: View) {
        this.target = target

        target.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView,
                "field 'titleTextView'", TextView::class.java)
        target.subtitleTextView = Utils.findRequiredViewAsType(view, R.id.subtitleTextView,
                "field 'subtitleTextView'", TextView::class.java)
        target.visibilityImageView = Utils.findRequiredViewAsType(view, R.id.visibilityImageView,
                "field 'visibilityImageView'", ImageView::class.java)
    }

    override fun unbind() {
        // Unbinding twice throws IllegalStateException; clearing target before the fields is what
        // makes that check work.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.titleTextView = null
        target.subtitleTextView = null
        target.visibilityImageView = null
    }
}
