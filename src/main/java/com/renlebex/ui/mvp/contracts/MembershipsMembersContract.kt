/*
 * Defines the feed contract for membership members. The presenter pages MemberRow items through
 * KotlinFeedPresenter and adds checkIn. The view adds row updates, check-in errors and
 * unexpected-error reporting.
 */
package com.renlebex.ui.mvp.contracts

import com.renlebex.model.LeanMembership
import com.renlebex.model.Member
import com.renlebex.network.ApiRequest
import com.renlebex.ui.mvp.KotlinFeedPresenter
import com.renlebex.ui.mvp.KotlinFeedView
import java.io.Serializable
import java.util.Date

class MembershipsMembersContract {

    abstract class Presenter : KotlinFeedPresenter<MembershipsMembersContract.View>() {
        abstract fun checkIn(session: CheckInSession)
    }

    interface View : KotlinFeedView {

        fun showUnexpectedError()
        fun update(memberRow: MemberRow)
        fun checkInError(name: String?)
    }

    /**
     * The date and note start as null; unlike MemberRow, this class is not Serializable.
     */
    class CheckInSession(val memberRow: MemberRow, val membership: LeanMembership) {
        var date: Date? = null
        var note: String? = null
    }

    /**
     * The member is a var, so a row can be given a new Member in place.
     */
    class MemberRow(var member: Member) : Serializable {
        var lastCheckInDate: Date? = null
        var request: ApiRequest? = null
    }
}
