package kotlinx.android.synthetic.main.axs_template_spinner_list_item_no_selection.view

// Views of layout axs_template_spinner_list_item_no_selection, looked up by id under the receiver view.
import android.view.View
import com.belrelia.sdk.ui.R

val View.axsListItemNoSelection: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.axsListItemNoSelection)!!
