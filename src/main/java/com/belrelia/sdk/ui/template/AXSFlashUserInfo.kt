package com.belrelia.sdk.ui.template

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belrelia.sdk.ui.R

/** The holder of a marketplace mobile ID: a caption, the user's name and picture, and an "about" link. */
class AXSFlashUserInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.axs_template_flash_user_info, this, true)
    }

    fun init(caption: String, name: String, image: Bitmap?, onAboutClick: () -> Unit) {
        findViewById<TextView>(R.id.axsFlashUserInfoCaption).text = caption
        findViewById<TextView>(R.id.axsFlashUserInfoName).text = name
        findViewById<ImageView>(R.id.axsFlashUserInfoImage).setImageBitmap(image)
        findViewById<ImageView>(R.id.axsFlashUserInfoAbout).setOnClickListener { onAboutClick() }
    }
}
