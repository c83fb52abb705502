/*
 * Loads one membership by the id passed in the launching intent, turns its purchases into sorted
 * member rows plus cohort and question summaries, and hands them to the view. create reads the
 * extras, and init sends a LoadMembershipRequest kept in mRequest. The matching
 * LoadMembershipResponse runs parseMembership, which builds the rows, sorts them, applies the
 * search query and then builds the info tables. A check-in stores its request on the row, so the
 * attendance response or the error handler can find that row again and clear it. save and restore
 * carry rows, info and query through a Bundle.
 */
package com.renlebex.ui.mvp.presenters

import android.content.Intent
import android.os.Bundle

import com.renlebex.R
import com.renlebex.model.Cohort
import com.renlebex.model.DerivedMember
import com.renlebex.model.FormField
import com.renlebex.model.Kid
import com.renlebex.model.Membership
import com.renlebex.model.MembershipPurchase
import com.renlebex.model.QuestionAnswerRespondeesTriple
import com.renlebex.network.ApiError
import com.renlebex.network.GaloreAPI
import com.renlebex.network.requests.CheckInMemberRequest
import com.renlebex.network.requests.LoadMembershipRequest
import com.renlebex.network.responses.LoadMembershipResponse
import com.renlebex.network.responses.MarkAttendanceResponse
import com.renlebex.ui.mvp.contracts.KMembershipContract
import com.renlebex.ui.mvp.contracts.KMembershipContract.MemberRow
import com.renlebex.util.DateTimeUtils
import com.renlebex.util.FormattingUtils
import com.renlebex.util.StringUtils

import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode.MAIN

/**
 * Presents view with the relevant information and calls for action respectively.
 */
class KMembershipPresenter : KMembershipContract.Presenter() {
    /**
     * Zero means no id was given; create rejects it.
     */
    var membershipId: Long = 0
    var membershipTitle: String? = null

    /**
     * Null means not loaded yet and empty means loaded with no members; restore and
     * filterAndShowMembers depend on this difference.
     */
    var memberRows: ArrayList<MemberRow>? = null
    /**
     * Maps each cohort to the display names of the kids in it, as built by parseInfo.
     */
    var cohortsInfo: HashMap<Cohort, ArrayList<String>>? = null
    /**
     * Flat list of prompt, answer and respondees triples, already in display order: per prompt,
     * the sorted answers and then a no-response entry.
     */
    var questionsInfo: ArrayList<QuestionAnswerRespondeesTriple>? = null
    /**
     * Current search text; it is saved and restored so filtering can be applied again after
     * recreation.
     */
    var mQuery: String? = null

    override fun create(intent: Intent?) {
        // A null intent gives -1, while an intent without the extra gives 0 and fails the check
        // below.
        membershipId = intent?.getLongExtra("KEY_MEMBERSHIP_ID", 0) ?: -1
        membershipTitle = intent?.getStringExtra("KEY_MEMBERSHIP_TITLE")

        if (membershipId == 0L) {
            throw RuntimeException("Membership id must be supplied!")
        }
    }

    /**
     * Needs the view attached. It shows loading and starts the fetch, and the result comes back
     * through the LoadMembershipResponse handler or onApiError.
     */
    override fun init() {
        if (mView == null) {
            throw RuntimeException("View is null on presenter init!")
        }

        mView?.setMembershipTitle(membershipTitle)
        mView?.showLoading()

        // Kept in mRequest so the bus handlers can tell this load's response or error apart from
        // other traffic.
        mRequest = LoadMembershipRequest(membershipId)
        GaloreAPI.execute(mRequest)
    }

    /**
     * Only the derived data and the query are stored; membershipId and membershipTitle stay in
     * this presenter's fields.
     */
    override fun save(bundle: Bundle?) {
        bundle?.putSerializable("memberRows", memberRows)
        bundle?.putSerializable("cohortsInfo", cohortsInfo)
        bundle?.putSerializable("questionsInfo", questionsInfo)
        bundle?.putSerializable("query", mQuery)
    }

