package app.bubble

/** The side of the chat that a message's bubble stands on: others' messages left, the user's own right. */
enum class BubbleSide {
    LEFT,
    RIGHT
}
