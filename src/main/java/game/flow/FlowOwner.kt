package game.flow

/**
 * Holds the suspend handler that StateCollector.collect runs with this owner.
 */
class FlowOwner(val handler: suspend (FlowOwner) -> Unit)
