/*
 * A RecyclerView that shows a run of months as a seven-column grid and lets the user pick one day
 * or a date range. setUpRange rebuilds the shared items list: per month a divider (except the
 * first), a month title, seven weekday titles, and day cells padded with neighbouring-month
 * numbers. The constructor-built GridLayoutManager and MultiTypeRecyclerViewAdapter read that same
 * list, and ItemType.spans gives each row's width. A day click goes through setSelectedRange,
 * which stores rangeStart/rangeEnd, rebinds every cell and notifies the listener.
 * AbsDayHolder.bind then turns the range into flags on a per-cell SelectionDrawable that animates
 * the highlight.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.utils.set
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.SimpleAnimator
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.asTextView
import com.belrelia.sdk.ui.base.utils.ext.asViewGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ExtCalendarView : RecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * month uses the same numbering as Calendar.MONTH, since getItemsData compares it with
     * calendar.get(Calendar.MONTH); day 0 appears only on title rows.
     */
    data class DayData(val year: Int, val month: Int, val day: Int) : Comparable<DayData> {
        fun toDate(): Date = Calendar.getInstance().set(year = year, month = month, dayOfMonth = day).time
        fun toDayStart(): Date =
            Calendar.getInstance().set(year, month, day, hour = 0, minute = 0, sec = 0, milis = 0).time

        fun toDayEnd(): Date =
            Calendar.getInstance().set(year, month, day, hour = 23, minute = 59, sec = 59, milis = 999).time

        override fun compareTo(other: DayData): Int {
            // Packs the date into one ordinal so order follows year, then month, then day for days
            // 1..31; e.g. month 0 day 31 of 2024 gives 24288*31+31 = 752959 and month 1 day 1
            // gives 24289*31+1 = 752960.
            return ((year * 12 + month) * 31 + day).compareTo((other.year * 12 + other.month) * 31 + other.day)
        }
    }

    /**
     * id is the integer read from the selection mode XML attribute in the constructor.
     */
    enum class SelectionType(val id: Int) {
        None(0), Single(1), Range(2)
    }

    /**
     * spans is how many of the grid's 7 columns the item takes, so titles and dividers fill a
     * whole row and each day takes one cell.
     */
    enum class ItemType(val spans: Int) {
        MonthTitle(7), DayTitle(1), Day(1), Today(1), ExtraDay(1), Divider(7)
    }

    /**
     * id serves as the adapter's item key; date is null for dividers and neighbouring-month cells;
     * value is the text shown.
     */
    data class ItemData(val id: Long, val type: ItemType, val date: DayData?, val value: String)

    /**
     * createItemView gives a FrameLayout whose single child is the styled text view, so root is
     * the frame and child 0 is the text.
     */
    open inner class ItemHolder(parent: ViewGroup, styleRes: Int) :
        SimpleViewHolder<ItemData>(createItemView(parent.context, styleRes)) {
        val root = itemView.asViewGroup()
        val text: TextView = root.getChildAt(0).asTextView()
        override fun bind(data: ItemData) {
            super.bind(data)
            text.text = data.value
        }
    }

    inner class MonthTitleItemHolder(parent: ViewGroup) : ItemHolder(parent, monthTitleTextStyle)

    inner class DayTitleItemHolder(parent: ViewGroup) : ItemHolder(parent, dayTitleTextStyle)

    /**
     * Shared by Day and Today cells; the highlight is the frame's background, inset by the text's
     * vertical padding so it lines up with the text area.
     */
    open inner class AbsDayHolder(parent: ViewGroup, styleRes: Int) : ItemHolder(parent, styleRes) {
        val selector = SelectionDrawable(text.paddingTop, text.paddingBottom)

        init {
            text.setOnClickListener {
                val data = itemData ?: return@setOnClickListener
                // In Range mode a click starts a new range when none is open, a range is already
                // complete, or the start day is clicked again; otherwise it closes the range. E.g.
                // start 10, click 5 gives setSelectedRange(10, 5), which swaps them to 5..10. In
                // None mode clicks do nothing.
                when (selectionMode) {
                    SelectionType.Single -> setSelectedRange(data.date, null)
                    SelectionType.Range -> {
                        val start = rangeStart
                        if (start == null || rangeEnd != null || start == data.date) {
                            setSelectedRange(data.date, null)
                        } else {
                            setSelectedRange(start, data.date)
                        }
                    }
                    else -> {}
                }
            }
            root.background = selector
        }

        override fun bind(data: ItemData) {
            super.bind(data)
            val date = data.date!!
            // selectionCalendar is one calendar shared by all holders, moved to this day so its
            // weekday and month length can be read below.
            selectionCalendar.set(year = date.year, month = date.month, dayOfMonth = date.day)
            val selectedStart = date == rangeStart
            val selectedEnd = date == rangeEnd
            val selected: Boolean = selectedStart || selectedEnd
            // Only a range of two different days gets the band; a single selected day shows just
            // the circle.
            val limitedRange = rangeStart != null && rangeEnd != null && (rangeStart != rangeEnd)

            selector.drawSelection = selected
            selector.drawBg = limitedRange && rangeStart!! <= date && date <= rangeEnd!!
            if (limitedRange) {
                // The band is split into rounded pieces: a piece starts at the range start, on the
                // 1st, or in the first grid column, and ends at the range end, on the last day of
                // the month, or in column 6.
                selector.roundedLeft =
                    selectedStart || date.day == 1 || actualDaysList.indexOf(selectionCalendar.get(Calendar.DAY_OF_WEEK)) == 0

                selector.roundedRight =
                    rangeEnd == date || date.day == selectionCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) || actualDaysList.indexOf(
                        selectionCalendar.get(Calendar.DAY_OF_WEEK)
                    ) == 6
            }
            // Setting the selected state lets state-dependent text styling react to the selection.
            text.isSelected = selected
        }

        override fun bindHolder(data: ItemData, payload: List<Any>?) {
            // Read before super.bindHolder updates itemData, so it is true only when the holder
            // now shows a different item.
            val flush = itemData != data
            super.bindHolder(data, payload)
            // When a recycled holder gets another day, the animators jump to their targets so the
            // cell does not animate from the old day's state; rebinding the same day keeps the
            // animation.
            if (flush) {
                selector.flush()
            }
        }
    }

    inner class TodayItemHolder(parent: ViewGroup) : AbsDayHolder(parent, todayTextStyle) {
        init {
            // The activated state is what tells today's cell apart for styling.
            text.isActivated = true
        }
    }

    inner class DayItemHolder(parent: ViewGroup) : AbsDayHolder(parent, dayTextStyle)

    inner class ExtraDayItemHolder(parent: ViewGroup) : ItemHolder(parent, extraDayTextStyle) {
        override fun bind(data: ItemData) {
            super.bind(data)
            // Alpha 0 hides neighbouring-month numbers but keeps their cells, so the 1st still
            // lands in its weekday column.
            itemView.alpha = if (showExtraDays) {
                .5f
            } else {
                0f
            }
        }
    }

    /**
     * A plain view styled by monthDividerStyle; its Divider type spans the full row.
     */
    inner class DividerItemHolder(parent: ViewGroup) :
        SimpleViewHolder<ItemData>(View(parent.context, null, 0, monthDividerStyle)) {
    }

    /**
     * Used when no custom formatter is set or the custom one returns null.
     */
    private val defaultMonthTitleFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    private val defaultWeekDayFormatter = SimpleDateFormat("EEE", Locale.getDefault())

    /**
     * Sunday-first reference order; the XML first-day index points into it, and setUpRange rotates
     * it into actualDaysList.
     */
    private val daysList = listOf(
        Calendar.SUNDAY,
        Calendar.MONDAY,
        Calendar.TUESDAY,
        Calendar.WEDNESDAY,
        Calendar.THURSDAY,
        Calendar.FRIDAY,
        Calendar.SATURDAY,
    )

    private var showExtraDays: Boolean = false
    /**
     * null keeps the Calendar's own first day of the week.
     */
    private var firsDayOfWeek: Int? = null
    private var monthDividerStyle: Int = 0
    private var monthTitleTextStyle: Int = 0
    private var dayTitleTextStyle: Int = 0
    private var dayTextStyle: Int = 0
    private var todayTextStyle: Int = 0
    private var extraDayTextStyle: Int = 0

    private var monthTitleFormatter: ((Date) -> String?)? = null
    private var dayTitleFormatter: ((Date) -> String?)? = null

    private var selectionColor: Int = 0
    private var subSelectionColor: Int = 0
    private val selectionPaint = Paint()
    private val selectionCalendar = Calendar.getInstance()
    /**
     * Scratch rect reused by every SelectionDrawable.draw call.
     */
    private val selectionRect = Rect()

    /**
     * Column order for the current setup: indexOf(weekday) is the column 0..6.
     */
    private var actualDaysList: List<Int> = daysList
    /**
     * The same list instance is handed to the adapter, and getSpanSize reads it, so edits plus
     * notifyDataSetChanged refresh the grid.
     */
    private var items = arrayListOf<ItemData>()
    internal var selectionMode = SelectionType.None

    /**
     * rangeEnd may be null while only a start is chosen; setSelectedRange keeps start not after
     * end.
     */
    var rangeStart: DayData? = null
        private set
    var rangeEnd: DayData? = null
        private set

    private var onRangeChanged: ((DayData?, DayData?) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        selectionMode = SelectionType.None
        selectionPaint.isAntiAlias = true
        context.obtainStyledAttributes(attrs, R.styleable.ExtCalendarView, defStyle, 0).apply {
            showExtraDays = getBoolean(R.styleable.ExtCalendarView_axsUIShowExtraDays, true)
            // A value 0..6 indexes daysList (0 is Sunday); the -1 default leaves firsDayOfWeek
            // null.
            getInteger(R.styleable.ExtCalendarView_axsUIFirstDayOfWeek, -1).let {
                if (it >= 0) {
                    firsDayOfWeek = daysList[it]
                }
            }
            monthDividerStyle = getResourceId(R.styleable.ExtCalendarView_axsUIMonthDividerStyle, 0)
            monthTitleTextStyle = getResourceId(R.styleable.ExtCalendarView_axsUIMonthTitleTextStyle, 0)
            dayTitleTextStyle = getResourceId(R.styleable.ExtCalendarView_axsUIDayTitleTextStyle, 0)
            dayTextStyle = getResourceId(R.styleable.ExtCalendarView_axsUIDayTextStyle, 0)
            todayTextStyle = getResourceId(R.styleable.ExtCalendarView_axsUITodayTextStyle, 0)
            extraDayTextStyle = getResourceId(R.styleable.ExtCalendarView_axsUIExtraDayTextStyle, 0)
            selectionColor = getColor(R.styleable.ExtCalendarView_axsUISelectionColor, 0)
            subSelectionColor = getColor(R.styleable.ExtCalendarView_axsUISubSelectionColor, 0)

            val selectionModeId = getInt(R.styleable.ExtCalendarView_axsUISelectionMode, 0)
            // An id that matches no SelectionType falls back to None.
            selectionMode = SelectionType.values().find { it.id == selectionModeId } ?: SelectionType.None
            recycle()
        }

        // Sample data for the layout preview
        if (isInEditMode) {
            // The preview shows twelve months from the current one with days 7 to 14 of this month
            // selected.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            rangeStart = DayData(year, month, 7)
            rangeEnd = DayData(year, month, 14)
            setUpRange(year, month, 12)
        }

        // Goes through super.setLayoutManager because this class's override throws.
        GridLayoutManager(context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = items[position].type.spans
            }
            super.setLayoutManager(this)
        }
        // The adapter gets items itself and ItemData.id as the key; each ViewTypeHandler maps one
        // ItemType to its holder constructor.
        super.setAdapter(
            MultiTypeRecyclerViewAdapter(
                items,
                { it.id },
                ViewTypeHandler(
                    { it.type == ItemType.MonthTitle },
                    ::MonthTitleItemHolder,
                ),
                ViewTypeHandler(
                    { it.type == ItemType.DayTitle },
                    ::DayTitleItemHolder,
                    16,
                ),
                ViewTypeHandler(
                    { it.type == ItemType.Day },
                    ::DayItemHolder,
                    32,
                ),
                ViewTypeHandler(
                    { it.type == ItemType.Today },
                    ::TodayItemHolder,
                ),
                ViewTypeHandler(
                    { it.type == ItemType.ExtraDay },
                    ::ExtraDayItemHolder,
                    16,
                ),
                ViewTypeHandler(
                    { it.type == ItemType.Divider },
                    ::DividerItemHolder,
                ),
            )
        )
    }

    /**
     * The frame carries the selection background while the text view fills it; the style reaches
     * the text view only through the ContextThemeWrapper.
     */
    private fun createItemView(context: Context, style: Int): View {
        val frame = FrameLayout(context)
        AppCompatTextView(ContextThemeWrapper(context, style)).let {
            frame.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return frame
    }

    private fun getItemsData(calendar: Calendar, year: Int, month: Int, divider: Boolean): List<ItemData> {
        // Ids are year*10000 + month*100 plus a running counter, e.g. 2024 month 4 starts at
        // 20240400; a month uses at most 1+1+7+42 = 51 ids, so months never collide.
        var itemId = (year * 10000L) + (month * 100L)
        if (divider) {
            // The divider goes straight into items, not result; it still precedes the month
            // because setUpRange appends result right after this call.
            items.add(
                ItemData(itemId++, ItemType.Divider, null, "")
            )
        }
        // Today's date is read before the calendar is reused for the target month.
        calendar.time = Date(System.currentTimeMillis())
        val actualYear = calendar.get(Calendar.YEAR)
        val actualMonth = calendar.get(Calendar.MONTH)
        val actualDay = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(year = year, month = month, dayOfMonth = 1)
        val result = arrayListOf<ItemData>()
        val dayData = DayData(year, month, 0)

        result += ItemData(itemId++, ItemType.MonthTitle, dayData, monthTitleFormatter?.invoke(calendar.time) ?: defaultMonthTitleFormatter.format(calendar.time))
        // For each column the calendar is moved to that weekday so the formatter can name it.
        result += actualDaysList.map {
            calendar.set(dayOfWeek = it)
            ItemData(itemId++, ItemType.DayTitle, dayData, dayTitleFormatter?.invoke(calendar.time) ?: defaultWeekDayFormatter.format(calendar.time))
        }

        calendar.set(year = year, month = month, dayOfMonth = 1)
        // row1 is the column of the 1st, i.e. how many leading cells come from the previous month;
        // lastRow is how many trailing cells fill the last row.
        val row1 = actualDaysList.indexOf(calendar.get(Calendar.DAY_OF_WEEK))
        val monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(dayOfMonth = monthMaxDays)
        val lastRow = 6 - actualDaysList.indexOf(calendar.get(Calendar.DAY_OF_WEEK))
        // Steps back a month so daysOffset is the previous month's length, used to number the
        // leading cells.
        calendar.add(Calendar.MONTH, -1)
        val daysOffset = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // E.g. with Sunday-first columns, a 1st on Wednesday gives row1 = 3, so i runs from -2.
        // After a 31-day month the cells for -2, -1, 0 show 29, 30, 31. If the last day is a
        // Friday, lastRow = 1 and one trailing "1" follows.
        for (i in -row1 + 1..monthMaxDays + lastRow) {
            // Today is checked first so it gets its own type; actualDay is at least 1, so a
            // leading cell never matches.
            val item = if (year == actualYear && month == actualMonth && i == actualDay) {
                ItemData(itemId++, ItemType.Today, DayData(year, month, i), i.toString())
            } else if (i <= 0) {
                ItemData(itemId++, ItemType.ExtraDay, null, (daysOffset + i).toString())
            } else if (i <= monthMaxDays) {
                ItemData(itemId++, ItemType.Day, DayData(year, month, i), i.toString())
            } else {
                ItemData(itemId++, ItemType.ExtraDay, null, (i - monthMaxDays).toString())
            }
            result += item
        }
        return result
    }

    /**
     * Finds the month's title row and puts it at the top; a month outside the loaded range does
     * nothing.
     */
    fun scrollToMonth(year: Int, month: Int) {
        val buff = items.find {
            it.type == ItemType.MonthTitle && it.date?.year == year && it.date!!.month == month
        }
        if (buff != null) {
            (layoutManager as GridLayoutManager).scrollToPositionWithOffset(items.indexOf(buff), 0)
        }
    }

    fun setOnRangeChangedListener(listener: (DayData?, DayData?) -> Unit) {
        onRangeChanged = listener
    }

    /**
     * Swaps reversed ends, then turns a lone end into a start. The listener gets start as the end
     * when none is set, so one chosen day is reported as start == end.
     */
    fun setSelectedRange(newStart: DayData?, newEnd: DayData?) {
        if (newStart != null && newEnd != null && newEnd < newStart) {
            rangeEnd = newStart
            rangeStart = newEnd
        } else {
            rangeEnd = newEnd
            rangeStart = newStart
        }
        if (rangeStart == null && rangeEnd != null) {
            rangeStart = rangeEnd
            rangeEnd = null
        }
        adapter?.notifyDataSetChanged()
        onRangeChanged?.invoke(rangeStart, rangeEnd ?: rangeStart)
    }

    /**
     * Must run before anything shows, since only it fills items. The month overflows into later
     * years: month 10, count 4 gives i = 2 → 12, so year + 1 and month 0.
     */
    fun setUpRange(year: Int, month: Int, count: Int) {
        val calendar = Calendar.getInstance()
        firsDayOfWeek?.let {
            calendar.firstDayOfWeek = it
        }
        // Rotation example: a Monday first day gives index 1, so columns become Monday..Saturday,
        // then Sunday.
        val firstDay = daysList.indexOf(calendar.firstDayOfWeek)
        actualDaysList = if (firstDay == 0) {
            daysList
        } else {
            daysList.subList(firstDay, daysList.size) + daysList.subList(0, firstDay)
        }
        items.clear()
        for (i in 0 until count) {
            val actualMonth = (month + i)
            val actualYear = year + actualMonth / 12
            items += getItemsData(calendar, actualYear, actualMonth % 12, i != 0)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Titles are built in getItemsData, so a new formatter shows only after the next setUpRange.
     */
    fun setupDayTitleFormatter(formatter: (Date) -> String?) {
        dayTitleFormatter = formatter
    }

    fun setupMonthTitleFormatter(formatter: (Date) -> String?) {
        monthTitleFormatter = formatter
    }

    fun smoothScrollToMonth(year: Int, month: Int) {
        val buff = items.find {
            it.type == ItemType.MonthTitle && it.date?.year == year && it.date!!.month == month
        }
        if (buff != null) {
            smoothScrollToPosition(items.indexOf(buff))
        }
    }

    /**
     * The grid and span lookup depend on the adapter built in the constructor, so outside
     * replacements are refused.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        throw RuntimeException("Don't use it")
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        throw RuntimeException("Don't use it")
    }

    /**
     * Draws two animated layers: a band in subSelectionColor for days inside a range, and a circle
     * in selectionColor for the chosen ends. Each animator's value, going to 0 or 1, scales the
     * band's alpha and the circle's radius.
     */
    inner class SelectionDrawable(val paddingTop: Int, val paddingBottom: Int) : Drawable() {
        var drawBg: Boolean = false
            set(value) {
                // Returning on an unchanged value keeps a rebind with the same state from
                // restarting the animation.
                if (field == value) return
                field = value
                bgAnimator.animate(toValue = if (value) 1f else 0f)
            }

        var drawSelection: Boolean = false
            set(value) {
                if (field == value) return
                field = value
                selectionAnimator.animate(toValue = if (value) 1f else 0f)
            }

        var roundedLeft: Boolean = false
        var roundedRight: Boolean = false
        private var drawableAlpha: Int = 255
        var selectionAnimator = SimpleAnimator(100)
        var bgAnimator = SimpleAnimator(150)

        override fun draw(canvas: Canvas) {
            // The clip bounds give the area being drawn, which is then trimmed by the text's
            // vertical padding.
            canvas.getClipBounds(selectionRect)
            val selectionScale = selectionAnimator.value
            val bgScale = bgAnimator.value

            selectionRect.set(
                selectionRect.left,
                selectionRect.top + paddingTop,
                selectionRect.right,
                selectionRect.bottom - paddingBottom
            )

            if (bgScale > .01f) {
                selectionPaint.color = subSelectionColor
                selectionPaint.alpha = (drawableAlpha * bgScale).toInt()
                // A rounded end draws a circle plus a half rect toward the open side. Both ends
                // rounded give a lone circle; neither gives a full rect. E.g. roundedLeft alone
                // means a circle plus a rect from the centre to the right edge.
                if (roundedLeft || roundedRight) {
                    canvas.drawCircle(
                        selectionRect.centerX().toFloat(),
                        selectionRect.centerY().toFloat(),
                        minOf(selectionRect.width(), selectionRect.height()) / 2f,
                        selectionPaint
                    )
                }
                if (!roundedLeft || !roundedRight) {
                    if (roundedLeft) {
                        canvas.drawRect(
                            selectionRect.centerX().toFloat(),
                            selectionRect.top.toFloat(),
                            selectionRect.right.toFloat(),
                            selectionRect.bottom.toFloat(),
                            selectionPaint
                        )
                    } else {
                        if (roundedRight) {
                            canvas.drawRect(
                                selectionRect.left.toFloat(),
                                selectionRect.top.toFloat(),
                                selectionRect.centerX().toFloat(),
                                selectionRect.bottom.toFloat(),
                                selectionPaint
                            )
                        } else {
                            canvas.drawRect(
                                selectionRect.left.toFloat(),
                                selectionRect.top.toFloat(),
                                selectionRect.right.toFloat(),
                                selectionRect.bottom.toFloat(),
                                selectionPaint
                            )
                        }
                    }
                }
            }

            if (selectionScale > .01f) {
                selectionPaint.color = selectionColor
                // Setting color also set the paint's alpha to the color's alpha, which is then
                // scaled by the drawable's alpha.
                selectionPaint.alpha = selectionPaint.alpha * drawableAlpha / 255
                canvas.drawCircle(
                    selectionRect.centerX().toFloat(),
                    selectionRect.centerY().toFloat(),
                    minOf(selectionRect.width(), selectionRect.height()) / 2f * selectionScale,
                    selectionPaint
                )
            }

            // Keeps redrawing while either animator reports it is not finished.
            if (!selectionAnimator.isFinished() || !bgAnimator.isFinished()) {
                invalidateSelf()
            }
        }

        /**
         * Jumps both animations to their targets; AbsDayHolder calls this when a holder shows a
         * new day.
         */
        fun flush() {
            selectionAnimator.finish()
            bgAnimator.finish()
        }

        override fun setAlpha(alpha: Int) {
            drawableAlpha = alpha
            invalidateSelf()
        }

        /**
         * The band and circle leave parts of the bounds uncovered and may be faded.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun setColorFilter(filter: ColorFilter?) {
            selectionPaint.colorFilter = filter
        }
    }
}
