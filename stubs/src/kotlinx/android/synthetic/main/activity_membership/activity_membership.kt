// Stand-in for the accessors the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// retired and not used by this build) generated from layout activity_membership: one Activity
// extension property per view id, found with findViewById; declared non-null, so an absent view
// fails where the property is read.
package kotlinx.android.synthetic.main.activity_membership

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renlebex.R
import com.renlebex.ui.views.StateLayout

/**
 * Looked up anew on every read, where the plugin kept a per-Activity view cache.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!

val Activity.tabLayout: TabLayout
    get() = findViewById<TabLayout>(R.id.tabLayout)!!

val Activity.swipeRefreshLayoutMembers: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMembers)!!

val Activity.swipeRefreshLayoutInfo: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutInfo)!!

val Activity.stateLayoutMembers: StateLayout
    get() = findViewById<StateLayout>(R.id.stateLayoutMembers)!!

val Activity.stateLayoutInfo: StateLayout
    get() = findViewById<StateLayout>(R.id.stateLayoutInfo)!!
