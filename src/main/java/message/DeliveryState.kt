package message

/** What a chat message's row says under its bubble about the message's way to the backend. */
sealed class DeliveryState

/** The message waits to be sent, or is on its way. */
object Sending : DeliveryState()

/** The backend refused the message. */
object NotDelivered : DeliveryState()

/** The backend has the message; [text] is what the row shows, its time. */
class Delivered(@JvmField val text: String) : DeliveryState()
