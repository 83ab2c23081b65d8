package app.report

/**
 * One measuring backend (the View-based or the Compose-based one) behind the app's
 * [LayoutMeasurement], which picks between them.
 */
interface TextMeasurer : LayoutMeasurement
