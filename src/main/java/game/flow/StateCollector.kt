package game.flow

/**
 * Holds the owner whose handler collect runs in the caller's coroutine.
 */
class StateCollector(
    val owner: FlowOwner,
)

// Runs the owner's handler with the owner itself as the argument.
suspend fun StateCollector.collect() {
    owner.handler(owner)
}
