/*
 * Shows one notification's title, HTML message and optional image in a full-screen page. It has a
 * close icon, a visible toolbar and no bottom bar. The notification comes from
 * NotificationDetailsViewModel, which is created lazily on first use in onViewCreated. Building
 * that view model marks the notification as read.
 */
package com.belrelia.sdk.ui.content.notifications.details

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.squareup.picasso.Picasso

class NotificationDetailsFragment : BaseFragment() {
    init {
        configureFragment {
            setLayout(R.layout.axs_notification_details_fragment)
            setTitle(R.string.axs_notification_details_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_close)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    private val model: NotificationDetailsViewModel by lazy {
        getViewModel(
            NotificationDetailsViewModel::class,
            null
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!
            .findViewById<TextView>(R.id.axsNotificationDetailsTitle)
            .apply {
                text = model.notification.title
            }
        getView()!!
            .findViewById<TextView>(R.id.axsNotificationDetailsMessage)
            .apply {
                setHtmlText(model.notification.message)
            }
        val imageView = getView()!!.findViewById<ImageView>(R.id.axsNotificationDetailsImage)
        // Blank URLs count as missing: for imageUrl "", takeIf yields null and the image view is
        // hidden instead of loaded.
        val imageUrl = model.notification
            .imageUrl
            ?.takeIf { it.isNotEmpty() }
        if (imageUrl == null) {
            imageView.makeGone()
        } else {
            // Picasso loads the image asynchronously; with a null callback, neither success nor
            // failure is reported here.
            Picasso.get()
                .load(imageUrl)
                .into(imageView, null)
        }
    }
}
