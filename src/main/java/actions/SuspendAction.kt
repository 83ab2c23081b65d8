package actions

/** An action that runs [block] with the action context. */
fun suspendAction(block: suspend ActionContext.() -> Unit): Action = object : Action {
    override suspend fun execute(context: ActionContext) = context.block()
}
