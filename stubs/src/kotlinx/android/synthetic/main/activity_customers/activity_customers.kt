// Stand-in for the accessors the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
// retired and not used by this build) generated from layout activity_customers: one Activity
// extension property per view id, found with findViewById; declared non-null, so an absent view
// fails where the property is read.
package kotlinx.android.synthetic.main.activity_customers

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.renlebex.R
import com.renlebex.ui.views.StateLayout

/**
 * Each read runs findViewById again, whereas the plugin's accessors cached each view per Activity.
 */
val Activity.stateLayout: StateLayout
    get() = findViewById<StateLayout>(R.id.stateLayout)!!

val Activity.searchQueryTextInputEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.searchQueryTextInputEditText)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.toolbarTitleTextView: TextView
    get() = findViewById<TextView>(R.id.toolbarTitleTextView)!!

val Activity.searchButton: View
    get() = findViewById<View>(R.id.searchButton)!!

val Activity.background: View
    get() = findViewById<View>(R.id.background)!!

val Activity.floatingActionButton: FloatingActionButton
    get() = findViewById<FloatingActionButton>(R.id.floatingActionButton)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!
