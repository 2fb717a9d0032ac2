package unnamed

/** The reward flow's statuses go by the same enum as ConsentManager's state. */
typealias RewardAdStatus = ConsentStatus
