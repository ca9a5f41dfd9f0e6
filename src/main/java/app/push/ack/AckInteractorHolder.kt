package app.push.ack

import app.state.item.Listener

/**
 * Interactor to handle push ack
 */
class AckInteractorHolder(val pushAckInteractor: Listener)
