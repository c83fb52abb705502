/*
 * Binds KotlinFeedPresenter and KotlinFeedView to each other for customers, adding no members.
 */
package com.renlebex.ui.mvp.contracts

import com.renlebex.ui.mvp.KotlinFeedPresenter
import com.renlebex.ui.mvp.KotlinFeedView

class CustomersContract {

    abstract class Presenter : KotlinFeedPresenter<View>()

    interface View : KotlinFeedView
}
