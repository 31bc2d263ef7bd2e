package servicedetail

/** Splits a leading number from what follows, so "$1 $2" spaces them: "100RUB" gives "100 RUB". */
val CODE_SPACING_REGEX = Regex("(\\d+)(\\D.*)")
