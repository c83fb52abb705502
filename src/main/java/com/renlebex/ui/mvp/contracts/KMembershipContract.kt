/*
 * Defines the presenter and view contract for one membership's member list, with search, reload,
 * retry and check-in. The view switches among loading, info, empty, empty-search and error states.
 * This presenter builds directly on MvpPresenter, so it gets no paging.
 */
package com.renlebex.ui.mvp.contracts

import com.renlebex.model.Cohort
import com.renlebex.model.DerivedMember
import com.renlebex.model.QuestionAnswerRespondeesTriple
import com.renlebex.network.ApiRequest
import com.renlebex.ui.mvp.MvpPresenter
import com.renlebex.ui.mvp.MvpView
import java.io.Serializable
import java.util.Date

class KMembershipContract {

    abstract class Presenter : MvpPresenter<KMembershipContract.View>() {

        abstract fun getQuery(): String?
        abstract fun setQuery(query: String?)
        abstract fun isSearchAvailable(): Boolean
        abstract fun reload()
        abstract fun retry()
        /**
         * Takes the row, the date and an optional note as separate arguments rather than as a
         * session object.
         */
        abstract fun checkIn(memberRow: MemberRow, date: Date, note: String?)
    }

    interface View : MvpView {

        fun setMembershipTitle(title: String?)
        fun showLoading()
        fun showInfo(cohorts: Map<Cohort, List<String>>?, questionAnswerRespondeesTriples: List<QuestionAnswerRespondeesTriple>?)
        fun showEmptyState()
        fun showEmptySearchState()
        fun showErrorState()
        fun showMembers(members: List<MemberRow>)
        fun update(memberRow: MemberRow)
        fun checkInError(name: String?)
    }

    /**
     * Serializable so rows can be stored; serializing a row also serializes its date and request
     * fields.
     */
    class MemberRow(val member: DerivedMember) : Serializable {
        var lastPerformedCheckinDate: Date? = null
        /**
         * Holds the request tied to this row.
         */
        var request: ApiRequest? = null
    }
}
