/*
 * Feed presenter and view contract whose presenter also accepts a Date through setDate, on top of
 * paging and search.
 */
package com.renlebex.ui.mvp.contracts

import com.renlebex.ui.mvp.KotlinFeedPresenter
import com.renlebex.ui.mvp.KotlinFeedView
import java.util.Date

class SelectEventContract {

    abstract class Presenter : KotlinFeedPresenter<View>() {

        abstract fun setDate(date: Date)
    }

    interface View : KotlinFeedView
}
