package kotlinx.android.synthetic.main.axs_template_spinner_list_item_dropdown.view

// Views of layout axs_template_spinner_list_item_dropdown, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsListItemDropdownTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsListItemDropdownTitle)!!
