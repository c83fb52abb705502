/*
 * Drives a two-column screen of paged memberships and paged member rows, plus check-ins for each
 * member row. init shows loading indicators in both columns, activates the first and requests its
 * first page. Load responses append to their column only when of() matches that column's pending
 * request. A check-in stores its request on the member row, so the success, error and restore
 * paths can each find that row again by request equality.
 */
package com.renlebex.ui.mvp.presenters

import android.content.Intent
import android.os.Bundle
import com.renlebex.model.Member
import com.renlebex.network.ApiError
import com.renlebex.network.GaloreAPI
import com.renlebex.network.requests.CheckInMemberRequest
import com.renlebex.network.responses.LoadMembersResponse
import com.renlebex.network.responses.LoadMembershipsResponse
import com.renlebex.network.responses.MarkAttendanceResponse
import com.renlebex.ui.mvp.MembersFeedColumn
import com.renlebex.ui.mvp.MembershipsFeedColumn
import com.renlebex.ui.mvp.contracts.MembershipsMembersContract
import com.renlebex.util.FeedColumn
import com.renlebex.util.error.ErrorUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MembershipsMembersPresenter : MembershipsMembersContract.Presenter() {

    /**
     * Order matters: membershipColumn casts the first entry and membersColumn the last, so
     * reordering or adding columns breaks both getters.
     */
    override var columns: ArrayList<FeedColumn<*>> = arrayListOf<FeedColumn<*>>(MembershipsFeedColumn(), MembersFeedColumn())

    val membershipColumn: MembershipsFeedColumn
        get() = columns.first() as MembershipsFeedColumn

    val membersColumn: MembersFeedColumn
        get() = columns.last() as MembersFeedColumn

    override fun init() {

        // set all columns to show a "Loading..." indicator
        for (column in columns) {
            mView?.showNextPageLoadingIndicator(column)
        }

        // make the first column active
        columns.first().active = true

        // load the first column's data
        createAndFireLoadNextPageRequest(columns.first())
    }

    /**
     * After restore, any row still holding a check-in request that the API no longer reports as
     * running is sent again, so an interrupted check-in is retried rather than left pending.
     */
    override fun restore(savedState: Bundle?) {
        super.restore(savedState)

        // continue any pending member check-ins
        for (memberRow in membersColumn.data) {
            memberRow.request?.let {
                if (!GaloreAPI.isRequestOngoing(it)) {
                    GaloreAPI.execute(it)
                }
            }
        }
    }

    override fun checkIn(session: MembershipsMembersContract.CheckInSession) {

        // contains relies on MemberRow equality; a row from elsewhere would get a request that no
        // response handler could find in membersColumn.data.
        if (!membersColumn.data.contains(session.memberRow)) {
            // the session's row must be one of the loaded member rows
            ErrorUtils.logUnexpectedScenario("Member row is not in the membersColumn.data")
            mView?.showUnexpectedError()
            return
        }

        // check-in
        val request = CheckInMemberRequest(session.membership.kidPurchaseId,
                session.membership.purchaseId, session.date, session.note)

        // The request is attached before it is executed, because the response and error handlers
        // locate the row by it. A non-null request keeps the row pending until one of those
        // handlers clears it.
        session.memberRow.request = request

        // mark attendance
        GaloreAPI.execute(request)

        // refresh
        mView?.update(session.memberRow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiResponse(response: LoadMembershipsResponse) {
        if (!response.of(membershipColumn.request)) {
            return
        }

        membershipColumn.request = null

        membershipColumn.pages.add(response.page)

        membershipColumn.lastPageData = response.memberships

        response.memberships?.let {
            if (it.isNotEmpty()) {
                membershipColumn.data.addAll(it)
            }
        }

        mView?.showDataPage(membershipColumn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiResponse(response: LoadMembersResponse) {
        if (!response.of(membersColumn.request)) {
            return
        }

        membersColumn.request = null

        membersColumn.pages.add(response.page)

        // Unlike the memberships handler, an empty or missing member list leaves lastPageData null
        // rather than empty, because memberRowsOf returns null in both cases.
        val membersColumnData = memberRowsOf(response.members)

        membersColumn.lastPageData = membersColumnData

        membersColumnData?.let {
            if (it.isNotEmpty()) {
                membersColumn.data.addAll(it)
            }
        }

        mView?.showDataPage(membersColumn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiResponse(response: MarkAttendanceResponse) {
        val markAttendanceRequest = response.request

        if (markAttendanceRequest is CheckInMemberRequest) {
            // Rows are matched by request equality, so a response whose row was already cleared or
            // never loaded is ignored.
            val memberRow = membersColumn.data.firstOrNull { it.request == markAttendanceRequest }

            memberRow?.let {
                it.request = null
                it.lastCheckInDate = markAttendanceRequest.date
                mView?.update(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onApiError(error: ApiError) {
        super.onApiError(error)
        val request = error.request
        // Only check-in failures are handled here; clearing the row's request also stops restore
        // from sending it again.
        if (request is CheckInMemberRequest) {
            val memberRow = membersColumn.data.firstOrNull { it.request == request }

            // remove possible loading indicator
            memberRow?.let {
                it.request = null
                mView?.update(it)
                mView?.checkInError(it.member.name)
            }
        }
    }

    /**
     * Wraps each Member in a new MemberRow with no request; three members give three rows, while
     * null or an empty list gives null.
     */
    private fun memberRowsOf(members: ArrayList<Member>?): ArrayList<MembershipsMembersContract.MemberRow>? {

        if (members.isNullOrEmpty()) {
            return null
        }

        val rows = ArrayList<MembershipsMembersContract.MemberRow>()
        for (m in members) {
            rows.add(MembershipsMembersContract.MemberRow(m))
        }

        return rows
    }

    override fun create(intent: Intent?) {}
}
