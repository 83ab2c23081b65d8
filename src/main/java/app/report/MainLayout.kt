package app.report

/**
 * The main screen's layout, View or Compose, as the main activity drives it: [init] puts it into the
 * activity from onCreate, [refresh] reapplies what depends on the configuration after a change.
 */
interface MainLayout {
    fun init()

    fun refresh()
}