    override fun restore(bundle: Bundle?) {
        // Unchecked casts: each value comes back as whatever type save put under that key, or null
        // when the bundle or key is missing.
        memberRows = bundle?.getSerializable("memberRows") as ArrayList<MemberRow>?
        cohortsInfo = bundle?.getSerializable("cohortsInfo") as HashMap<Cohort, ArrayList<String>>?
        questionsInfo = bundle?.getSerializable("questionsInfo") as ArrayList<QuestionAnswerRespondeesTriple>?
        mQuery = bundle?.getSerializable("query") as String?

        mView?.setMembershipTitle(membershipTitle)

        // Nothing was ever loaded, or reload cleared it, so fetch again instead of showing stale
        // state.
        if (memberRows == null) {
            init()
        } else if (memberRows?.isEmpty() == true) {
            mView?.showEmptyState()
        } else {
            filterAndShowMembers()
            mView?.showInfo(cohortsInfo, questionsInfo)

            // Rows still holding a check-in request re-send it unless it is already running, so
            // the response or error handler can later match the row and clear its pending state.
            memberRows?.forEach { row ->
                val request = row.request
                if (request != null && !GaloreAPI.isRequestOngoing(request)) {
                    GaloreAPI.execute(request)
                }
            }
        }
    }

    /**
     * Drops cached data so a later restore will fetch again; the query is kept and is applied to
     * the new rows.
     */
    override fun reload() {
        memberRows = null
        cohortsInfo = null
        questionsInfo = null

        init()
    }

    /**
     * Sends the load again without clearing what is already held.
     */
    override fun retry() {
        init()
    }

    /**
     * Acts only on rows in the current list. The request is attached to the row before it is sent,
     * because both bus handlers find the row by comparing requests. The view update lets the row
     * show its pending state.
     */
    override fun checkIn(memberRow: MemberRow, date: Date, note: String?) {
        if (memberRows?.contains(memberRow) == true) {
            val member = memberRow.member
            // Null for a member built from the purchase's user rather than from a kid purchase.
            val kidPurchaseId = member.kidPurchase?.id

            val request = CheckInMemberRequest(kidPurchaseId, member.purchaseId, date, note)
            memberRow.request = request

            GaloreAPI.execute(request)
            mView?.update(memberRow)
        }
    }

    /**
     * True only once rows are loaded and non-empty.
     */
    override fun isSearchAvailable() = memberRows?.isEmpty()?.not() ?: false

    override fun getQuery(): String? = mQuery

    /**
     * Filtering runs again at once with the new text.
     */
    override fun setQuery(query: String?) {
        mQuery = query
        filterAndShowMembers()
    }

    @Subscribe(threadMode = MAIN)
    fun onApiResponse(response: LoadMembershipResponse) {
        // Responses to other requests are ignored; clearing mRequest marks the load as finished.
        if (response.of(mRequest)) {
            mRequest = null

            val membership = response.membership
            parseMembership(membership)
        }
    }

