package app.text

/** Separators a user types into a document number (spaces, dashes) that are not part of it. */
fun Char.isSkippedChar(): Boolean = isWhitespace() || this == '-'
