package actions

/**
 * A command that a box's handler (or the app itself) runs. Every action runs through [execute],
 * one at a time, on the action queue, with the services of [ActionContext].
 */
interface Action {
    suspend fun execute(context: ActionContext)
}
