package lists

/** The list of valid candidates that CollectionUtils.filterValid collects. */
class CandidateList<T> : ArrayList<T>()
