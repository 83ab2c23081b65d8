/*
 * Shows the user's inbox notifications in a pull-to-refresh list: a tap opens a notification's
 * details and a left swipe deletes it. onViewCreated wires the views and then observes two streams
 * from NotificationInboxViewModel. The notifications load state decides which of the progress bar,
 * error group, empty-state group and list are shown. The auth state decides whether to go to
 * sign-in, leave the screen or reload. Each row is a NotificationHolder built by a
 * SimpleRecyclerViewAdapter, and formatTime turns an age in seconds into a relative label.
 */
package com.belrelia.sdk.ui.content.notifications

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.SimpleRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.resetAdapter
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.getViewModel
import com.belrelia.sdk.ui.base.utils.observe
import com.belrelia.sdk.ui.content.auth.AuthViewModel
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.notifications.details.NotificationDetailsViewModel
import com.squareup.picasso.Picasso

class NotificationInboxFragment: BaseFragment() {
    /**
     * Created on first access rather than at construction.
     */
    private val model: NotificationInboxViewModel by lazy { getViewModel(NotificationInboxViewModel::class, null) }

    init {
        // Runs in init, so the screen settings are fixed when the fragment is constructed, before
        // any lifecycle callback.
        configureFragment {
            layout = R.layout.axs_notifications_fragment
            title = R.string.axs_notifications_title
            homeIcon = R.drawable.axs_ic_toolbar_close
            toolbarVisible = true
            botBarVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh only asks for a reload; the spinner is stopped by the notifications
        // observer once loading ends.
        requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.axsNotificationsListRoot).setOnRefreshListener { model.reload() }
        requireView()
            .findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.axsNotificationsListRoot)
            .setColorSchemeColors(context!!.getThemeColor(R.attr.axsPrimaryLightColor))

        requireView().findViewById<RecyclerView>(R.id.axsNotificationsList).apply {
            layoutManager = LinearLayoutManager(this@NotificationInboxFragment.context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@NotificationInboxFragment.context, RecyclerView.VERTICAL))
        }
        val viewAdapter = SimpleRecyclerViewAdapter<AXSInboxNotification>(
            data = arrayListOf(),
            key = { it.id.hashCode().toLong() },
            initItem = { NotificationHolder(it) }
        )
        requireView().findViewById<RecyclerView>(R.id.axsNotificationsList).adapter = viewAdapter

        requireView().findViewById<Button>(R.id.axsLoadableScreenReloadBtn).setOnClickListener { model.reload() }

        model.notifications.observe(this) { state ->
            requireView().findViewById<ProgressBar>(R.id.axsLoadableScreenProgress).makeVisibleOrGone(state.isLoading && state.data == null)
            // The error group means the load finished without data; its reload button calls the
            // same model.reload as the pull gesture.
            requireView().findViewById<Group>(R.id.axsLoadableScreenErrorGroup).makeVisibleOrGone(!state.isLoading && state.data == null)
            // The list root stays visible whenever data exists, including during a reload.
            requireView().findViewById<SwipeRefreshLayout>(R.id.axsNotificationsListRoot).makeVisibleOrGone(state.data != null)

            if(!state.isLoading) requireView().findViewById<SwipeRefreshLayout>(R.id.axsNotificationsListRoot).isRefreshing = false

            // The empty-state and list views are swapped only after loading has finished, so a
            // reload in progress does not flash the empty message.
            if (!state.isLoading && state.data != null) {
                requireView().findViewById<LinearLayout>(R.id.axsNotificationsListNoNotificationsGroup).makeVisibleOrGone(state.data!!.isEmpty())
                requireView().findViewById<RecyclerView>(R.id.axsNotificationsList).makeVisibleOrGone(state.data!!.isNotEmpty())
                viewAdapter.setData(state.data!!)
                viewAdapter.notifyDataSetChanged()

                if (state.data!!.isEmpty())
                    requireView().findViewById<RecyclerView>(R.id.axsNotificationsList).resetAdapter()
            }
        }

        model.authState.observe(this) {
            when (it) {
                // An Unknown auth state opens sign-in and hands this screen's authState to the new
                // AuthViewModel. Unauthorized leaves the screen, and Authorized reloads the inbox.
                AuthorizationState.Unknown.INSTANCE -> getNavController().navigate(R.id.action_axs_notifications_to_auth,
                    AuthViewModel(AuthViewModel.Mode.SignIn, model.authState)
                )
                AuthorizationState.Unauthorized.INSTANCE -> navigateUp()
                AuthorizationState.Authorized.INSTANCE -> model.reload()
            }
        }

        // Swiping an item to the left deletes the notification
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Drag-to-reorder is disabled: onMove refuses every move, and the callback was created
            // with no drag directions.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean { return false }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                if (direction == ItemTouchHelper.LEFT)
                    (viewHolder as NotificationHolder).itemData?.let { n -> model.deleteNotification(n) }
            }
        })
        touchHelper.attachToRecyclerView(requireView().findViewById(R.id.axsNotificationsList))
    }

    inner class NotificationHolder(parent: ViewGroup) : SimpleViewHolder<AXSInboxNotification>(R.layout.axs_notification_item, parent) {
        init {
            itemView.setOnClickListener {
                itemData?.let { notification ->
                    this@NotificationInboxFragment.getNavController().navigate(R.id.action_axs_notifications_to_notification_details,
                        NotificationDetailsViewModel(notification)
                    )
                }
            }
        }

        override fun bind(item: AXSInboxNotification) {
            super.bind(item)
            // Unread rows are marked activated, so the row layout can style them through its
            // activated state.
            itemView.isActivated = !item.read
            containerView.findViewById<TextView>(R.id.axsListItemNotificationTitle).text = item.title
            // The label is null when the notification has no date or the holder has no context.
            containerView.findViewById<TextView>(R.id.axsListItemNotificationDate).text = formatTime(item.createdAt.date?.secondsAgo(), context)
            containerView.findViewById<ImageView>(R.id.axsListItemNotificationImage).apply {
                // A null URL hides the image view; an empty URL leaves the view visible but loads
                // nothing into it.
                makeVisibleOrGone(item.imageUrl != null)
                item.imageUrl?.let { url -> if (url.isNotEmpty()) Picasso.get().load(url).into(this) }
            }
        }
    }

    companion object {
        private const val MINUTE = 60
        private const val HOUR = 3600
        private const val DAY = 86400

        /**
         * Integer division truncates the value, which is used both as the plural quantity and as
         * the number shown. For example, 125 seconds gives 2 minutes, 7200 gives 2 hours, and
         * 90000 gives 1 day; anything under 60 seconds shows the recently string.
         */
        private fun formatTime(seconds: Int?, context: Context?): String? = when {
            seconds == null || context == null -> null
            seconds < MINUTE -> context.getString(R.string.axs_notifications_time_recently)
            seconds < HOUR -> context.getQuantityString(R.plurals.axs_notifications_time_minutes_format, seconds / MINUTE, seconds / MINUTE)
            seconds < DAY -> context.getQuantityString(R.plurals.axs_notifications_time_hours_format, seconds / HOUR, seconds / HOUR)
            else -> context.getQuantityString(R.plurals.axs_notifications_time_days_format, seconds / DAY, seconds / DAY)
        }
    }
}