    /**
     * Finds the first row whose pending request equals the one answered, adds the check-in date to
     * its attendance, records it as the last check-in and stops. Responses that match no row
     * change nothing.
     */
    @Subscribe(threadMode = MAIN)
    fun onApiResponse(response: MarkAttendanceResponse) {
        if (response.request is CheckInMemberRequest) {
            val request = response.request as CheckInMemberRequest

            memberRows?.let { rows ->
                if (rows.isNotEmpty()) {
                    for (row in rows) {
                        if (request == row.request) {
                            row.request = null

                            // A member without dates starts a new list so the first check-in is
                            // still recorded.
                            var attendanceDates = row.member.sortedAttendanceDates ?: ArrayList()
                            attendanceDates.add(request.date)
                            row.member.setAttendanceDates(attendanceDates)
                            row.lastPerformedCheckinDate = request.date

                            mView?.update(row)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * An error on the load shows the error state. Any other error clears every row whose pending
     * request matches and reports it by member name. Unlike the response handler, it does not stop
     * at the first match.
     */
    @Subscribe(threadMode = MAIN)
    fun onApiError(error: ApiError) {
        if (error.of(mRequest)) {
            mRequest = null
            mView?.showErrorState()
        } else {
            memberRows?.let { rows ->
                if (rows.isNotEmpty()) {
                    rows.forEach { row ->
                        if (error.request == row.request) {
                            row.request = null

                            mView?.update(row)
                            mView?.checkInError(row.member.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one row per kid purchase. A purchase without kid purchases but with a user gives one
     * row for that user, with null passed as the kid id when attendance is parsed. Purchases with
     * neither are skipped.
     */
    private fun parseMembership(membership: Membership) {
        membershipTitle = membership.title
        mView?.setMembershipTitle(membershipTitle)

        val members = ArrayList<MemberRow>()
        membership.purchases.let { purchases ->
            if (purchases?.isNotEmpty() == true) {
                for (purchase in purchases) {
                    if (purchase.kidPurchases?.isNotEmpty() == true) {
                        for (kidPurchase in purchase.kidPurchases!!) {
                            val member = DerivedMember().apply {
                                firstName = kidPurchase.firstName
                                lastName = kidPurchase.lastName
                                purchaseId = purchase.id
                                this.kidPurchase = kidPurchase
                                setAttendanceDates(MembershipPurchase.parseAttendanceDates(kidPurchase.kidId, purchase.attendances))
                                purchaseLevelMessage = purchase.message
                                purchaseLevelNotes = purchase.notes
                            }
                            members.add(MemberRow(member))
                        }
                    } else if (purchase.user != null) {
                        val member = DerivedMember().apply {
                            firstName = purchase.user!!.firstName
                            lastName = purchase.user!!.lastName
                            purchaseId = purchase.id
                            setAttendanceDates(MembershipPurchase.parseAttendanceDates(null, purchase.attendances))
                            purchaseLevelMessage = purchase.message
                            purchaseLevelNotes = purchase.notes
                        }
                        members.add(MemberRow(member))
                    }
                }
            }
        }

        this.memberRows = members

        // Members checked in today come first and each group is then sorted by name, with null as
        // "". String.compareTo is case-sensitive, so "Zack" sorts before "amy". Example: Bea
        // checked in today and Al not gives Bea, Al despite the names.
        this.memberRows?.sortWith(Comparator { o1, o2 ->
            val name1 = o1.member.name ?: ""
            val name2 = if (o2.member.name != null) o2.member.name else ""
            val isO1Today = DateTimeUtils.isToday(o1.member.lastCheckInTime)
            val isO2Today = DateTimeUtils.isToday(o2.member.lastCheckInTime)
            if (isO1Today == isO2Today) {
                // sort by name
                name1.compareTo(name2!!)
            } else {
                // but present the checked-in members at the top
                if (isO1Today) -1 else 1
            }
        })

        // The list is shown before the info tables are built, and the current query is applied to
        // it.
        filterAndShowMembers()

        parseInfo(membership)
        mView?.showInfo(cohortsInfo, questionsInfo)
    }

    /**
     * Rebuilds both info tables from scratch. A kid in several cohorts is listed under each of
     * them. A cohort entry is created even when the kid's name turns out empty, which leaves an
     * empty list.
     */
    private fun parseInfo(membership: Membership) {
        // Cohort -> names of the kids in it
        cohortsInfo = HashMap()
        membership.purchases.let { purchases ->
            if (purchases?.isNotEmpty() == true) {
                for (purchase in purchases) {
                    if (purchase.kids?.isNotEmpty() == true) {
                        for (kid in purchase.kids!!) {
                            if (kid.cohorts?.isNotEmpty() == true) {
                                for (cohort in kid.cohorts!!) {
                                    if (cohortsInfo?.get(cohort) == null) {
                                        cohortsInfo?.put(cohort, ArrayList())
                                    }
                                    val fullName = parseKidName(kid, membership)
                                    if (fullName.isNotEmpty()) {
                                        cohortsInfo?.get(cohort)?.add(fullName)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Q -> list of [A -> respondees]
        questionsInfo = ArrayList()
        // Question tables are built only when there are purchases and assigned fields.
        // Per-attendee fields come first and the rest follow, each group keeping its given order.
        membership.purchases.let { purchases ->
            if (purchases?.isNotEmpty() == true) {
                membership.assignedFormFields.let { assignedFormFields ->
                    if (assignedFormFields?.isNotEmpty() == true) {

                        // Per-attendee questions before the rest
                        val fields = ArrayList<FormField>()
                        assignedFormFields.filter { it.isPerAttendee }.forEach { fields.add(it) }
                        assignedFormFields.filter { !it.isPerAttendee }.forEach { fields.add(it) }

                        // for each assigned field
                        for (field in fields) {

                            // answer text -> names of those who gave it
                            val assignedFieldsInfo = HashMap<String, ArrayList<String>>()

                            // for the same prompt, custom questions might not be answered
                            // from all attendees
                            val nonRespondees = ArrayList<String>()

                            // for each purchase
                            for (purchase in purchases) {

                                // ... first we find if there're any completed fields assigned
                                val completedFields = purchase.completedFormFields
                                // A purchase with no completed fields counts all its kids, or its
                                // user when it has no kids, as not answering this field.
                                if (completedFields?.isNotEmpty() != true) {

                                    // if not, we note no-response for the respondees
                                    if (purchase.kids?.isNotEmpty() == true) {
                                        for (kid in purchase.kids!!) {
                                            val fullName = parseKidName(kid, membership)
                                            nonRespondees.add(fullName)
                                        }
                                    } else {
                                        val user = purchase.user!!
                                        nonRespondees.add(user.name)
                                    }

                                    continue
                                }

                                // if yes, we go through the non-responding individuals to note the rest of
                                // non-respondees, and go through the completed fields to store the answers in
                                // the corresponding buckets

                                // recipients
                                if (purchase.kids?.isNotEmpty() == true) {
                                    // Copy of the kids; each kid matched to an answer is removed,
                                    // so the kids left over are the non-respondees.
                                    val recipients = ArrayList<Kid>(purchase.kids)

                                    for (completedField in completedFields) {
                                        if (completedField.assignedFormFieldId == field.id) {
                                            // A per-attendee answer belongs only to the kid whose
                                            // id it carries. Any other answer is given to every
                                            // kid in the purchase. Example: kids Ann and Ben and a
                                            // shared answer "Yes" put both under "Yes".
                                            if (field.isPerAttendee) {
                                                val kid = recipients.find { it.id == completedField.kidId }
                                                if (kid != null) {
                                                    val kidName = parseKidName(kid, membership)

                                                    val textAnswer = FormattingUtils.textAnswer(field, completedField)
                                                    if (assignedFieldsInfo[textAnswer] == null) {
                                                        assignedFieldsInfo[textAnswer] = ArrayList()
                                                    }
                                                    assignedFieldsInfo[textAnswer]?.add(kidName)
                                                    recipients.remove(kid)
                                                }
                                            } else {
                                                // if not per attendee, then all of them
                                                for (kid in purchase.kids!!) {
                                                    val kidName = parseKidName(kid, membership)

                                                    val textAnswer = FormattingUtils.textAnswer(field, completedField)
                                                    if (assignedFieldsInfo[textAnswer] == null) {
                                                        assignedFieldsInfo[textAnswer] = ArrayList()
                                                    }
                                                    assignedFieldsInfo[textAnswer]?.add(kidName)
                                                    recipients.remove(kid)
                                                }
                                            }
                                        }
                                    }

                                    // and the rest of the kids are non-respondees
                                    for (kid in recipients) {
                                        nonRespondees.add(parseKidName(kid, membership))
                                    }
                                } else {
                                    // A purchase without kids is answered by its user. Any
                                    // matching completed field puts the user's name under that
                                    // answer, and no match makes them a non-respondee. A user with
                                    // an empty name is skipped.
                                    val user = purchase.user!!
                                    val userName = user.name
                                    if (userName?.isNotEmpty() == true) {
                                        var singleUserRespondee = false

                                        for (completedField in completedFields) {
                                            if (completedField.assignedFormFieldId == field.id) {
                                                singleUserRespondee = true

                                                val textAnswer = FormattingUtils.textAnswer(field, completedField)
                                                if (assignedFieldsInfo[textAnswer] == null) {
                                                    assignedFieldsInfo[textAnswer] = ArrayList()
                                                }
                                                assignedFieldsInfo[textAnswer]?.add(userName)
                                            }
                                        }

                                        if (!singleUserRespondee) {
                                            nonRespondees.add(userName)
                                        }
                                    }
                                }
                            }

                            // we use only fields that have a title
                            val promptTitle = field.prompt
                            // Answers are collected for every field, but only a field with a
                            // non-empty prompt adds triples.
                            if (promptTitle?.isNotEmpty() == true) {

                                // format the question into a title displayed on the header, even if truncated
                                val shortenedPromptTitle = StringUtils.truncateToFirstXWords(promptTitle, 20)

                                // for each question, we have a list of Answer -> Respondees pair that we later sort
                                // by Answer
                                assignedFieldsInfo.map { it.key }.sorted().forEach { answer ->
                                    assignedFieldsInfo.get(answer).let { respondees ->
                                        if (respondees?.isNotEmpty() == true) {
                                            questionsInfo?.add(QuestionAnswerRespondeesTriple(
                                                shortenedPromptTitle,
                                                answer,
                                                FormattingUtils.concatenate(respondees)))
                                        }
                                    }
                                }

                                // The no-response entry always comes after that prompt's answers.
                                if (nonRespondees.isNotEmpty()) {
                                    questionsInfo?.add(QuestionAnswerRespondeesTriple(
                                        shortenedPromptTitle,
                                        StringUtils.get(R.string.no_response),
                                        FormattingUtils.concatenate(nonRespondees)))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first name, or the full name when another kid in any purchase of this membership
     * has the same first name. Example: two kids called Sam are shown as "Sam Lee" and "Sam Park",
     * while a lone Mia stays "Mia".
     */
    private fun parseKidName(kid: Kid, membership: Membership): String {
        var kidName = kid.firstName ?: ""

        // If another kid in the membership shares the first name
        var kidFullName = kid.name ?: ""
        if (membership.purchases?.any { purchase ->
                purchase.kids?.any { otherKid -> kidName == otherKid.firstName && kid != otherKid } ?: false
            } ?: false) {
            // use long format
            kidName = kidFullName
        }
        return kidName
    }

    /**
     * A null or empty list shows the empty state. A blank query shows all rows. Otherwise rows are
     * kept whose first or last name matches the query, and no match shows the empty search state
     * rather than the plain empty state.
     */
    private fun filterAndShowMembers() {
        memberRows.let { members ->
            if (members.isNullOrEmpty()) {
                mView?.showEmptyState()
                return
            }

            val query = getQuery()
            if (query.isNullOrBlank()) {
                members?.let { mView?.showMembers(members) }
            } else if (isSearchAvailable()) {
                val filteredMembers: MutableList<MemberRow> = ArrayList()
                this.memberRows?.forEach { row ->
                    if (StringUtils.isNameSearchMatch(getQuery(), row.member.firstName, row.member.lastName)) {
                        filteredMembers.add(row)
                    }
                }

                if (filteredMembers.isEmpty()) {
                    mView?.showEmptySearchState()
                } else {
                    mView?.showMembers(filteredMembers)
                }
            }
        }
    }
}
